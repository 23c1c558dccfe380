/*
 * Shifts the client camera by a small random offset each time camera angles are computed, if the
 * config flag allows it. applyScreenShake gets a tremor strength, refreshes three shared static
 * offsets, scales them and writes the shifted position into the Camera by reflection. The offsets
 * and the last stored counter are static, so every call shares them.
 */
package com.selnovel.brazilian_expansion.events;

import com.selnovel.brazilian_expansion.BrazilianExpansion;
import com.selnovel.brazilian_expansion.config.BEConfigHolder;

import java.lang.reflect.Field;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ViewportEvent;

public class ScreenShakeHandler {
    private static final float[] randomTremorOffsets = new float[3];
    private static int lastTremorTick = 0;

    /**
     * Returns early when shaking is off, or when there is no client player or it has no level; any
     * exception while shifting is logged as a warning instead of propagating.
     */
    public static void applyScreenShake(ViewportEvent.ComputeCameraAngles event, float partialTick) {
        if (!BEConfigHolder.screenShakingEnabled()) {
            return;
        }

        Entity player = Minecraft.m_91087_().f_91074_;
        if (player == null || player.m_9236_() == null) {
            return;
        }

        float tremorAmount = calculateTremorAmount(player, partialTick);

        if (tremorAmount > 0) {
            updateRandomOffsets(player);

            double intensity = tremorAmount;

            try {
                Vec3 originalPos = event.getCamera().m_90583_();
                // X and Y are scaled by 0.2 and Z by 0.5; with strength 0.5 and an offset of 0.3,
                // X moves 0.3 * 0.2 * 0.5 = 0.03 while Z would move 0.075.
                Vec3 shakeOffset = new Vec3(
                        randomTremorOffsets[0] * 0.2 * intensity,
                        randomTremorOffsets[1] * 0.2 * intensity,
                        randomTremorOffsets[2] * 0.5 * intensity
                );

                setCameraPosition(event.getCamera(), originalPos.m_82549_(shakeOffset));
            } catch (Exception e) {
                BrazilianExpansion.LOGGER.warn("Erro ao aplicar tremor de tela: {}", e.getMessage());
            }
        }
    }

    /**
     * Tries the field name f_90566_ first, then position; if neither can be set, only an error is
     * logged, so the caller's try block never sees the failure.
     */
    private static void setCameraPosition(Camera camera, Vec3 position) {
        try {
            Field field = Camera.class.getDeclaredField("f_90566_");
            field.setAccessible(true);
            field.set(camera, position);
        } catch (Exception e) {
            try {
                Field field = Camera.class.getDeclaredField("position");
                field.setAccessible(true);
                field.set(camera, position);
            } catch (Exception ex) {
                BrazilianExpansion.LOGGER.error("Não foi possível acessar a posição da câmera");
            }
        }
    }

    /**
     * Yields 0.5 for every player and partial tick, so the shake runs on each call that passes the
     * config and player checks.
     */
    private static float calculateTremorAmount(Entity player, float partialTick) {
        return 0.5f;
    }

    /**
     * Redraws only when the player's f_19797_ differs from the stored value, so calls sharing that
     * value reuse the offsets; each offset is a level RandomSource draw minus 0.5, and because the
     * stored value starts at 0, a first call with the field at 0 leaves all offsets at zero.
     */
    private static void updateRandomOffsets(Entity player) {
        if (lastTremorTick != player.f_19797_) {
            RandomSource rng = player.m_9236_().f_46441_;
            randomTremorOffsets[0] = rng.m_188501_() - 0.5f;
            randomTremorOffsets[1] = rng.m_188501_() - 0.5f;
            randomTremorOffsets[2] = rng.m_188501_() - 0.5f;
            lastTremorTick = player.f_19797_;
        }
    }
}
