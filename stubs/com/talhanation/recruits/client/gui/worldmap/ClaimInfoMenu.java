// Stand-in for the host mod's claim info menu on the world map.
package com.talhanation.recruits.client.gui.worldmap;

import com.talhanation.recruits.world.*;

public class ClaimInfoMenu {
    public int x, y;
    private boolean visible;
    private RecruitsClaim currentClaim;

    public void open(RecruitsClaim claim) {
        this.currentClaim = claim;
        this.visible = true;
    }
}
