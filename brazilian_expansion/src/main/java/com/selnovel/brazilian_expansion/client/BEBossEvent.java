/*
 * Extends ServerBossEvent with an integer render type that is sent to players through
 * UpdateBossBarMessage, keyed by m_18860_(). setPhase1 and setPhase2 switch the type between 0 and
 * 1 and replace the title. A changed type goes to every player in m_8324_(), m_6543_ sends the
 * current type to one player, and m_6539_ sends -1.
 */
package com.selnovel.brazilian_expansion.client;

import com.selnovel.brazilian_expansion.BrazilianExpansion;
import com.selnovel.brazilian_expansion.message.UpdateBossBarMessage;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;

public class BEBossEvent extends ServerBossEvent {
    private int renderType;

    public BEBossEvent(Component name, int renderType) {
        super(name, renderType == 1 ? BossEvent.BossBarColor.GREEN : BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.PROGRESS);
        this.renderType = renderType;
    }

    public int getRenderType() {
        return renderType;
    }

    public void setRenderType(int renderType) {
        // Returns early when the type is unchanged, so a repeated setPhase2 call sends no
        // messages, though the title is still set again.
        if (this.renderType != renderType) {
            this.renderType = renderType;
            if (this.renderType == 1) {
                this.m_6451_(BossBarColor.GREEN);
            } else {
                this.m_6451_(BossBarColor.GREEN);
            }
            this.m_8324_().forEach(P -> BrazilianExpansion.sendNonLocal(new UpdateBossBarMessage(this.m_18860_(), renderType), P));
        }
    }

    @Override
    public void m_6543_(ServerPlayer player) {
        // The message goes out before super runs, so the player receives the type first.
        BrazilianExpansion.sendNonLocal(new UpdateBossBarMessage(this.m_18860_(), renderType), player);
        super.m_6543_(player);
    }

    @Override
    public void m_6539_(ServerPlayer player) {
        BrazilianExpansion.sendNonLocal(new UpdateBossBarMessage(this.m_18860_(), -1), player);
        super.m_6539_(player);
    }

    public void setPhase2() {
        setRenderType(1);
        this.m_6456_(Component.m_237113_("§c§lMAPINGUARI PHASE 2§r"));
    }

    public void setPhase1() {
        setRenderType(0);
        this.m_6456_(Component.m_237113_("§a§lMAPINGUARI§r"));
    }
}
