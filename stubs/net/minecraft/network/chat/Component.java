// Stand-in for Minecraft's translatable Component: its key resolved from the mods' lang files,
// %s filled in order; an unknown key shows as itself.
package net.minecraft.network.chat;

import java.util.*;

public class Component {
    public static final Map<String, String> LANG = new HashMap<>();
    private final String key;
    private final Object[] args;

    private Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static Component m_237115_(String key) { return new Component(key, new Object[0]); }
    public static Component m_237110_(String key, Object... args) { return new Component(key, args); }

    public String getString() {
        Object[] filled = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        return String.format(LANG.getOrDefault(key, key), filled);
    }
}
