// Stand-in for the host mod's ClaimEvents: the claim manager of the running server.
package com.talhanation.recruits;

import com.talhanation.recruits.world.*;

public class ClaimEvents {
    public static RecruitsClaimManager recruitsClaimManager;
}
