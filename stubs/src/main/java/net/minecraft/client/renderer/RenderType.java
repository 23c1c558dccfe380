// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

/**
 * A render type: a kind (named after the factory that made it) and, for entity types, the
 * texture it draws with. The same kind and texture give the same instance.
 */
public class RenderType {
    private static final Map<String, RenderType> TYPES = new HashMap<>();
    private static final RenderType CUTOUT = new RenderType("cutout", null);
    private static final RenderType TRANSLUCENT = new RenderType("translucent", null);

    private final String kind;
    private final ResourceLocation texture;

    private RenderType(String kind, ResourceLocation texture) {
        this.kind = kind;
        this.texture = texture;
    }

    private static RenderType of(String kind, ResourceLocation texture) {
        return TYPES.computeIfAbsent(kind + "|" + texture, k -> new RenderType(kind, texture));
    }

    /** cutout (block layer) */
    public static RenderType m_110463_() {
        return CUTOUT;
    }

    /** translucent (block layer) */
    public static RenderType m_110466_() {
        return TRANSLUCENT;
    }

    /** entity render type with a texture, as used for the mod's outfit/collar layers */
    public static RenderType m_110458_(ResourceLocation texture) {
        return of("m_110458_", texture);
    }

    /** emissive entity render type, as used for the mod's eye glows */
    public static RenderType m_234338_(ResourceLocation texture) {
        return of("m_234338_", texture);
    }

    /** eyes */
    public static RenderType m_110488_(ResourceLocation texture) {
        return of("eyes", texture);
    }

    /** translucent entity render type, as used while the ocelot is stealthed */
    public static RenderType m_110467_(ResourceLocation texture) {
        return of("m_110467_", texture);
    }

    @Override
    public String toString() {
        return texture == null ? kind : kind + "[" + texture + "]";
    }
}
