// Stand-in for the host mod's world map: only its claim info menu.
package com.talhanation.recruits.client.gui.worldmap;

import com.talhanation.recruits.world.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;

public class WorldMapScreen extends Screen {
    private final ClaimInfoMenu claimInfoMenu = new ClaimInfoMenu();

    public WorldMapScreen() { super(Component.m_237115_("World map")); }
    public void showClaimInfo(RecruitsClaim claim) { claimInfoMenu.open(claim); }
}
