// The example that plays the host on the stand-ins: loads the mod and runs one command a line.
package host;

import com.example.recruitupgrades.IClaimLevel;
import com.talhanation.recruits.*;
import com.talhanation.recruits.client.gui.worldmap.*;
import com.talhanation.recruits.world.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import me.shedaniel.clothconfig2.api.ConfigBuilder.ConfigScreen;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.config.*;

/**
 * Keeps one client, one player and one current claim in static fields, so each command acts on
 * what earlier commands left behind; run echoes the command, executes it, then prints the claim
 * summary and emerald count and draws the open screen.
 */
public class Host {
    public static final Minecraft MC = Minecraft.m_91087_();
    /**
     * The UUID comes from the name, and the claim command derives owner UUIDs the same way, so a
     * claim with no named owner belongs to this player.
     */
    public static final ServerPlayer PLAYER = new ServerPlayer(UUID.nameUUIDFromBytes("Steve".getBytes()), "Steve");
    public static Path world = Path.of("world");
    /**
     * The claim that chunk, edit, map and reload act on; it is null before the first claim and
     * after leave, and then chunk and edit throw, which run reports.
     */
    public static RecruitsClaim claim;

    static {
        try {
            // Mods load once, when the class is first used, so the mod's constructor runs once per
            // process; the checked exception is wrapped because a static initializer cannot throw
            // it.
            ModLoader.loadMods(Dist.CLIENT);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        MC.serverPlayer = PLAYER;
    }

    public static void main(String[] args) throws IOException {
        // A non-empty first argument names a script file; otherwise commands are read from
        // standard input until it ends.
        BufferedReader in = new BufferedReader(args.length > 0 && !args[0].isEmpty() ? new FileReader(args[0]) : new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) run(line);
    }

    public static void run(String line) {
        System.out.println("> " + line);
        String[] a = line.trim().split("\\s+");
        try {
            switch (a[0]) {
                case "join" -> {
                    ModConfig.loadConfigs(ModConfig.Type.SERVER, world.resolve("serverconfig"));
                    // The player and the client share one new level, and a new manager drops every
                    // claim of the earlier session; leave does not clear the manager, only join
                    // replaces it.
                    MC.f_91073_ = PLAYER.level = new ServerLevel();
                    ClaimEvents.recruitsClaimManager = new RecruitsClaimManager();
                }
                case "leave" -> {
                    ModConfig.unloadConfigs(ModConfig.Type.SERVER);
                    MC.f_91073_ = null;
                    claim = null;
                    MC.m_91152_(null);
                }
                case "emeralds" -> {
                    int left = Integer.parseInt(a[1]);
                    // Fills all 36 slots with up to 64 each from what is left: emeralds 100 puts
                    // 64 in the first slot, 36 in the second and count 0 in the rest.
                    for (int i = 0; i < 36; i++, left -= 64) PLAYER.m_150109_().items.set(i, new ItemStack(Items.f_42616_, Math.max(0, Math.min(64, left))));
                }
                case "claim" -> {
                    // Each new claim starts at chunk 0,0 holding only that chunk and is registered
                    // with the manager, so a join must come first.
                    String owner = a.length > 2 ? a[2] : PLAYER.name;
                    claim = new RecruitsClaim(a[1], null);
                    claim.setPlayerInfo(new RecruitsPlayerInfo(UUID.nameUUIDFromBytes(owner.getBytes()), owner));
                    claim.setCenter(new ChunkPos(0, 0));
                    claim.addChunk(claim.getCenter());
                    ClaimEvents.recruitsClaimManager.addOrUpdateClaim(PLAYER.m_284548_(), claim);
                }
                case "chunk" -> claim.addChunk(new ChunkPos(Integer.parseInt(a[1]), Integer.parseInt(a[2])));
                case "edit" -> MC.m_91152_(new ClaimEditScreen(claim, PLAYER));
                case "press" -> MC.screen.buttons.get(Integer.parseInt(a[1]) - 1).press();
                case "map" -> {
                    MC.m_91152_(new WorldMapScreen());
                    ((WorldMapScreen) MC.screen).showClaimInfo(claim);
                }
                // Round-trips every managed claim through NBT and points claim at the reloaded
                // copy, so later commands change the object the manager holds.
                case "reload" -> ClaimEvents.recruitsClaimManager.claims.replaceAll(c -> {
                    RecruitsClaim loaded = RecruitsClaim.fromNBT(c.toNBT());
                    claim = c == claim ? loaded : claim;
                    System.out.println(describe(loaded));
                    return loaded;
                });
                case "config" -> {
                    Screen modsList = new Screen(Component.m_237115_("Mods")) { };
                    // Builds the screen from the factory the mod registered, with a bare screen
                    // titled Mods as parent, so leaving the config screen prints screen: Mods.
                    MC.m_91152_(((ConfigScreenFactory) ModLoadingContext.get().extensionPoints.get(ConfigScreenFactory.class).get()).screenFunction().apply(MC, modsList));
                }
                case "set" -> ((ConfigScreen) MC.screen).fields.get(Integer.parseInt(a[1]) - 1).text = a[2];
                case "save" -> ((ConfigScreen) MC.screen).save();
                default -> throw new IllegalArgumentException("unknown command");
            }
            int emeralds = PLAYER.m_150109_().items.stream().filter(s -> s.m_150930_(Items.f_42616_)).mapToInt(ItemStack::m_41613_).sum();
            System.out.println((claim == null ? "no claim" : describe(claim)) + "; emeralds: " + emeralds);
            MC.draw();
        } catch (IOException | RuntimeException e) {
            System.out.println("cannot run it: " + e);
        }
    }

    static String describe(RecruitsClaim c) {
        return "claim " + c.getName() + ": level " + ((IClaimLevel) c).getUpgradeLevel() + ", " + c.getClaimedChunks().size() + " chunks";
    }
}
