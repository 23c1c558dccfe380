package com.selnovel.brazilian_expansion.events;

import com.selnovel.brazilian_expansion.worldgen.biome.ModBiomes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only class on the Forge bus, so the tick handler and its static state never load on a
 * dedicated server.
 */
@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "brazilian_expansion", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AmazonBiomeAmbientSound {
    /**
     * State shared across ticks. A non-null lastSoundInstance means a loop was started and not yet
     * cleared. lastPlayTime is in the level's game-time ticks.
     */
    private static SimpleSoundInstance lastSoundInstance = null;
    private static SimpleSoundInstance lastAdditionsInstance = null;
    private static long lastPlayTime = 0;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Verifica se o evento é no final do tick
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        // Between worlds there is no level or player, and everything below dereferences both.
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        // Obtenha o jogador e o nível atual
        ClientLevel level = mc.f_91073_;
        BlockPos playerPos = mc.f_91074_.m_20183_(); // Posição do jogador

        // Verifica se o jogador está no bioma específico
        var holder = level.m_204166_(playerPos);
        boolean isInAmazonBiome = holder.m_203565_(ModBiomes.AMAZONIA);

        // Leaving the biome resets both fields, so re-entering plays at once instead of waiting
        // out the 400-tick throttle.
        if (!isInAmazonBiome && lastSoundInstance != null) {
            // Se o jogador não está mais no bioma e o som está tocando, pare o som
            stopAmbientSound();
            lastSoundInstance = null; // Limpa a referência ao som atual
            lastPlayTime = 0;
            return; // Sai do método após parar o som
        }

        // Verifica se é dia ou noite usando o tempo do mundo
        long time = level.m_46468_() % 24000L;
        // A negative time gives a negative remainder in Java, which fails the >= 0 test and counts
        // as night.
        boolean isDay = time >= 0L && time < 12000L; // Dia: 0 a 12000
        SoundEvent ambience = isDay ? ModSoundEvent.AMAZON_FOREST_DAY.get() : ModSoundEvent.AMAZON_FOREST_NIGHT.get();
        SoundEvent additions = isDay ? ModSoundEvent.AMAZON_FOREST_DAY_ADDITIONS.get() : ModSoundEvent.AMAZON_FOREST_NIGHT_ADDITIONS.get();

        // Toca ou atualiza o som conforme o bioma
        playAmbientSound(ambience, additions, isInAmazonBiome);
    }

    private static void playAmbientSound(SoundEvent loop, SoundEvent additions, boolean isInAmazonBiome) {
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;

        long now = level.m_46467_(); // Tempo do jogo atual
        // Both sounds are restarted together at most once every 400 ticks. When lastSoundInstance
        // is null, or the game time is below lastPlayTime (another world), they play immediately.
        if (lastSoundInstance != null && now >= lastPlayTime && now - lastPlayTime < 400) {
            // Evita tocar o som novamente muito cedo
            return;
        }

        // Verifique se o som deve continuar
        if (!isInAmazonBiome) {
            stopAmbientSound(); // Para o som principal
            return;
        }

        // Cria e toca o som de loop
        lastSoundInstance = new SimpleSoundInstance(
                loop, SoundSource.AMBIENT, 1.0F, 1.0F,
                RandomSource.m_216327_(), mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_()
        );
        mc.m_91106_().m_120367_(lastSoundInstance);

// Cria e toca o som de adições
        lastAdditionsInstance = new SimpleSoundInstance(
                additions, SoundSource.AMBIENT, 1.0F, 1.0F,
                RandomSource.m_216327_(), mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_()
        );
        mc.m_91106_().m_120367_(lastAdditionsInstance); // Toca as adições

        // The throttle above measures from this value, which is set only after both sounds were
        // started.
        lastPlayTime = now; // Atualiza o tempo da última execução
    }

    // Método para parar o som
    private static void stopAmbientSound() {
        Minecraft mc = Minecraft.m_91087_();
        // Only the instances held in lastSoundInstance and lastAdditionsInstance are stopped. Null
        // means there is nothing to stop.
        if (lastSoundInstance != null) {
            mc.m_91106_().m_120399_(lastSoundInstance); // Para o som específico
        }
        if (lastAdditionsInstance != null) {
            mc.m_91106_().m_120399_(lastAdditionsInstance);
            lastAdditionsInstance = null;
        }
    }
}
