/*
 * Forge event handlers apply head-slot equipment effects on the logical server. On each
 * living-entity tick, a player's head item is checked: a MysteriousFedoraItem keeps invisibility
 * and BOTO_CHARM topped up, and a JaguarHelmetItem adds two attribute modifiers, which are removed
 * again when the helmet is off. Creepers get a JaguarFearGoal when they join a level and again on
 * every tick. That goal's m_8036_ and m_8045_ checks also require the player in f_25016_ to wear
 * the jaguar helmet. The fixed UUIDs carry state between ticks: a modifier with that UUID being
 * present is how the code knows it was already applied.
 */
package com.selnovel.brazilian_expansion.events;

import com.selnovel.brazilian_expansion.effect.ModEffects;
import com.selnovel.brazilian_expansion.item.custom.JaguarHelmetItem;
import com.selnovel.brazilian_expansion.item.custom.MysteriousFedoraItem;

import java.util.UUID;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "brazilian_expansion", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ArmorEffectEvents {

    /**
     * These UUIDs must stay constant, because every presence check and removal below finds the
     * modifier by UUID alone. If they were random per call, each tick would stack another
     * modifier.
     */
    private static final UUID JAGUAR_ATTACK_SPEED_UUID = UUID.fromString("1a1b1c1d-2e2f-3a3b-4c4d-5e5f6a7b8c9d");
    private static final UUID JAGUAR_SPEED_UUID = UUID.fromString("2b3c4d5e-6f7a-8b9c-0d1e-2f3a4b5c6d7e");
    private static final UUID CREEPER_FEAR_GOAL_UUID = UUID.fromString("9a8b7c6d-5e4f-3a2b-1c0d-9e8f7a6b5c4d");

    // Detecta quando um Creeper spawna e adiciona o goal de medo
    @SubscribeEvent
    public static void onCreeperSpawn(EntityJoinLevelEvent event) {
        // Only runs when m_5776_ on the event's level returns false, so the goal is added on one
        // side only.
        if (event.getEntity() instanceof Creeper creeper && !event.getLevel().m_5776_()) {
            setupCreeperFearGoal(creeper);
        }
    }

    /**
     * Goals are found by unwrapping each entry of the creeper's goal set with m_26015_. At most
     * one JaguarFearGoal is added no matter how often this is called from the spawn and tick
     * handlers.
     */
    private static void setupCreeperFearGoal(Creeper creeper) {
        // Verifica se já tem o goal para não duplicar
        boolean hasFearGoal = creeper.f_21345_.m_148105_().stream()
                .anyMatch(goal -> goal.m_26015_() instanceof JaguarFearGoal);

        // Priority 3, avoid range 8.0, walk speed modifier 1.2 and sprint speed modifier 1.5 are
        // passed straight to AvoidEntityGoal.
        if (!hasFearGoal) {
            // Adiciona o goal de fuga com prioridade 3
            creeper.f_21345_.m_25352_(3, new JaguarFearGoal(creeper, Player.class, 8.0F, 1.2D, 1.5D));
        }
    }

    @SubscribeEvent
    public static void onLivingUpdate(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        Level level = entity.m_9236_();

        // Everything below is skipped when f_46443_ is set on the entity's level, so modifiers and
        // effects are only changed on the other side.
        if (!level.f_46443_) {
            if (entity instanceof Player player) {
                // The head stack is read once and reused by both the fedora and the helmet checks
                // in the same tick.
                ItemStack head = player.m_6844_(EquipmentSlot.HEAD);

                // Verifica se o jogador está usando o chapéu misterioso
                if (head.m_41720_() instanceof MysteriousFedoraItem) {
                    // Aplica os efeitos de invisibilidade e o efeito do Boto Charm
                    if (!player.m_21023_(MobEffects.f_19608_) || player.m_21124_(MobEffects.f_19608_).m_19557_() < 180 ||
                            !player.m_21023_(ModEffects.BOTO_CHARM.get()) || player.m_21124_(ModEffects.BOTO_CHARM.get()).m_19557_() < 180) {
                        // Both effects are reapplied together, for 200 each with flags false,
                        // false, true, whenever either one is missing or m_19557_ on either is
                        // below 180. The two effects therefore stay in step.
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 200, 0, false, false, true));
                        player.m_7292_(new MobEffectInstance(ModEffects.BOTO_CHARM.get(), 200, 0, false, false, true));
                    }
                }

                // Verifica se o jogador está usando o capacete de onça
                if (head.m_41720_() instanceof JaguarHelmetItem) {
                    // Aplica o boost de velocidade de ataque
                    if (player.m_21051_(Attributes.f_22283_).m_22111_(JAGUAR_ATTACK_SPEED_UUID) == null) {
                        // Adds a flat 1.0 to attribute f_22283_; for example, a total of 4.0
                        // becomes 5.0.
                        AttributeModifier attackSpeedBoost = new AttributeModifier(JAGUAR_ATTACK_SPEED_UUID, "jaguar_helmet_attack_speed", 1.0D, AttributeModifier.Operation.ADDITION);
                        player.m_21051_(Attributes.f_22283_).m_22118_(attackSpeedBoost);
                    }

                    // Aplica o boost de velocidade de movimento
                    if (player.m_21051_(Attributes.f_22279_).m_22111_(JAGUAR_SPEED_UUID) == null) {
                        // MULTIPLY_TOTAL with 0.1 scales the final value of f_22279_ by 1.1; for
                        // example, 0.10 becomes 0.11.
                        AttributeModifier speedBoost = new AttributeModifier(JAGUAR_SPEED_UUID, "jaguar_helmet_movement_speed", 0.1D, AttributeModifier.Operation.MULTIPLY_TOTAL);
                        player.m_21051_(Attributes.f_22279_).m_22118_(speedBoost);
                    }

                } else {
                    // Remove os boosts ao não usar o capacete
                    if (player.m_21051_(Attributes.f_22283_).m_22111_(JAGUAR_ATTACK_SPEED_UUID) != null) {
                        // Removal is keyed by UUID, and the null check guards it, so taking the
                        // helmet off on a tick with no modifier present does nothing.
                        player.m_21051_(Attributes.f_22283_).m_22120_(JAGUAR_ATTACK_SPEED_UUID);
                    }
                    if (player.m_21051_(Attributes.f_22279_).m_22111_(JAGUAR_SPEED_UUID) != null) {
                        player.m_21051_(Attributes.f_22279_).m_22120_(JAGUAR_SPEED_UUID);
                    }
                }

                // Remover boosts ao não usar o capacete
                if (!(head.m_41720_() instanceof JaguarHelmetItem)) {
                    if (player.m_21051_(Attributes.f_22283_).m_22111_(JAGUAR_ATTACK_SPEED_UUID) != null) {
                        player.m_21051_(Attributes.f_22283_).m_22120_(JAGUAR_ATTACK_SPEED_UUID);
                    }
                    if (player.m_21051_(Attributes.f_22279_).m_22111_(JAGUAR_SPEED_UUID) != null) {
                        player.m_21051_(Attributes.f_22279_).m_22120_(JAGUAR_SPEED_UUID);
                    }
                }
            }

            // Garante que Creepers tenham o goal de medo do capacete de onça
            if (entity instanceof Creeper creeper) {
                // Repeats the spawn-time setup on every server tick of a creeper. The duplicate
                // check in setupCreeperFearGoal keeps it to a single goal.
                setupCreeperFearGoal(creeper);
            }
        }
    }

    /**
     * Removes each jaguar modifier only if one with its fixed UUID is present.
     */
    private static void removeJaguarModifiers(Player player) {
        // Remover todos os modificadores relacionados ao capacete de onça
        if (player.m_21051_(Attributes.f_22283_).m_22111_(JAGUAR_ATTACK_SPEED_UUID) != null) {
            player.m_21051_(Attributes.f_22283_).m_22120_(JAGUAR_ATTACK_SPEED_UUID);
        }
        if (player.m_21051_(Attributes.f_22279_).m_22111_(JAGUAR_SPEED_UUID) != null) {
            player.m_21051_(Attributes.f_22279_).m_22120_(JAGUAR_SPEED_UUID);
        }
    }

    // Comportamento de medo para Creepers
    static class JaguarFearGoal extends AvoidEntityGoal<Player> {

        /**
         * The arguments are handed to AvoidEntityGoal unchanged. The avoided class is always
         * Player, which lets f_25016_ be read as a Player.
         */
        public JaguarFearGoal(Creeper creeper, Class<Player> entityClassToAvoid, float maxDistance, double walkSpeedModifier, double sprintSpeedModifier) {
            super(creeper, entityClassToAvoid, maxDistance, walkSpeedModifier, sprintSpeedModifier);
        }

        @Override
        public boolean m_8036_() {
            // Adds a helmet requirement on top of the superclass check. f_25016_ is only read
            // after super.m_8036_() returns true, and without the helmet the goal returns false.
            if (super.m_8036_()) {
                Player player = this.f_25016_;
                ItemStack head = player.m_6844_(EquipmentSlot.HEAD);
                return head.m_41720_() instanceof JaguarHelmetItem;
            }
            return false;
        }

        @Override
        public boolean m_8045_() {
            // The same helmet requirement is applied to m_8045_, so the goal also stops as soon as
            // the player removes the jaguar helmet.
            if (super.m_8045_()) {
                Player player = this.f_25016_;
                ItemStack head = player.m_6844_(EquipmentSlot.HEAD);
                return head.m_41720_() instanceof JaguarHelmetItem;
            }
            return false;
        }

        @Override
        public void m_8056_() {
            super.m_8056_();
            // m_32283_(-1) is applied both here and in m_8041_, so the creeper gets -1 when the
            // goal begins and again when it ends.
            if (this.f_25015_ instanceof Creeper creeper) {
                // Interromper a explosão e fazer o Creeper fugir
                creeper.m_32283_(-1);
            }
        }

        @Override
        public void m_8041_() {
            super.m_8041_();
            if (this.f_25015_ instanceof Creeper creeper) {
                // Mantém o Creeper sem inchar ao parar de fugir
                creeper.m_32283_(-1);
            }
        }
    }
}
