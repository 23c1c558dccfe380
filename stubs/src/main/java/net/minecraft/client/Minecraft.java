// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * The one client instance. The host (or a test) sets its player, level, game mode and camera
 * entity; screens are opened with m_91152_.
 */
public class Minecraft {
    private static Minecraft instance;

    /** player (the local player) */
    public Player f_91074_;
    /** Mojang name of f_91074_, used by a few screens; kept equal to it by syncPlayerAlias. */
    public Player player;
    private Player syncedPlayer;
    /** level (the client level) */
    public ClientLevel f_91073_;
    /** gameMode */
    public MultiPlayerGameMode f_91072_;
    /** cameraEntity */
    public Entity f_91075_;
    /** options */
    public final Options f_91066_ = new Options();
    /** font */
    public final Font f_91062_ = new Font();
    /** screen (the open screen, or null) */
    public Screen f_91080_;
    private final Window window;
    private final SoundManager soundManager = new SoundManager();
    private float partialTick;

    /** Harness constructor: the new instance becomes the one m_91087_ returns. */
    public Minecraft(Window window) {
        this.window = window;
        instance = this;
    }

    /** getInstance; a default 427x240 client is made on first use if the host made none. */
    public static Minecraft m_91087_() {
        if (instance == null) {
            new Minecraft(new Window(427, 240));
        }
        instance.syncPlayerAlias();
        return instance;
    }

    /**
     * f_91074_ and player are two names of the same field: whichever was assigned since the last
     * sync is copied to the other.
     */
    public void syncPlayerAlias() {
        if (f_91074_ != syncedPlayer) {
            player = f_91074_;
        } else if (player != syncedPlayer) {
            f_91074_ = player;
        }
        syncedPlayer = f_91074_;
    }

    /** getSoundManager */
    public SoundManager m_91106_() {
        return soundManager;
    }

    /** getWindow */
    public Window m_91268_() {
        return window;
    }

    /** Partial tick of the frame being drawn (0 between frames). */
    public float getPartialTick() {
        return partialTick;
    }

    /** setScreen: opens (and initialises at the window's GUI size) or, with null, closes. */
    public void m_91152_(Screen screen) {
        syncPlayerAlias();
        this.f_91080_ = screen;
        if (screen != null) {
            screen.m_6575_(this, window.m_85445_(), window.m_85446_());
        }
    }

    public void setScreen(Screen screen) {
        m_91152_(screen);
    }
}
