// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;

/** The client's own player: what Minecraft.f_91074_ holds once the client has joined a world. */
public class LocalPlayer extends Player {
    private static final EntityType<LocalPlayer> TYPE =
            EntityType.Builder.<LocalPlayer>m_20704_((type, level) -> new LocalPlayer((ClientLevel) level, UUID.randomUUID()), MobCategory.MISC)
                    .m_20699_(0.6F, 1.8F).m_20712_("player");

    /** Harness constructor: the player in the client level, with the UUID of its player on the server. */
    public LocalPlayer(ClientLevel level, UUID uuid) {
        super(TYPE, level);
        m_20084_(uuid);
    }
}
