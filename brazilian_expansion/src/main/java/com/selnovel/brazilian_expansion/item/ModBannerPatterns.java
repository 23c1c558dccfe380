/*
 * Declares a deferred banner-pattern register in the brazilian_expansion namespace with two
 * entries. Each entry's supplier builds a BannerPattern whose string matches its registry name,
 * and the supplier runs only when the register fires.
 */
package com.selnovel.brazilian_expansion.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BannerPattern;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModBannerPatterns {
    public static final DeferredRegister<BannerPattern> BANNER_PATTERNS =
            DeferredRegister.create(Registries.f_256969_, "brazilian_expansion");

    public static final RegistryObject<BannerPattern> GUARANA =
            BANNER_PATTERNS.register("guarana", () -> new BannerPattern("guarana"));
    public static final RegistryObject<BannerPattern> JAGUAR =
            BANNER_PATTERNS.register("jaguar", () -> new BannerPattern("jaguar"));
}
