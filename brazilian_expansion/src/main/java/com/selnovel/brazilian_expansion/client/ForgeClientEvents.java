package com.selnovel.brazilian_expansion.client;

import com.selnovel.brazilian_expansion.BrazilianExpansion;
import com.selnovel.brazilian_expansion.ClientProxy;
import com.selnovel.brazilian_expansion.config.BEConfigHolder;
import com.selnovel.brazilian_expansion.misc.BEConfig;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "brazilian_expansion", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ForgeClientEvents {

    private static final float[] randomTremorOffsets = new float[3];
    private static int lastTremorTick = 0;

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void renderBossOverlay(CustomizeGuiOverlayEvent.BossEventProgress event)
    {
        // When disabled, the vanilla bar is drawn for every boss.
        if (!BEConfig.custombossbar) return;

        if(ClientProxy.bossBarRenderTypes.containsKey(event.getBossEvent().m_18860_()))
        {
            int type = ClientProxy.bossBarRenderTypes.get(event.getBossEvent().m_18860_());
            CustomBossBar renderer = CustomBossBar.customBossBars.getOrDefault(type, null);
            if (renderer == null) return;
            // Cancels only when a renderer exists for the type, so unknown types fall back to the
            // vanilla bar.
            event.setCanceled(true);
            renderer.renderBossBar(event);
        }
    }


    /**
     * Interface que as entidades devem implementar para fazer a tela tremer.
     */
    public interface ShakesScreen {
        /**
         * Verifica se o jogador pode sentir o tremor da entidade.
         * @param player O jogador para verificar a condição de tremor.
         * @return true se o jogador puder sentir o tremor.
         */
        default boolean canPlayerFeelShake(Entity player) {
            return player.m_20096_();
        }

        /**
         * Fornece a distância máxima (em blocos) em que a tela pode tremer.
         * @return A distância de tremor máxima.
         */
        default float getShakeDistance() {
            return 20.0f;
        }

        /**
         * Fornece a intensidade do tremor. Amplitude máxima.
         * @param partialTicks Partial tick para interpolação.
         * @return A quantidade de tremor.
         */
        default float getScreenShakeAmount(float partialTicks) {
            return 0.7f;
        }
    }

    private static final Map<Integer, Vec3> entityLastPositions = new HashMap<>();

    /**
     * Handler para o evento que rotaciona a câmera do jogador para simular o tremor.
     * @param event O evento.
     */
    @SubscribeEvent
    public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        if (!BEConfigHolder.screenShakingEnabled()) return;
        Entity player = Minecraft.m_91087_().f_91074_;
        if (player == null || player.m_9236_() == null) return;

        float partialTicks = Minecraft.m_91087_().getPartialTick();
        float tremorAmount = calculateTremorAmount(player, partialTicks);

        if (tremorAmount > 0) {
            // Offsets change only once per player tick, so every frame in one tick shakes in the
            // same direction.
            updateRandomOffsets(player);

            double globalMultiplier = Minecraft.m_91087_().f_91066_.m_231924_().m_231551_();
            double finalTremorAmount = tremorAmount * globalMultiplier;

            // Offsets lie in [-1, 1), so pitch and yaw move by at most 0.5 * finalTremorAmount and
            // roll by at most 0.3 times it.
            event.setPitch(event.getPitch() + (float)(randomTremorOffsets[0] * 0.5 * finalTremorAmount));
            event.setYaw(event.getYaw() + (float)(randomTremorOffsets[1] * 0.5 * finalTremorAmount));
            event.setRoll(event.getRoll() + (float)(randomTremorOffsets[2] * 0.3 * finalTremorAmount));

            BrazilianExpansion.LOGGER.debug("Tremor aplicado: {}", finalTremorAmount);
        }
    }

    /**
     * Calcula a quantidade de tremor a ser aplicada, considerando o movimento da entidade.
     * @param player A entidade do jogador.
     * @param partialTicks Partial tick.
     * @return A quantidade de tremor (0.0 a 2.0).
     */
    private static float calculateTremorAmount(Entity player, float partialTicks) {
        float maxTremor = 0;
        final double SHAKE_DISTANCE_SCALE = 30.0;

        if (player.m_9236_() == null) return 0;

        // Verifica movimento de mobs
        AABB searchBox = player.m_20191_().m_82400_(SHAKE_DISTANCE_SCALE);
        // Mobs outside the 30-block box are never checked, so a getShakeDistance above about 30
        // has no extra effect.
        for (Mob mob : player.m_9236_().m_45976_(Mob.class, searchBox)) {
            if (mob instanceof ShakesScreen shakesScreen) {
                // Verifica se o mob está se movendo e se o jogador pode sentir o tremor
                if (isEntityMoving(mob) && shakesScreen.canPlayerFeelShake(player)) {
                    double distance = mob.m_20270_(player);
                    float maxDistance = shakesScreen.getShakeDistance();

                    if (distance <= maxDistance) {
                        float distanceFactor = 1.0f - (float)(distance / maxDistance);
                        float movementIntensity = getMovementIntensity(mob);
                        float baseAmount = shakesScreen.getScreenShakeAmount(partialTicks);
                        // Takes the strongest single mob rather than a sum. For example, distance
                        // 5 and max 20 give 0.75, speed 0.1 gives 0.5, and base 0.7 gives 0.2625.
                        maxTremor = Math.max(maxTremor, distanceFactor * movementIntensity * baseAmount);
                    }
                }
            }
        }

        return Math.min(maxTremor, 2.0f);
    }

    /**
     * Verifica se uma entidade está se movendo comparando com a última posição.
     * @param entity A entidade a ser verificada.
     * @return true se a entidade está se movendo.
     */
    private static boolean isEntityMoving(Mob entity) {
        Vec3 currentPos = entity.m_20182_();
        int entityId = entity.m_19879_();

        // The comparison is with the position at the previous tick, so every frame within one tick
        // sees the same movement. A mob seen for the first time counts as still.
        if (entityLastPositions.containsKey(entityId)) {
            Vec3 lastPos = new Vec3(entity.f_19854_, entity.f_19855_, entity.f_19856_);
            double distanceMoved = currentPos.m_82554_(lastPos);
            entityLastPositions.put(entityId, currentPos);
            return distanceMoved > 0.01; // Threshold mínimo para considerar movimento
        } else {
            entityLastPositions.put(entityId, currentPos);
            return false;
        }
    }

    /**
     * Calcula a intensidade do movimento baseado na velocidade da entidade.
     * @param entity A entidade.
     * @return Fator de intensidade (0.0 a 1.0).
     */
    private static float getMovementIntensity(Mob entity) {
        Vec3 velocity = entity.m_20184_();
        double speed = velocity.m_82553_();
        // Normaliza a velocidade para um range de 0-1
        return (float)Math.min(speed * 5.0, 1.0);
    }

    /**
     * Atualiza os offsets aleatórios para a simulação do tremor a cada tick.
     * @param player A entidade do jogador.
     */
    private static void updateRandomOffsets(Entity player) {
        if (lastTremorTick != player.f_19797_) {
            RandomSource random = player.m_9236_().f_46441_;
            randomTremorOffsets[0] = (random.m_188501_() - 0.5f) * 2.0f;
            randomTremorOffsets[1] = (random.m_188501_() - 0.5f) * 2.0f;
            randomTremorOffsets[2] = (random.m_188501_() - 0.5f) * 2.0f;
            lastTremorTick = player.f_19797_;
        }
    }

}
