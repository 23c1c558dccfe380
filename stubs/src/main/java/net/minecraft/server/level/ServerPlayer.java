// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.server.level;

import javax.annotation.Nullable;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;

/** The server side of a player; its connection is set by the host when one exists. */
public class ServerPlayer extends Player {
    private static final EntityType<ServerPlayer> TYPE =
            EntityType.Builder.<ServerPlayer>m_20704_((type, level) -> new ServerPlayer((ServerLevel) level), MobCategory.MISC)
                    .m_20699_(0.6F, 1.8F).m_20712_("player");

    static {
        // A player's own attributes: hand damage 1, attack speed 4, walking speed 0.1.
        TYPE.attributeDefaults = LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0D)
                .m_22268_(Attributes.f_22283_, 4.0D).m_22268_(Attributes.f_22279_, 0.1D).m_22265_();
    }

    /** connection */
    @Nullable
    public ServerGamePacketListenerImpl f_8906_;

    /** The operator level of this player's profile on the server (0: not an operator). */
    public int permissionLevel;

    /** Host constructor: a player in the given level. */
    public ServerPlayer(ServerLevel level) {
        super(TYPE, level);
    }

    /** hasPermissions */
    public boolean m_20310_(int level) {
        return permissionLevel >= level;
    }
}
