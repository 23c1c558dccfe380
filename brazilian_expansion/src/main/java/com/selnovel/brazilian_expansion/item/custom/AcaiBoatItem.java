/*
 * Places a boat from the held stack at the block or fluid surface the player is aiming at, using
 * the Acai boat entity classes. The click handler gets a hit result that counts any fluid, gives
 * up on a miss, and also gives up when the player's position lies inside the inflated box of a
 * nearby entity that passes ENTITY_PREDICATE. On a block hit, getBoat builds a chest or plain boat
 * from hasChest, the handler copies in the variant from type and a value read from the player, and
 * the boat is only added and the stack only shrunk when f_46443_ is false.
 */
package com.selnovel.brazilian_expansion.item.custom;

import com.selnovel.brazilian_expansion.entity.custom.AcaiBoatEntity;
import com.selnovel.brazilian_expansion.entity.custom.AcaiChestBoatEntity;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class AcaiBoatItem extends Item {
    /**
     * Built once in the static block and shared by every instance; an entity must pass both
     * EntitySelector.f_20408_ and its own m_6087_ check.
     */
    private static final Predicate<Entity> ENTITY_PREDICATE;
    /**
     * Variant handed to setVariant on each boat this item creates.
     */
    private final AcaiBoatEntity.Type type;
    /**
     * Chooses in getBoat between AcaiChestBoatEntity and AcaiBoatEntity.
     */
    private final boolean hasChest;

    public AcaiBoatItem(boolean pHasChest, AcaiBoatEntity.Type pType, Item.Properties pProperties) {
        super(pProperties);
        this.hasChest = pHasChest;
        this.type = pType;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        // ClipContext.Fluid.ANY makes fluid surfaces count as hits, so a boat can be aimed onto
        // water.
        HitResult hitresult = m_41435_(pLevel, pPlayer, ClipContext.Fluid.ANY);
        if (hitresult.m_6662_() == HitResult.Type.MISS) {
            return InteractionResultHolder.m_19098_(itemstack);
        } else {
            Vec3 vec3 = pPlayer.m_20252_(1.0F);
            // The search box starts from the player's box, goes through m_82369_ with the vector
            // from m_20252_ scaled by 5.0, and is then passed to m_82400_ with 1.0; only entities
            // passing ENTITY_PREDICATE come back.
            List<Entity> list = pLevel.m_6249_(pPlayer, pPlayer.m_20191_().m_82369_(vec3.m_82490_(5.0)).m_82400_(1.0), ENTITY_PREDICATE);
            if (!list.isEmpty()) {
                Vec3 vec31 = pPlayer.m_146892_();

                for(Entity entity : list) {
                    // Each entity's box is widened by its own m_6143_ value before the containment
                    // test, so a large value blocks placement from farther away.
                    AABB aabb = entity.m_20191_().m_82400_(entity.m_6143_());
                    // The first entity whose widened box holds the point from m_146892_ ends the
                    // call with m_19098_; no boat is built.
                    if (aabb.m_82390_(vec31)) {
                        return InteractionResultHolder.m_19098_(itemstack);
                    }
                }
            }

            if (hitresult.m_6662_() == HitResult.Type.BLOCK) {
                Boat boat = this.getBoat(pLevel, hitresult);
                // The chest type is tested first; a boat matching neither type keeps whatever
                // variant its constructor set.
                if(boat instanceof AcaiChestBoatEntity chestBoat){
                    chestBoat.setVariant(this.type);
                } else if(boat instanceof AcaiBoatEntity basicBoat){
                    basicBoat.setVariant(this.type);
                }
                boat.m_146922_(pPlayer.m_146908_());
                // When m_45756_ rejects the boat with its box, the result is m_19100_ and the new
                // boat is dropped without being added.
                if (!pLevel.m_45756_(boat, boat.m_20191_())) {
                    return InteractionResultHolder.m_19100_(itemstack);
                } else {
                    // Adding the boat, the game event and the stack change happen only when
                    // f_46443_ is false; the stat below runs either way.
                    if (!pLevel.f_46443_) {
                        pLevel.m_7967_(boat);
                        pLevel.m_220400_(pPlayer, GameEvent.f_157810_, hitresult.m_82450_());
                        // The stack loses one item only when f_35937_ of the player's m_150110_ is
                        // false.
                        if (!pPlayer.m_150110_().f_35937_) {
                            itemstack.m_41774_(1);
                        }
                    }

                    pPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
                    return InteractionResultHolder.m_19092_(itemstack, pLevel.m_5776_());
                }
            } else {
                return InteractionResultHolder.m_19098_(itemstack);
            }
        }
    }

    private Boat getBoat(Level level, HitResult hitResult) {
        // The boat is created at the three coordinate fields of the hit location, so it sits where
        // the aim landed.
        return this.hasChest ? new AcaiChestBoatEntity(level, hitResult.m_82450_().f_82479_, hitResult.m_82450_().f_82480_, hitResult.m_82450_().f_82481_) : new AcaiBoatEntity(level, hitResult.m_82450_().f_82479_, hitResult.m_82450_().f_82480_, hitResult.m_82450_().f_82481_);
    }

    static {
        ENTITY_PREDICATE = EntitySelector.f_20408_.and(Entity::m_6087_);
    }
}
