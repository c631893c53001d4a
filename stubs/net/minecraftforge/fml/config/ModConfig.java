// Stand-in for Forge's ModConfig and config tracking: configs are read from <modid>-<type>.toml in
// the world's folder.
package net.minecraftforge.fml.config;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import com.electronwill.nightconfig.core.file.*;
import net.minecraftforge.common.*;

public class ModConfig {
    public static final List<ModConfig> CONFIGS = new ArrayList<>();
    public final Type type;
    public final ForgeConfigSpec spec;
    private final String fileName;
    private CommentedFileConfig file;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.fileName = modId + "-" + type.name().toLowerCase() + ".toml";
    }

    /**
     * Only SERVER here; Forge also has COMMON and CLIENT.
     */
    public enum Type { SERVER }

    public static void loadConfigs(Type type, Path dir) throws IOException {
        Files.createDirectories(dir);
        for (ModConfig c : CONFIGS) {
            if (c.type != type) continue;
            c.file = CommentedFileConfig.builder(dir.resolve(c.fileName)).sync().autosave().preserveInsertionOrder().build();
            c.file.load();
            // No ModConfigEvent.Loading is posted here, unlike Forge, which also posts Unloading
            // when a config is unloaded.
            c.spec.setConfig(c.file);
        }
    }

    public static void unloadConfigs(Type type) {
        for (ModConfig c : CONFIGS) {
            if (c.type != type || c.file == null) continue;
            c.spec.setConfig(null);
            c.file.close();
            c.file = null;
        }
    }
}
