// Stand-in for Minecraft's Font: text is printed, not rendered.
package net.minecraft.client.gui;

public class Font {
}
