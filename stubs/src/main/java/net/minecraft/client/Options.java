// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client;

/** Client options; only the one the mod reads. */
public class Options {
    private final OptionInstance<Double> screenEffectScale = new OptionInstance<>(1.0);

    /** The double option the mod scales its screen shake with (screen-effect scale). */
    public OptionInstance<Double> m_231924_() {
        return screenEffectScale;
    }
}
