/*
 * Client-only subclass of CommonProxy that is registered as a Forge event bus subscriber for the
 * brazilian_expansion mod on the client side and adds no members of its own.
 */
package com.selnovel.brazilian_expansion;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.common.Mod;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "brazilian_expansion", value = Dist.CLIENT)
public class ClientProxy extends CommonProxy {
}
