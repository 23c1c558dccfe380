// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;

/** Render state only: the shader and colour last set are kept; nothing is drawn. */
public class RenderSystem {
    private static Supplier<ShaderInstance> shader;
    private static final float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};

    public static void setShader(Supplier<ShaderInstance> supplier) {
        shader = supplier;
    }

    public static void setShaderColor(float r, float g, float b, float a) {
        shaderColor[0] = r;
        shaderColor[1] = g;
        shaderColor[2] = b;
        shaderColor[3] = a;
    }
}
