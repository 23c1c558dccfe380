/*
 * Holds food property sets as public static constants, each built once when the class loads. Every
 * constant goes through the same FoodProperties.Builder chain: a call taking an integer, a call
 * taking a float, zero or more m_38762_ calls that attach a MobEffectInstance, and a final build
 * call. The four raw fish under the first comment take 2, and the cooked fish under the second
 * take 6.
 */
package com.selnovel.brazilian_expansion.item;

import com.selnovel.brazilian_expansion.effect.ModEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

/**
 * Effect durations below are game ticks, 20 to a second, and the MobEffectInstance amplifier
 * counts from 0, so amplifier 2 means level III.
 */
public class ModFoods {
    // Peixe cru
    public static final FoodProperties PIRAPUTANGA_RAW = new FoodProperties.Builder()
            .m_38760_(2)
            .m_38758_(0.1f)
            .m_38767_();

    public static final FoodProperties AROWANA_RAW = new FoodProperties.Builder()
            .m_38760_(2)
            .m_38758_(0.15f)
            .m_38767_();

    public static final FoodProperties APAIARI_RAW = new FoodProperties.Builder()
            .m_38760_(2)
            .m_38758_(0.15f)
            .m_38767_();

    public static final FoodProperties PAYARA_RAW = new FoodProperties.Builder()
            .m_38760_(2)
            .m_38758_(0.15f)
            .m_38767_();

    // Peixe cozido
    public static final FoodProperties PIRAPUTANGA_COOKED = new FoodProperties.Builder()
            .m_38760_(6)
            .m_38758_(0.8f)
            .m_38767_();

    public static final FoodProperties AROWANA_COOKED = new FoodProperties.Builder()
            .m_38760_(6)
            .m_38758_(0.8f)
            .m_38767_();

    public static final FoodProperties PAYARA_COOKED = new FoodProperties.Builder()
            .m_38760_(6)
            .m_38758_(0.8f)
            .m_38767_();

    /**
     * TURTLE_RAW uses the same numbers as PIRAPUTANGA_RAW, and TURTLE_RAW_COOKED further down
     * matches the cooked fish.
     */
    public static final FoodProperties TURTLE_RAW = new FoodProperties.Builder()
            .m_38760_(2)
            .m_38758_(0.1f)
            .m_38767_();

    public static final FoodProperties GUARANA = new FoodProperties.Builder()
            .m_38760_(2)
            .m_38758_(0.1f)
            .m_38767_();

    public static final FoodProperties ACAI = new FoodProperties.Builder()
            .m_38760_(2)
            .m_38758_(0.1f)
            .m_38767_();

    /**
     * SORVETE pairs an integer of 5 with the 0.8f float that the cooked dishes use.
     */
    public static final FoodProperties SORVETE = new FoodProperties.Builder()
            .m_38760_(5)
            .m_38758_(0.8f)
            .m_38767_();

    public static final FoodProperties TURTLE_RAW_COOKED = new FoodProperties.Builder()
            .m_38760_(6)
            .m_38758_(0.8f)
            .m_38767_();

    public static final FoodProperties CERVO_BEEF = new FoodProperties.Builder()
            .m_38760_(2)
            .m_38758_(0.1f)
            .m_38767_();

    public static final FoodProperties BRAZIL_NUT = new FoodProperties.Builder()
            .m_38760_(3)
            .m_38758_(0.2f)
            .m_38767_();

    public static final FoodProperties CUPUACU = new FoodProperties.Builder()
            .m_38760_(4)
            .m_38758_(0.8f)
            .m_38767_();

    public static final FoodProperties CASSAVA = new FoodProperties.Builder()
            .m_38760_(3)
            .m_38758_(0.2f)
            .m_38767_();

    /**
     * CASSAVA_FLOUR repeats CASSAVA's values but is a separate object, so changing one does not
     * change the other.
     */
    public static final FoodProperties CASSAVA_FLOUR = new FoodProperties.Builder()
            .m_38760_(3)
            .m_38758_(0.2f)
            .m_38767_();

    public static final FoodProperties CHICKEN_TAPIOCA = new FoodProperties.Builder()
            .m_38760_(6)
            .m_38758_(0.8f)
            .m_38767_();

    public static final FoodProperties MEAT_TAPIOCA = new FoodProperties.Builder()
            .m_38760_(6)
            .m_38758_(0.8f)
            .m_38767_();

    public static final FoodProperties CERVO_BEEF_COOKED = new FoodProperties.Builder()
            .m_38760_(6)
            .m_38758_(0.8f)
            .m_38767_();

    /**
     * TURTLE_SOUP and PAYARA_STEW share the highest values in the class, 8 and 0.9f.
     */
    public static final FoodProperties TURTLE_SOUP = new FoodProperties.Builder()
            .m_38760_(8)
            .m_38758_(0.9f)
            .m_38767_();

    public static final FoodProperties PAYARA_STEW = new FoodProperties.Builder()
            .m_38760_(8)
            .m_38758_(0.9f)
            .m_38767_();

    /**
     * Attaches two effects lasting 300 ticks (15 seconds) each, the first at amplifier 2 and the
     * second at amplifier 0; ROE below reuses the second on its own.
     */
    public static final FoodProperties ARRAIA_RAW = new FoodProperties.Builder()
            .m_38760_(1)
            .m_38758_(0.1f)
            .m_38762_(new MobEffectInstance(MobEffects.f_19612_, 300, 2), 1)
            .m_38762_(new MobEffectInstance(MobEffects.f_19604_, 300, 0), 1)
            .m_38767_();

    /**
     * 160 ticks at amplifier 2 gives 8 seconds at level III.
     */
    public static final FoodProperties GUARANA_JUICE = new FoodProperties.Builder()
            .m_38760_(6)
            .m_38758_(0.1f)
            .m_38762_(new MobEffectInstance(MobEffects.f_19598_, 160, 2), 1)
            .m_38767_();

    /**
     * ACAI_JUICE and CUPUACU_JUICE both last 100 ticks (5 seconds) at amplifier 1 but use
     * different vanilla effects; MANATEE_MILK reuses ACAI_JUICE's effect for 600 ticks (30
     * seconds) at amplifier 0.
     */
    public static final FoodProperties ACAI_JUICE = new FoodProperties.Builder()
            .m_38760_(6)
            .m_38758_(0.1f)
            .m_38762_(new MobEffectInstance(MobEffects.f_19605_, 100, 1), 1)
            .m_38767_();

    public static final FoodProperties CUPUACU_JUICE = new FoodProperties.Builder()
            .m_38760_(6)
            .m_38758_(0.1f)
            .m_38762_(new MobEffectInstance(MobEffects.f_19600_, 100, 1), 1)
            .m_38767_();

    /**
     * REFRESCANTE.get() runs during class initialization rather than lazily, so ModFoods must not
     * load before the mod's effect registry is filled, or the lookup fails.
     */
    public static final FoodProperties GUARANA_SODA = new FoodProperties.Builder()
            .m_38760_(6)
            .m_38758_(0.3f)
            .m_38762_(new MobEffectInstance(ModEffects.REFRESCANTE.get(), 300, 2), 1)
            .m_38767_();

    public static final FoodProperties ROE = new FoodProperties.Builder()
            .m_38760_(1)
            .m_38758_(0.1f)
            .m_38762_(new MobEffectInstance(MobEffects.f_19604_, 300, 0), 1)
            .m_38767_();

    public static final FoodProperties MANATEE_MILK = new FoodProperties.Builder()
            .m_38760_(6)
            .m_38758_(0.3f)
            .m_38762_(new MobEffectInstance(MobEffects.f_19605_, 600, 0), 1)
            .m_38767_();

    public static final FoodProperties ELECTRIC_EEL_CAVIAR = new FoodProperties.Builder()
            .m_38760_(2)
            .m_38758_(0.1f)
            .m_38767_();

    /**
     * PORAQUE_RAW is the only set with a float of 0f, and it ties ARRAIA_RAW, ROE and ARRAIA_STEW
     * for the lowest integer, 1.
     */
    public static final FoodProperties PORAQUE_RAW = new FoodProperties.Builder()
            .m_38760_(1)
            .m_38758_(0f)
            .m_38767_();

    public static final FoodProperties ARRAIA_STEW = new FoodProperties.Builder()
            .m_38760_(1)
            .m_38758_(0.7f)
            .m_38767_();

    /**
     * ARRAIA_COOKED stays below the other cooked fish, at 3 and 0.5f against their 6 and 0.8f.
     */
    public static final FoodProperties ARRAIA_COOKED = new FoodProperties.Builder()
            .m_38760_(3)
            .m_38758_(0.5f)
            .m_38767_();
}
