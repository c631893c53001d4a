// Stand-in for Minecraft's ServerPlayer: a player in a server world.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    public ServerPlayer(UUID uuid, String name) { super(uuid, name); }
    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
}
