/*
 * Carries a claim's UUID and a chunk position from client to server, where the handler buys the
 * claim's next upgrade level for the sender. On the server thread it finds the claim at that chunk
 * and checks the id and that the sender owns it. It then counts the sender's emeralds, and only
 * when they cover the next level's cost removes them, raises the level, hands the claim back to
 * the manager and plays a sound. Any failed check ends the work silently.
 */
package com.example.recruitupgrades.network;

import com.example.recruitupgrades.IClaimLevel;
import com.example.recruitupgrades.UpgradeConfig;
import com.talhanation.recruits.ClaimEvents;
import com.talhanation.recruits.world.RecruitsClaim;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ChunkPos;
import net.minecraftforge.network.NetworkEvent;

public class PacketUpgradeClaim {
    private final UUID claimId;
    private final ChunkPos center;

    public PacketUpgradeClaim(UUID claimId, ChunkPos center) {
        this.claimId = claimId;
        this.center = center;
    }

    /**
     * Writes the UUID, then the chunk's two coordinates as ints; decode must read them back in
     * exactly this order.
     */
    public static void encode(PacketUpgradeClaim msg, FriendlyByteBuf buf) {
        buf.m_130077_(msg.claimId);
        buf.writeInt(msg.center.f_45578_);
        buf.writeInt(msg.center.f_45579_);
    }

    public static PacketUpgradeClaim decode(FriendlyByteBuf buf) {
        return new PacketUpgradeClaim(buf.m_130259_(), new ChunkPos(buf.readInt(), buf.readInt()));
    }

    public static void handle(PacketUpgradeClaim msg, Supplier<NetworkEvent.Context> ctx) {
        // The checks and changes run as queued work on the server thread rather than on the
        // network thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            ServerLevel level = player.m_284548_();
            RecruitsClaim claim = ClaimEvents.recruitsClaimManager.getClaim(msg.center);
            
            // Validate claim and permissions
            if (claim != null && claim.getUUID().equals(msg.claimId)) {
                boolean isOwner = claim.getPlayerInfo() != null && claim.getPlayerInfo().getUUID().equals(player.m_20148_());
                if (isOwner) {
                    IClaimLevel claimLvl = (IClaimLevel) claim;
                    UpgradeConfig current = UpgradeConfig.getByLevel(claimLvl.getUpgradeLevel());
                    UpgradeConfig next = current.next();
                    
                    // Verify it's not already at max level
                    if (next != current) {
                        // Check inventory for emeralds
                        int count = 0;
                        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                            if (player.m_150109_().m_8020_(i).m_150930_(Items.f_42616_)) {
                                count += player.m_150109_().m_8020_(i).m_41613_();
                            }
                        }

                        // The cost comes from the level being bought: holding 40 emeralds against
                        // a cost of 32 passes, exactly 32 are removed and 8 are left.
                        if (count >= next.costEmeralds) {
                            // Deduct emeralds
                            player.m_150109_().m_36022_(
                                stack -> stack.m_150930_(Items.f_42616_),
                                next.costEmeralds, 
                                player.f_36095_.m_39730_()
                            );
                            
                            // Apply Upgrade
                            claimLvl.setUpgradeLevel(next.level);
                            ClaimEvents.recruitsClaimManager.addOrUpdateClaim(level, claim);
                            
                            // Feedback
                            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 1.0f, 1.0f);
                            System.out.println("Recruit Upgrades: Claim " + claim.getName() + " upgraded to " + next.name + " (Level " + next.level + ")");
                        }
                    }
                }
            }
        });
        // Marked as handled right away, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
