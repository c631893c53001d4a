// Stand-in for Minecraft's Player: its UUID, inventory, world and position.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.*;

public class Player {
    public final String name;
    public final InventoryMenu f_36095_ = new InventoryMenu();
    public Level level;
    public BlockPos position = new BlockPos(0, 64, 0);
    private final UUID uuid;
    private final Inventory inventory = new Inventory(36);

    public Player(UUID uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }

    public UUID m_20148_() { return uuid; }
    public Inventory m_150109_() { return inventory; }
    public Level m_9236_() { return level; }
    public BlockPos m_20183_() { return position; }
}
