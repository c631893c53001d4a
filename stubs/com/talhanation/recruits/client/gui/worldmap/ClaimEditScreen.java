// Stand-in for the host mod's claim edit screen: only what the mod reads from it.
package com.talhanation.recruits.client.gui.worldmap;

import com.talhanation.recruits.world.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;

public class ClaimEditScreen extends Screen {
    private final RecruitsClaim claim;
    private final Player player;
    private int x, y;

    public ClaimEditScreen(RecruitsClaim claim, Player player) {
        super(Component.m_237115_(claim.getName()));
        this.claim = claim;
        this.player = player;
    }

    @Override
    protected void m_7856_() {
        x = f_96543_ / 2;
        y = f_96544_ / 2 - 100;
    }
}
