// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla items the mod names (plain items; the milk bucket is a MilkBucketItem). */
public class Items {
    /** air: the item of an empty stack */
    static final Item AIR = new Item(new Item.Properties());

    /**
     * Unlike Minecraft, which registers each of its items under the minecraft namespace, this
     * field and the others without a name comment are unregistered items with default properties,
     * so getDescriptionId gives item.unregistered and toString gives the class name.
     */
    public static final Item f_41867_ = new Item(new Item.Properties());
    /** BOWL */
    public static final Item f_42399_ = new Item(new Item.Properties());
    public static final Item f_42403_ = new Item(new Item.Properties());
    public static final Item f_42410_ = new Item(new Item.Properties());
    public static final Item f_42411_ = new Item(new Item.Properties());
    public static final Item f_42412_ = new Item(new Item.Properties());
    public static final Item f_42413_ = new Item(new Item.Properties());
    public static final Item f_42415_ = new Item(new Item.Properties());
    public static final Item f_42416_ = new Item(new Item.Properties());
    public static final Item f_42437_ = new Item(new Item.Properties());
    /** BUCKET */
    public static final Item f_42446_ = new Item(new Item.Properties().m_41487_(16));
    public static final Item f_42447_ = new Item(new Item.Properties());
    /** MILK_BUCKET */
    public static final Item f_42455_ = new MilkBucketItem(new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1));
    public static final Item f_42463_ = new Item(new Item.Properties());
    public static final Item f_42471_ = new Item(new Item.Properties());
    public static final Item f_42475_ = new Item(new Item.Properties());
    public static final Item f_42479_ = new Item(new Item.Properties());
    public static final Item f_42483_ = new Item(new Item.Properties());
    public static final Item f_42485_ = new Item(new Item.Properties());
    public static final Item f_42499_ = new Item(new Item.Properties());
    public static final Item f_42500_ = new Item(new Item.Properties());
    /** COD */
    public static final Item f_42526_ = vanilla("cod", new Item(new Item.Properties()));
    /** SALMON */
    public static final Item f_42527_ = vanilla("salmon", new Item(new Item.Properties()));
    /** TROPICAL_FISH */
    public static final Item f_42528_ = vanilla("tropical_fish", new Item(new Item.Properties()));
    /** PUFFERFISH */
    public static final Item f_42529_ = vanilla("pufferfish", new Item(new Item.Properties()));
    public static final Item f_42574_ = new Item(new Item.Properties());
    public static final Item f_42575_ = new Item(new Item.Properties());
    public static final Item f_42579_ = new Item(new Item.Properties());
    public static final Item f_42581_ = new Item(new Item.Properties());
    public static final Item f_42583_ = new Item(new Item.Properties());
    public static final Item f_42584_ = new Item(new Item.Properties());
    public static final Item f_42585_ = new Item(new Item.Properties());
    /** POTION */
    public static final Item f_42589_ = new Item(new Item.Properties().m_41487_(1));
    /** GLASS_BOTTLE */
    public static final Item f_42590_ = new Item(new Item.Properties());
    public static final Item f_42614_ = new Item(new Item.Properties());
    public static final Item f_42616_ = new Item(new Item.Properties());
    public static final Item f_42619_ = new Item(new Item.Properties());
    public static final Item f_42620_ = new Item(new Item.Properties());
    public static final Item f_42656_ = new Item(new Item.Properties());
    public static final Item f_42658_ = new Item(new Item.Properties());
    /** SKELETON_SKULL */
    public static final Item f_42678_ = new Item(new Item.Properties());
    /** WITHER_SKELETON_SKULL */
    public static final Item f_42679_ = new Item(new Item.Properties());
    /** PLAYER_HEAD */
    public static final Item f_42680_ = new Item(new Item.Properties());
    /** ZOMBIE_HEAD */
    public static final Item f_42681_ = new Item(new Item.Properties());
    /** CREEPER_HEAD */
    public static final Item f_42682_ = new Item(new Item.Properties());
    /** DRAGON_HEAD */
    public static final Item f_42683_ = new Item(new Item.Properties());
    public static final Item f_42690_ = new Item(new Item.Properties());
    public static final Item f_42697_ = new Item(new Item.Properties());
    public static final Item f_42713_ = new Item(new Item.Properties());
    public static final Item f_42715_ = new Item(new Item.Properties());
    public static final Item f_42716_ = new Item(new Item.Properties());
    public static final Item f_42732_ = new Item(new Item.Properties());
    public static final Item f_42747_ = new Item(new Item.Properties());
    public static final Item f_42784_ = new Item(new Item.Properties());
    public static final Item f_42787_ = new Item(new Item.Properties());
    public static final Item f_42788_ = new Item(new Item.Properties());
    public static final Item f_42789_ = new Item(new Item.Properties());
    public static final Item f_151059_ = new Item(new Item.Properties());
    public static final Item f_271356_ = new Item(new Item.Properties());

    /** A vanilla item with its id in the item registry (those that tag files name). */
    private static Item vanilla(String name, Item item) {
        // The fish above are the only items this stub registers, and they carry no food
        // properties, whereas in Minecraft cod, salmon, tropical fish and pufferfish are edible.
        return Registry.byKey(ForgeRegistries.ITEMS.getRegistryKey()).register(new ResourceLocation("minecraft", name), item);
    }
}
