package com.example.recruitupgrades.mixin;

import com.example.recruitupgrades.IClaimLevel;
import com.example.recruitupgrades.UpgradeConfig;
import com.talhanation.recruits.world.RecruitsClaim;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ChunkPos;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin into RecruitsClaim. It adds a per-claim upgrade level and replaces addChunk so that the
 * chunk cap follows the UpgradeConfig for that level.
 */
@Mixin(RecruitsClaim.class)
public abstract class MixinRecruitsClaim implements IClaimLevel {

    @Shadow(remap = false)
    public static int MAX_SIZE;

    // Upgrade level of this claim, persisted in NBT
    @Unique
    private int upgradeLevel = 0;

    @Shadow(remap = false)
    public abstract List<ChunkPos> getClaimedChunks();

    /**
     * Get the current upgrade level of this claim
     */
    @Override
    public int getUpgradeLevel() {
        return this.upgradeLevel;
    }

    /**
     * Set the upgrade level of this claim
     */
    @Override
    public void setUpgradeLevel(int level) {
        this.upgradeLevel = level;
    }

    /**
     * Get the maximum chunks allowed for this claim based on its upgrade level
     */
    @Override
    public int getMaxChunksLimit() {
        // New claims start at level 0, so their limit is whatever UpgradeConfig.getByLevel returns
        // for 0.
        return UpgradeConfig.getByLevel(this.upgradeLevel).maxChunks;
    }

    // --- Initialization --- //
    // Raise MAX_SIZE after each constructor
    @Inject(method = "<init>(Ljava/lang/String;Lcom/talhanation/recruits/world/RecruitsFaction;)V", at = @At("RETURN"), remap = false)
    private void onInit1(CallbackInfo ci) {
        // Large fallback; the actual restriction comes from the UpgradeConfig limit in addChunk.
        MAX_SIZE = 1000;
    }

    /**
     * Same raise for the other constructors, so MAX_SIZE is 1000 whichever constructor built the
     * claim.
     */
    @Inject(method = "<init>(Ljava/util/UUID;Ljava/lang/String;Lcom/talhanation/recruits/world/RecruitsFaction;)V", at = @At("RETURN"), remap = false)
    private void onInit2(CallbackInfo ci) {
        MAX_SIZE = 1000;
    }

    @Inject(method = "<init>(Lcom/talhanation/recruits/world/RecruitsFaction;)V", at = @At("RETURN"), remap = false)
    private void onInit3(CallbackInfo ci) {
        MAX_SIZE = 1000;
    }

    /**
     * Replaces addChunk entirely. Once the list holds limit entries, further adds return without
     * effect: with a limit of 9, the tenth add is dropped.
     */
    @Overwrite(remap = false)
    public void addChunk(ChunkPos chunkPos) {
        // We intercept adding chunks to check our upgraded limits.
        // Skip this check while a claim is being loaded from NBT,
        // so chunks already stored with the claim are kept.
        if (!recruitupgrades$isLoadingNBT) {
            int limit = this.getMaxChunksLimit();
            if (this.getClaimedChunks().size() >= limit) {
                return; // Cap reached
            }
        }

        // Runs even during loading, so stored chunks skip the cap but are still never added twice.
        if (!this.getClaimedChunks().contains(chunkPos)) {
            this.getClaimedChunks().add(chunkPos);
        }
    }

    /**
     * Static, so it is shared by every claim. It is true only between the head and return of
     * fromNBT.
     */
    @Unique
    private static boolean recruitupgrades$isLoadingNBT = false;

    @Inject(method = "fromNBT", at = @At("HEAD"), remap = false)
    private static void onFromNBTHead(CompoundTag tag, CallbackInfoReturnable<RecruitsClaim> cir) {
        recruitupgrades$isLoadingNBT = true;
    }

    @Inject(method = "fromNBT", at = @At("RETURN"), remap = false)
    private static void onFromNBTReturn(CompoundTag tag, CallbackInfoReturnable<RecruitsClaim> cir) {
        // Cleared on return so later addChunk calls are capped again.
        recruitupgrades$isLoadingNBT = false;
        
        // Load the saved upgrade level if it exists
        RecruitsClaim claim = cir.getReturnValue();
        if (claim instanceof IClaimLevel) {
            IClaimLevel claimLvl = (IClaimLevel) claim;
            if (tag.m_128441_("ClaimUpgradeLevel")) {
                claimLvl.setUpgradeLevel(tag.m_128451_("ClaimUpgradeLevel"));
            }
        }
    }

    /**
     * Writes upgradeLevel under the same key that fromNBT reads, so the level survives saving and
     * loading.
     */
    @Inject(method = "toNBT", at = @At("RETURN"), remap = false)
    private void onToNBT(CallbackInfoReturnable<CompoundTag> cir) {
        CompoundTag tag = cir.getReturnValue();
        if (tag != null) {
            tag.m_128405_("ClaimUpgradeLevel", this.upgradeLevel);
        }
    }
}
