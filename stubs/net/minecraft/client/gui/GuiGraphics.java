// Stand-in for Minecraft's GuiGraphics: prints what is drawn as a line of text.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.network.chat.*;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() { return pose; }

    /**
     * Font and color are ignored in this stub, whereas Minecraft draws the text in that font and
     * color.
     */
    public void m_280653_(Font font, Component text, int x, int y, int color) {
        System.out.println("  " + text.getString() + "  (centred at " + x + "," + y + ")");
    }

    public void m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        System.out.println("  " + text + "  (at " + x + "," + y + ")");
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("  fill %d,%d to %d,%d in %08X%n", x1, y1, x2, y2, color);
    }
}
