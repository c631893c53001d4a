// Stand-in for Minecraft's Button (with AbstractWidget's active flag): its place is kept, not its size.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.*;

public class Button {
    public int x, y;
    public final Component message;
    public boolean f_93623_ = true;
    private final OnPress onPress;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        this.x = x;
        this.y = y;
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(new Button(0, 0, 0, 0, message, onPress)); }
    /**
     * Checks the active flag here, unlike Minecraft, whose onPress just runs the callback and
     * leaves that check to click handling.
     */
    public void press() { if (f_93623_) onPress.onPress(this); }

    public interface OnPress {
        void onPress(Button button);
    }

    public record Builder(Button button) {
        public Builder m_252987_(int x, int y, int width, int height) { button.x = x; button.y = y; return this; }
        public Button m_253136_() { return button; }
    }
}
