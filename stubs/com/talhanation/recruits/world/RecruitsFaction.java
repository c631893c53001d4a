// Stand-in for the host mod's faction.
package com.talhanation.recruits.world;

public record RecruitsFaction(String name) {
}
