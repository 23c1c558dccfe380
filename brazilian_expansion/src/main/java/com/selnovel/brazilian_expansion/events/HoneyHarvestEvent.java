package com.selnovel.brazilian_expansion.events;

import com.selnovel.brazilian_expansion.entity.custom.IraraEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.TickTask;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.block.entity.BeehiveBlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Has no subscriber annotation, and its handler is an instance method.
 */
public class HoneyHarvestEvent {

    @SubscribeEvent
    public void onHoneyHarvest(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        BlockPos pos = event.getPos();

        // Verificar se o bloco é uma colmeia
        if (event.getLevel().m_8055_(pos).m_60734_() instanceof BeehiveBlock) {
            // The cast is safe only because the block was checked above; the null check covers a
            // hive with no block entity.
            BeehiveBlockEntity beehive = (BeehiveBlockEntity) event.getLevel().m_7702_(pos);

            if (beehive != null) {
                // Checar se o jogador está usando um frasco de vidro ou tesoura para colher o mel
                if (player.m_21120_(event.getHand()).m_41720_() == Items.f_42574_ ||
                        player.m_21120_(event.getHand()).m_41720_() == Items.f_42590_) {
                    // Detectar Irara na área ao redor do jogador (20 blocos de distância)
                    AABB areaAroundPlayer = new AABB(player.m_20183_()).m_82400_(20.0);
                    // The box is 20 blocks in each direction from the player, not from the hive.
                    List<IraraEntity> irarasNearby = event.getLevel().m_45976_(IraraEntity.class, areaAroundPlayer);

                    // One irara anywhere in the box is enough. The event is never cancelled, so
                    // the normal harvest still happens, and it angers the bees after this event;
                    // they are calmed in a server task that runs once the harvest is done.
                    MinecraftServer server = event.getLevel().m_7654_();
                    if (!irarasNearby.isEmpty() && server != null) {
                        // Encontrar as abelhas próximas à colmeia ao redor do jogador
                        AABB areaAroundHive = new AABB(pos).m_82400_(20.0);
                        server.m_6937_(new TickTask(server.m_129921_(), () -> {
                            // This takes every bee within 20 blocks of the hive, including bees
                            // from other hives and those the harvest let out.
                            List<Bee> bees = event.getLevel().m_45976_(Bee.class, areaAroundHive);

                            // Fazer as abelhas "distraídas" não atacarem
                            for (Bee bee : bees) {
                                bee.m_7870_(0);
                                bee.m_6710_(null);
                            }
                        }));
                    }
                }
            }
        }
    }
}
