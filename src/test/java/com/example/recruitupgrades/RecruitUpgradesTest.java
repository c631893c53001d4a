/*
 * Drives the mod through Host commands and checks the printed text and config values, covering
 * registration, reading and correcting the server config, chunk caps, NBT round trips, the upgrade
 * button, server-side upgrade checks, the map overlay and the config screen. Each test starts with
 * leave then join in its own temporary world, while Host's static player and inventory carry over
 * from test to test.
 */
package com.example.recruitupgrades;

import static org.junit.jupiter.api.Assertions.*;

import com.example.recruitupgrades.event.*;
import com.example.recruitupgrades.network.*;
import com.talhanation.recruits.client.gui.worldmap.WorldMapScreen;
import com.talhanation.recruits.world.RecruitsClaim;
import host.Host;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.world.level.ChunkPos;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class RecruitUpgradesTest {
    @TempDir
    Path world;

    /**
     * Leave then join clears the current claim and screen, reloads the server config from the new
     * folder and starts a fresh claim manager.
     */
    @BeforeEach
    void join() {
        Host.world = world;
        run("leave", "join");
    }

    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

    /**
     * Output goes to the shared buffer, emptied first, so the result holds only what these lines
     * printed.
     */
    static String run(String... lines) {
        System.setOut(new PrintStream(OUT));
        OUT.reset();
        Arrays.stream(lines).forEach(Host::run);
        return OUT.toString();
    }

    /**
     * Sends the upgrade packet as the client would, bypassing the button, so the server-side
     * checks are tested on their own.
     */
    static void upgrade(UUID claimId, ChunkPos center) {
        NetworkHandler.CHANNEL.sendToServer(new PacketUpgradeClaim(claimId, center));
    }

    static void setLevel(int level) {
        ((IClaimLevel) Host.claim).setUpgradeLevel(level);
    }

    @Test
    void modStartRegistersConfigPacketScreenAndClientHandlers() {
        assertTrue(ModConfig.CONFIGS.stream().anyMatch(c -> c.type == ModConfig.Type.SERVER && c.spec == UpgradesConfig.SPEC));
        assertNotNull(ModLoadingContext.get().extensionPoints.get(ConfigScreenFactory.class));
        assertEquals(Set.of(ClientEventHandler.class, RenderEventHandler.class), Set.copyOf(MinecraftForge.EVENT_BUS.listeners.stream().map(m -> m.getDeclaringClass()).toList()));
        upgrade(UUID.randomUUID(), new ChunkPos(9, 9));
    }

    @Test
    void serverConfigIsReadFromTheWorldAndCorrected() throws IOException {
        run("leave");
        assertEquals(70, UpgradeConfig.getByLevel(2).maxChunks);
        Files.writeString(world.resolve("serverconfig/recruitupgrades-server.toml"), "[upgrades.level_2]\nname = \"Fort\"\nmaxChunks = 77\ncost = -1\n");
        run("join");
        UpgradeConfig fort = UpgradeConfig.getByLevel(2);
        // The file's name and cap are used, the negative cost becomes 64, and level 1, absent from
        // the file, keeps its 60.
        assertEquals(List.of("Fort", 77, 64, 60), List.of(fort.name, fort.maxChunks, fort.costEmeralds, UpgradeConfig.getByLevel(1).maxChunks));
        assertEquals(0, UpgradeConfig.getByLevel(6).level);
        UpgradeConfig top = UpgradeConfig.getByLevel(5);
        assertSame(top, top.next());
    }

    @Test
    void claimStopsAtItsLevelsCapAndNeverHoldsAChunkTwice() {
        RecruitsClaim.MAX_SIZE = 50;
        run("claim home");
        assertEquals(1000, RecruitsClaim.MAX_SIZE);
        // Chunk 0,0 is already the centre, so i = 1 to 49 fill the level 0 cap of 50 and i = 50 is
        // refused; at level 1, chunk 0 0 is a duplicate and chunk 0 1 makes 51.
        for (int i = 0; i <= 50; i++) Host.claim.addChunk(new ChunkPos(i, 0));
        setLevel(1);
        assertTrue(run("chunk 0 0", "chunk 0 1").matches("(?s).*level 1, 50 chunks.*level 1, 51 chunks.*"));
    }

    @Test
    void levelAndAllStoredChunksSurviveNbt() {
        run("claim home");
        setLevel(5);
        // Level 5 lets the centre plus 89 more reach 90; after dropping to level 3 the reload
        // keeps all 90, and chunk 0 1 is not added.
        for (int i = 1; i < 90; i++) Host.claim.addChunk(new ChunkPos(i, 0));
        setLevel(3);
        assertTrue(run("reload", "chunk 0 1").endsWith("level 3, 90 chunks; emeralds: 0\nscreen: none\n"));
    }

    @Test
    void upgradeButtonOnlyOnOwnClaimAndInactiveAtMaxLevel() {
        assertTrue(run("claim home", "edit").contains("[1] Upgrade to Outpost for 32 emeralds"));
        setLevel(5);
        assertTrue(run("edit").contains("[1] Kingdom: max level (inactive)"));
        run("claim theirs Alex");
        assertFalse(run("edit").contains("[1]"));
    }

    @Test
    void serverUpgradeChecksOwnerEmeraldsUuidAndMaxLevel() {
        run("emeralds 100", "claim theirs Alex");
        upgrade(Host.claim.getUUID(), Host.claim.getCenter());
        // With 31 emeralds, one short of the 32 cost, pressing leaves level 0 and closes the
        // screen.
        assertTrue(run("chunk 0 0", "leave", "join", "emeralds 31", "claim home", "edit", "press 1")
                .matches("(?s).*level 0, 1 chunks; emeralds: 100\n.*level 0, 1 chunks; emeralds: 31\nscreen: none\n"));
        run("emeralds 100", "chunk 1 0", "edit");
        Host.claim.setCenter(new ChunkPos(1, 0));
        // The upgrade spends 32 of the 100 emeralds, leaving 68, and pushes the claim to the
        // manager.
        assertTrue(run("press 1").matches("(?s).*claim manager: home updated.*levelup.*level 1, 2 chunks; emeralds: 68\nscreen: none\n"));
        upgrade(UUID.randomUUID(), new ChunkPos(1, 0));
        setLevel(5);
        upgrade(Host.claim.getUUID(), Host.claim.getCenter());
        assertTrue(run("map").contains("level 5, 2 chunks; emeralds: 68"));
    }

    @Test
    void chunkOverlayOnlyWhileClaimInfoMenuShows() {
        // The overlay shows 2 chunks against the level 0 cap of 50; a map opened without showing
        // claim info draws only its title.
        assertTrue(run("claim home", "chunk 1 0", "map").contains("Chunks: 2/50"));
        Host.MC.m_91152_(new WorldMapScreen());
        assertTrue(run("emeralds 0").endsWith("screen: World map\n"));
    }

    @Test
    void configScreenNeedsAWorldAndSavesOnlyValidValues() throws IOException {
        assertTrue(run("leave", "config").contains("Load a world to edit"));
        assertTrue(run("press 1").endsWith("screen: Mods\n"));
        assertEquals(6, run("join", "config").split("Max chunks").length - 1);
        // Field 5 is refused both as 0 and as x, so the screen stays and nothing saves, not even
        // field 6's 40.
        assertFalse(run("set 6 40", "set 5 0", "save", "set 5 x", "save").contains("screen: Mods"));
        assertEquals(32, UpgradeConfig.getByLevel(1).costEmeralds);
        assertTrue(run("set 5 75", "save").endsWith("screen: Mods\n"));
        assertEquals(List.of(75, 40), List.of(UpgradeConfig.getByLevel(1).maxChunks, UpgradeConfig.getByLevel(1).costEmeralds));
        assertTrue(Files.readString(world.resolve("serverconfig/recruitupgrades-server.toml")).contains("maxChunks = 75"));
    }
}
