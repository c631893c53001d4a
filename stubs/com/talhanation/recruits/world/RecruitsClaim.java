// Stand-in for the host mod's land claim: its chunks, owner and center, capped at MAX_SIZE.
package com.talhanation.recruits.world;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.*;

public class RecruitsClaim {
    public static int MAX_SIZE = 50;
    private final UUID uuid;
    private final String name;
    private final List<ChunkPos> claimedChunks = new ArrayList<>();
    private RecruitsPlayerInfo playerInfo;
    private ChunkPos center;

    public RecruitsClaim(String name, RecruitsFaction faction) { this(UUID.randomUUID(), name, faction); }

    public RecruitsClaim(UUID uuid, String name, RecruitsFaction faction) {
        this.uuid = uuid;
        this.name = name;
    }

    public RecruitsClaim(RecruitsFaction faction) { this(faction.name(), faction); }

    public void addChunk(ChunkPos pos) {
        if (claimedChunks.size() < MAX_SIZE && !claimedChunks.contains(pos)) claimedChunks.add(pos);
    }

    public List<ChunkPos> getClaimedChunks() { return claimedChunks; }
    public UUID getUUID() { return uuid; }
    public String getName() { return name; }
    public RecruitsPlayerInfo getPlayerInfo() { return playerInfo; }
    public void setPlayerInfo(RecruitsPlayerInfo playerInfo) { this.playerInfo = playerInfo; }
    public ChunkPos getCenter() { return center; }
    public void setCenter(ChunkPos center) { this.center = center; }

    public CompoundTag toNBT() {
        CompoundTag tag = new CompoundTag();
        tag.put("uuid", uuid);
        tag.put("name", name);
        tag.put("owner", playerInfo);
        tag.put("center", center);
        tag.put("chunks", List.copyOf(claimedChunks));
        return tag;
    }

    public static RecruitsClaim fromNBT(CompoundTag tag) {
        RecruitsClaim claim = new RecruitsClaim(tag.<UUID>get("uuid"), tag.get("name"), null);
        claim.setPlayerInfo(tag.get("owner"));
        claim.setCenter(tag.get("center"));
        for (ChunkPos chunk : tag.<List<ChunkPos>>get("chunks")) claim.addChunk(chunk);
        return claim;
    }
}
