// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** The built-in effects the mod names. Poison and regeneration act on health; speed and slowness change movement speed. */
public class MobEffects {
    /** speed */
    public static final MobEffect f_19596_ = new Named("speed", MobEffectCategory.BENEFICIAL, 0x33EBFF)
            .m_19472_(Attributes.f_22279_, "91AEAA56-376B-4498-935B-2F7F68070635", 0.2D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    /** slowness */
    public static final MobEffect f_19597_ = new Named("slowness", MobEffectCategory.HARMFUL, 0x8BAFE0)
            .m_19472_(Attributes.f_22279_, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    /** haste */
    public static final MobEffect f_19598_ = new Named("haste", MobEffectCategory.BENEFICIAL, 0xD9C043);
    /** mining fatigue */
    public static final MobEffect f_19599_ = new Named("mining_fatigue", MobEffectCategory.HARMFUL, 0x4A4217);
    /** strength */
    public static final MobEffect f_19600_ = new Named("strength", MobEffectCategory.BENEFICIAL, 0xFFC700);
    /** instant health */
    public static final MobEffect f_19601_ = new Named("instant_health", MobEffectCategory.BENEFICIAL, 0xF82423);
    /** jump boost */
    public static final MobEffect f_19603_ = new Named("jump_boost", MobEffectCategory.BENEFICIAL, 0xFDFF84);
    /** nausea */
    public static final MobEffect f_19604_ = new Named("nausea", MobEffectCategory.HARMFUL, 0x551D4A);
    /** regeneration: heals 1 every (50 >> amplifier) ticks */
    public static final MobEffect f_19605_ = new Named("regeneration", MobEffectCategory.BENEFICIAL, 0xCD5CAB) {
        @Override
        public void m_6742_(LivingEntity entity, int amplifier) {
            if (entity.m_21223_() < entity.m_21233_()) {
                entity.m_5634_(1.0F);
            }
        }

        @Override
        public boolean m_6584_(int duration, int amplifier) {
            int interval = 50 >> amplifier;
            return interval <= 0 || duration % interval == 0;
        }
    };
    /** fire resistance */
    public static final MobEffect f_19607_ = new Named("fire_resistance", MobEffectCategory.BENEFICIAL, 0xFF9900);
    /** water breathing */
    public static final MobEffect f_19608_ = new Named("water_breathing", MobEffectCategory.BENEFICIAL, 0x98DAC0);
    /** invisibility */
    public static final MobEffect f_19609_ = new Named("invisibility", MobEffectCategory.BENEFICIAL, 0xF6F6F6);
    /** blindness */
    public static final MobEffect f_19610_ = new Named("blindness", MobEffectCategory.HARMFUL, 0x1F1F23);
    /** night vision */
    public static final MobEffect f_19611_ = new Named("night_vision", MobEffectCategory.BENEFICIAL, 0xC2FF66);
    /** hunger */
    public static final MobEffect f_19612_ = new Named("hunger", MobEffectCategory.HARMFUL, 0x587653);
    /** weakness */
    public static final MobEffect f_19613_ = new Named("weakness", MobEffectCategory.HARMFUL, 0x484D48);
    /** poison: 1 magic damage every (25 >> amplifier) ticks, never below 1 health */
    public static final MobEffect f_19614_ = new Named("poison", MobEffectCategory.HARMFUL, 0x87A363) {
        @Override
        public void m_6742_(LivingEntity entity, int amplifier) {
            if (entity.m_21223_() > 1.0F) {
                entity.m_6469_(entity.m_269291_().m_269425_(), 1.0F);
            }
        }

        @Override
        public boolean m_6584_(int duration, int amplifier) {
            int interval = 25 >> amplifier;
            return interval <= 0 || duration % interval == 0;
        }
    };
    /** absorption */
    public static final MobEffect f_19617_ = new Named("absorption", MobEffectCategory.BENEFICIAL, 0x2552A5);
    /** saturation */
    public static final MobEffect f_19618_ = new Named("saturation", MobEffectCategory.BENEFICIAL, 0xF82423);
    /** glowing */
    public static final MobEffect f_19619_ = new Named("glowing", MobEffectCategory.NEUTRAL, 0x94A061);
    /** bad luck */
    public static final MobEffect f_19590_ = new Named("unluck", MobEffectCategory.HARMFUL, 0xC0A44D);

    /** A built-in effect that knows its own id, for printing. */
    private static class Named extends MobEffect {
        private final String id;

        /**
         * Strength, weakness, haste and instant health are built only through this constructor
         * here, so in this stub they change no attribute and do nothing on their ticks, unlike the
         * game, where strength and weakness change attack damage, haste raises attack speed and
         * instant health heals at once.
         */
        Named(String id, MobEffectCategory category, int color) {
            super(category, color);
            this.id = id;
        }

        @Override
        public String toString() {
            return "minecraft:" + id;
        }
    }
}
