// Stand-in for Minecraft's Screen: a title and its buttons, drawn as text.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public abstract class Screen {
    public final Component title;
    public final List<Button> buttons = new ArrayList<>();
    public int f_96543_, f_96544_;
    public Font f_96547_;

    protected Screen(Component title) { this.title = title; }

    public void init(int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        f_96547_ = Minecraft.m_91087_().f_91062_;
        buttons.clear();
        m_7856_();
    }

    protected void m_7856_() { }

    public <T extends Button> T m_142416_(T button) {
        buttons.add(button);
        return button;
    }

    /**
     * Draws nothing here; Minecraft's draws the dimmed background behind the screen.
     */
    public void m_280273_(GuiGraphics graphics) { }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (int i = 0; i < buttons.size(); i++) {
            Button b = buttons.get(i);
            graphics.m_280056_(f_96547_, "[" + (i + 1) + "] " + b.message.getString() + (b.f_93623_ ? "" : " (inactive)"), b.x, b.y, 0xFFFFFF, false);
        }
    }
}
