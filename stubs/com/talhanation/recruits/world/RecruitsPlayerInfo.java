// Stand-in for the host mod's player info: who owns a claim.
package com.talhanation.recruits.world;

import java.util.*;

public record RecruitsPlayerInfo(UUID uuid, String name) {
    public UUID getUUID() { return uuid; }
}
