/*
 * After each render of WorldMapScreen, draws a chunk usage line (current count over limit) on top
 * of its claim info panel. The panel, its visibility flag and its current claim are reached
 * through private fields found by reflection and cached in static Fields on first use. The limit
 * comes from IClaimLevel when the claim implements it; otherwise it is 50.
 */
package com.example.recruitupgrades.event;

import com.example.recruitupgrades.IClaimLevel;
import com.talhanation.recruits.client.gui.worldmap.ClaimInfoMenu;
import com.talhanation.recruits.client.gui.worldmap.WorldMapScreen;
import com.talhanation.recruits.world.RecruitsClaim;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "recruitupgrades", value = Dist.CLIENT)
public class RenderEventHandler {

    /**
     * These stay null until found, and once set they are reused on every later frame.
     */
    private static Field fClaimInfoMenu;
    private static Field fVisible;
    private static Field fCurrentClaim;

    @SubscribeEvent
    public static void onRenderScreen(ScreenEvent.Render.Post event) {
        Screen screen = event.getScreen();
        if (!(screen instanceof WorldMapScreen)) return;

        try {
            if (fClaimInfoMenu == null) {
                // The field is matched by type rather than name, and the first declared
                // ClaimInfoMenu field is taken.
                for (Field f : WorldMapScreen.class.getDeclaredFields()) {
                    if (f.getType() == ClaimInfoMenu.class) {
                        fClaimInfoMenu = f;
                        fClaimInfoMenu.setAccessible(true);
                        break;
                    }
                }
            }
            // If no such field exists, the scan repeats every frame and nothing is drawn.
            if (fClaimInfoMenu == null) return;

            ClaimInfoMenu menu = (ClaimInfoMenu) fClaimInfoMenu.get(screen);
            if (menu == null) return;

            if (fVisible == null) {
                fVisible = ClaimInfoMenu.class.getDeclaredField("visible");
                fVisible.setAccessible(true);
            }
            // Nothing is drawn while the panel is hidden.
            if (!fVisible.getBoolean(menu)) return;

            if (fCurrentClaim == null) {
                fCurrentClaim = ClaimInfoMenu.class.getDeclaredField("currentClaim");
                fCurrentClaim.setAccessible(true);
            }
            // A field of another type makes this cast throw, which the catch below silently
            // absorbs.
            RecruitsClaim claim = (RecruitsClaim) fCurrentClaim.get(menu);
            
            if (claim != null) {
                int fontX = 5;
                int fontY = 195;
                
                int textX = menu.x + fontX;
                int textY = menu.y + fontY;
                
                // For example, 12 claimed chunks under a limit of 60 give "Chunks: 12/60".
                int currentChunks = claim.getClaimedChunks().size(); 
                int maxChunks = 50; 
                if (claim instanceof IClaimLevel) {
                    maxChunks = ((IClaimLevel) claim).getMaxChunksLimit();
                }
                
                String text = "Chunks: " + currentChunks + "/" + maxChunks;

                GuiGraphics gui = event.getGuiGraphics();
                gui.m_280168_().m_85836_();
                // Raises drawing by 300 on the depth axis so the box and text land over the panel;
                // the pop further down undoes the shift.
                gui.m_280168_().m_252880_(0, 0, 300);
                
                // The opaque black box starts 2 pixels before the text and is 117 wide and 14
                // tall.
                gui.m_280509_(textX - 2, textY - 2, textX + 115, textY + 12, 0xFF000000);
                gui.m_280056_(Minecraft.m_91087_().f_91062_, text, textX, textY, 0xFFFFFF, false);
                
                gui.m_280168_().m_85849_();
            }
        } catch (Exception e) {
            // Suppress reflection errors
        }
    }
}
