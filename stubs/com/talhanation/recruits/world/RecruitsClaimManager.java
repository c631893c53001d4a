// Stand-in for the host mod's claim manager: the claims of a world, found by any of their chunks.
package com.talhanation.recruits.world;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;

public class RecruitsClaimManager {
    public final List<RecruitsClaim> claims = new ArrayList<>();

    public RecruitsClaim getClaim(ChunkPos pos) {
        return claims.stream().filter(c -> c.getClaimedChunks().contains(pos)).findFirst().orElse(null);
    }

    public void addOrUpdateClaim(ServerLevel level, RecruitsClaim claim) {
        claims.removeIf(c -> c.getUUID().equals(claim.getUUID()));
        claims.add(claim);
        System.out.println("claim manager: " + claim.getName() + " updated and sent to the players");
    }
}
