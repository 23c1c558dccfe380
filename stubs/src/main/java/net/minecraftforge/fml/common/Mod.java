// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraftforge.api.distmarker.Dist;

/** Marks the mod's main class; value is the modId from mods.toml. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();

    /** Classes whose static @SubscribeEvent methods the loader subscribes to a bus. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface EventBusSubscriber {
        /** Physical sides on which to subscribe. */
        Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};

        /** Owning mod; empty means the mod whose classes hold it. */
        String modid() default "";

        Bus bus() default Bus.FORGE;

        enum Bus {
            /** The game bus, {@code MinecraftForge.EVENT_BUS}. */
            FORGE,
            /** The mod's own bus, {@code FMLJavaModLoadingContext.getModEventBus()}. */
            MOD
        }
    }
}
