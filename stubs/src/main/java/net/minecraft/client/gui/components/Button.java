// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/** A button: pressing it runs its OnPress action. */
public class Button extends AbstractWidget {
    protected final OnPress onPress;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    @Override
    protected void onClick(double mouseX, double mouseY) {
        this.onPress.onPress(this);
    }

    /** The action of a button. */
    @FunctionalInterface
    public interface OnPress {
        void onPress(Button button);
    }
}
