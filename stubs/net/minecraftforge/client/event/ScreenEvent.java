// Stand-in for Forge's ScreenEvent: posted after a screen is set up and after it is drawn.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.*;

public class ScreenEvent {
    private final Screen screen;

    ScreenEvent(Screen screen) { this.screen = screen; }
    public Screen getScreen() { return screen; }

    public static class Init {
        public static class Post extends ScreenEvent {
            public Post(Screen screen) { super(screen); }
            /**
             * Takes only a Button here, where Forge's addListener accepts any GuiEventListener.
             */
            public void addListener(Button widget) { getScreen().m_142416_(widget); }
        }
    }

    public static class Render {
        public static class Post extends ScreenEvent {
            private final GuiGraphics graphics;

            public Post(Screen screen, GuiGraphics graphics) {
                super(screen);
                this.graphics = graphics;
            }

            public GuiGraphics getGuiGraphics() { return graphics; }
        }
    }
}
