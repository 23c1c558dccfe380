/*
 * Defines one FoodProperties constant per food, each from a fresh FoodProperties.Builder. m_38760_
 * takes an int, m_38758_ takes a float, optional m_38762_ calls attach a MobEffectInstance
 * together with the float 1f, and m_38767_ finishes the object. All values are plain literals, so
 * foods that look alike are still separate objects and can be tuned one at a time. The constants
 * are built when the class first loads, and GUARANA_SODA reads its effect from ModEffects at that
 * moment.
 */
package com.selnovel.brazilian_expansion.item;

import com.selnovel.brazilian_expansion.effect.ModEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

/**
 * In each MobEffectInstance the second argument is a duration in game ticks, at 20 per second, and
 * the third is a zero-based amplifier. ARRAIA_RAW's 300 and 2 give 15 seconds at level III, and
 * GUARANA_JUICE's 160 and 2 give 8 seconds at level III.
 */
public class ModFoods {
    //Raw fishes
    public static final FoodProperties PIRAPUTANGA_RAW = new FoodProperties.Builder()
            .m_38760_(2).m_38758_(0.1f).m_38767_();

    public static final FoodProperties AROWANA_RAW = new FoodProperties.Builder()
            .m_38760_(2).m_38758_(0.15f).m_38767_();

    public static final FoodProperties APAIARI_RAW = new FoodProperties.Builder()
            .m_38760_(2).m_38758_(0.15f).m_38767_();

    public static final FoodProperties PAYARA_RAW = new FoodProperties.Builder()
            .m_38760_(2).m_38758_(0.15f).m_38767_();

    //Cooked fishes
    public static final FoodProperties PIRAPUTANGA_COOKED = new FoodProperties.Builder()
            .m_38760_(6).m_38758_(0.8f).m_38767_();

    public static final FoodProperties AROWANA_COOKED = new FoodProperties.Builder()
            .m_38760_(6).m_38758_(0.8f).m_38767_();

    public static final FoodProperties PAYARA_COOKED = new FoodProperties.Builder()
            .m_38760_(6).m_38758_(0.8f).m_38767_();

    //Turtle
    public static final FoodProperties TURTLE_RAW = new FoodProperties.Builder()
            .m_38760_(2).m_38758_(0.1f).m_38767_();

    public static final FoodProperties GUARANA = new FoodProperties.Builder()
            .m_38760_(2).m_38758_(0.1f).m_38767_();

    public static final FoodProperties ACAI = new FoodProperties.Builder()
            .m_38760_(2).m_38758_(0.1f).m_38767_();

    //Cooked turtle
    public static final FoodProperties TURTLE_RAW_COOKED = new FoodProperties.Builder()
            .m_38760_(6).m_38758_(0.8f).m_38767_();

    //Cervo
    public static final FoodProperties CERVO_BEEF = new FoodProperties.Builder()
            .m_38760_(2).m_38758_(0.1f).m_38767_();

    //Brazil Nut and Cupuaçu
    public static final FoodProperties BRAZIL_NUT = new FoodProperties.Builder()
            .m_38760_(3).m_38758_(0.2f).m_38767_();

    /**
     * CUPUACU pairs a middle int of 4 with 0.8f, the same float the cooked fish and meats use.
     */
    public static final FoodProperties CUPUACU = new FoodProperties.Builder()
            .m_38760_(4).m_38758_(0.8f).m_38767_();

    //Cassava
    public static final FoodProperties CASSAVA = new FoodProperties.Builder()
            .m_38760_(3).m_38758_(0.2f).m_38767_();

    public static final FoodProperties CASSAVA_FLOUR = new FoodProperties.Builder()
            .m_38760_(3).m_38758_(0.2f).m_38767_();

    public static final FoodProperties CHICKEN_TAPIOCA = new FoodProperties.Builder()
            .m_38760_(6).m_38758_(0.8f).m_38767_();

    public static final FoodProperties MEAT_TAPIOCA = new FoodProperties.Builder()
            .m_38760_(6).m_38758_(0.8f).m_38767_();

    //Cooked Cervo
    public static final FoodProperties CERVO_BEEF_COOKED = new FoodProperties.Builder()
            .m_38760_(6).m_38758_(0.8f).m_38767_();

    //Cooked Soups
    public static final FoodProperties TURTLE_SOUP = new FoodProperties.Builder()
            .m_38760_(8).m_38758_(0.9f).m_38767_();

    /**
     * TURTLE_SOUP and PAYARA_STEW hold the largest values in this class, 8 and 0.9f.
     */
    public static final FoodProperties PAYARA_STEW = new FoodProperties.Builder()
            .m_38760_(8).m_38758_(0.9f).m_38767_();

    //Arraia/Stingray
    public static final FoodProperties ARRAIA_RAW = new FoodProperties.Builder()
            .m_38760_(1).m_38758_(0.1f)
            .m_38762_(new MobEffectInstance(MobEffects.f_19612_, 300, 2), 1f)
            .m_38762_(new MobEffectInstance(MobEffects.f_19604_, 300, 0), 1f)
            .m_38767_();

    //Drinks
    public static final FoodProperties GUARANA_JUICE = new FoodProperties.Builder()
            .m_38760_(6).m_38758_(0.1f)
            .m_38762_(new MobEffectInstance(MobEffects.f_19598_, 160, 2), 1f)
            .m_38767_();

    /**
     * 100 ticks at amplifier 1 gives 5 seconds at level II.
     */
    public static final FoodProperties ACAI_JUICE = new FoodProperties.Builder()
            .m_38760_(6).m_38758_(0.1f)
            .m_38762_(new MobEffectInstance(MobEffects.f_19605_, 100, 1), 1f)
            .m_38767_();

    /**
     * ModEffects.REFRESCANTE.get() runs while ModFoods is loading, so that effect must already be
     * obtainable when any code first touches ModFoods. Its 300 ticks at amplifier 2 give 15
     * seconds at level III.
     */
    public static final FoodProperties GUARANA_SODA = new FoodProperties.Builder()
            .m_38760_(6).m_38758_(0.3f)
            .m_38762_(new MobEffectInstance(ModEffects.REFRESCANTE.get(), 300, 2), 1f)
            .m_38767_();

    //Eel Roe and milk
    public static final FoodProperties ELECTRIC_EEL_ROE = new FoodProperties.Builder()
            .m_38760_(1).m_38758_(0.1f)
            .m_38762_(new MobEffectInstance(MobEffects.f_19604_, 300, 0), 1f)
            .m_38767_();

    /**
     * 600 ticks at amplifier 0 gives 30 seconds at level I.
     */
    public static final FoodProperties MANATEE_MILK = new FoodProperties.Builder()
            .m_38760_(6).m_38758_(0.3f)
            .m_38762_(new MobEffectInstance(MobEffects.f_19605_, 600, 0), 1f)
            .m_38767_();

    public static final FoodProperties ELECTRIC_EEL_CAVIAR = new FoodProperties.Builder()
            .m_38760_(2).m_38758_(0.1f)
            .m_38767_();

    /**
     * PORAQUE_RAW passes 0.0f and, unlike ELECTRIC_EEL_ROE, attaches no effect.
     */
    public static final FoodProperties PORAQUE_RAW = new FoodProperties.Builder()
            .m_38760_(1).m_38758_(0.0f)
            .m_38767_();

    //Cooked Arraia
    public static final FoodProperties ARRAIA_STEW = new FoodProperties.Builder()
            .m_38760_(1).m_38758_(0.7f)
            .m_38767_();

    /**
     * ARRAIA_COOKED passes a larger int than ARRAIA_STEW, 3 against 1.
     */
    public static final FoodProperties ARRAIA_COOKED = new FoodProperties.Builder()
            .m_38760_(3).m_38758_(0.5f)
            .m_38767_();
}
