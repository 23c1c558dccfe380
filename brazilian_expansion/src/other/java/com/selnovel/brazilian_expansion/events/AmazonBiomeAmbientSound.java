package com.selnovel.brazilian_expansion.events;

import com.selnovel.brazilian_expansion.worldgen.biome.ModBiomes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Listens on the mod bus; onClientTick is not annotated and runs only after
 * registerClientTickEvent adds it to the Forge bus.
 */
@Mod.EventBusSubscriber(modid = "brazilian_expansion", bus = Mod.EventBusSubscriber.Bus.MOD)
public class AmazonBiomeAmbientSound {

    // Variável para armazenar a última instância do som tocando
    private static SimpleSoundInstance lastSoundInstance = null;
    private static SimpleSoundInstance lastAdditionsInstance = null;
    // Variável para armazenar o horário da última vez que o som foi tocado
    private static long lastPlayTime = 0;

    // Método para registrar o evento de tick do cliente
    public static void registerClientTickEvent() {
        // Call this once; each extra call adds another listener, and every listener starts its own
        // pair of sounds.
        MinecraftForge.EVENT_BUS.addListener(AmazonBiomeAmbientSound::onClientTick);
    }

    private static void onClientTick(TickEvent.ClientTickEvent event) {
        // Tick events fire in both START and END phases; handling only END runs the logic once per
        // tick.
        if (event.phase != TickEvent.Phase.END) {
            return;  // Evita processamento no início do tick
        }

        Minecraft mc = Minecraft.m_91087_();
        // Both are null before a world is joined and during disconnect, so nothing below may run
        // until both exist.
        if (mc.f_91073_ == null || mc.f_91074_ == null) {
            return;
        }

        ClientLevel level = mc.f_91073_;
        BlockPos playerPos = mc.f_91074_.m_20183_();

        // Obtém a holder do bioma onde o jogador está
        Holder<Biome> biomeHolder = level.m_204166_(playerPos);

        // Verifica se o jogador está em um bioma amazônico usando a chave corretamente
        boolean isInAmazonBiome = biomeHolder.m_203565_(ModBiomes.AMAZONIA);

        // Se o jogador não está em um bioma amazônico e há um som tocando, parar o som
        if (!isInAmazonBiome && lastSoundInstance != null) {
            // After the stop, clearing the instance and time lets the sounds restart at once on
            // re-entry instead of waiting out the 400 interval.
            stopAmbientSound();
            lastSoundInstance = null;
            lastPlayTime = 0; // Reseta o tempo
            return;
        }

        // Determina se é dia ou noite
        long time = level.m_46468_() % 24000L;
        // With a level time of 30500 the remainder is 6500, which falls below 12000 and counts as
        // day; 12000 to 23999 counts as night.
        boolean isDay = time >= 0 && time < 12000;

        // Toca os sons apropriados para dia ou noite
        SoundEvent ambience = isDay ? ModSoundEvent.AMAZON_FOREST_DAY.get() : ModSoundEvent.AMAZON_FOREST_NIGHT.get();
        SoundEvent additions = isDay ? ModSoundEvent.AMAZON_FOREST_DAY_ADDITIONS.get() : ModSoundEvent.AMAZON_FOREST_NIGHT_ADDITIONS.get();

        // This is also reached outside the biome when no instance is kept; playAmbientSound then
        // returns without playing anything.
        playAmbientSound(ambience, additions, isInAmazonBiome);
    }

    /**
     * Starts one loop and one additions sound at the player's current position. Both instances
     * are kept, so leaving the biome stops both.
     */
    private static void playAmbientSound(SoundEvent loop, SoundEvent additions, boolean isInAmazonBiome) {
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        long currentTime = level.m_46467_();

        // Verifica se o som já está tocando e o tempo do último play é menor que o tempo mínimo de loop
        if (lastSoundInstance != null && currentTime >= lastPlayTime && currentTime - lastPlayTime < 400) {
            return;  // Não toca o som novamente se ele já estiver ativo e o tempo mínimo não foi atingido
        }

        if (!isInAmazonBiome) {
            stopAmbientSound();
            return;  // Não toca nenhum som se o bioma não for o da Amazônia
        }

        // Toca o som de loop
        lastSoundInstance = new SimpleSoundInstance(loop, SoundSource.AMBIENT, 1.0f, 1.0f, RandomSource.m_216327_(),
                mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_());
        mc.m_91106_().m_120367_(lastSoundInstance);

        // Toca a adição de som (que pode ser diferente dependendo da hora do dia)
        lastAdditionsInstance = new SimpleSoundInstance(additions, SoundSource.AMBIENT, 1.0f, 1.0f, RandomSource.m_216327_(),
                mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_());
        // Recorded only after both sounds start, so the 400 interval counts from the last pair.
        mc.m_91106_().m_120367_(lastAdditionsInstance);

        // Atualiza o tempo da última reprodução
        lastPlayTime = currentTime;
    }

    /**
     * With no kept instance this does nothing.
     */
    private static void stopAmbientSound() {
        Minecraft mc = Minecraft.m_91087_();
        if (lastSoundInstance != null) {
            mc.m_91106_().m_120399_(lastSoundInstance);  // Para o som atual
        }
        if (lastAdditionsInstance != null) {
            mc.m_91106_().m_120399_(lastAdditionsInstance);
            lastAdditionsInstance = null;
        }
    }
}
