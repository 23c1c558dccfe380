// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.attributes;

/** The attributes the mod reads and builds into its entities' suppliers. */
public class Attributes {
    /** max health */
    public static final Attribute f_22276_ = new Attribute("attribute.name.generic.max_health", 20.0D, 1.0D, 1024.0D);
    /** follow range */
    public static final Attribute f_22277_ = new Attribute("attribute.name.generic.follow_range", 32.0D, 0.0D, 2048.0D);
    /** knockback resistance */
    public static final Attribute f_22278_ = new Attribute("attribute.name.generic.knockback_resistance", 0.0D, 0.0D, 1.0D);
    /** movement speed */
    public static final Attribute f_22279_ = new Attribute("attribute.name.generic.movement_speed", 0.7D, 0.0D, 1024.0D);
    /** attack damage */
    public static final Attribute f_22281_ = new Attribute("attribute.name.generic.attack_damage", 2.0D, 0.0D, 2048.0D);
    /** attack knockback */
    public static final Attribute f_22282_ = new Attribute("attribute.name.generic.attack_knockback", 0.0D, 0.0D, 5.0D);
    /** attack speed */
    public static final Attribute f_22283_ = new Attribute("attribute.name.generic.attack_speed", 4.0D, 0.0D, 1024.0D);
    /** armor */
    public static final Attribute f_22284_ = new Attribute("attribute.name.generic.armor", 0.0D, 0.0D, 30.0D);
    /** armor toughness */
    public static final Attribute f_22285_ = new Attribute("attribute.name.generic.armor_toughness", 0.0D, 0.0D, 20.0D);
    /** jump strength */
    public static final Attribute f_22288_ = new Attribute("attribute.name.horse.jump_strength", 0.7D, 0.0D, 2.0D);
}
