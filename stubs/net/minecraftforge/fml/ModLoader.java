// Stand-in for Forge's mod loading: finds the @Mod and @Mod.EventBusSubscriber classes beside
// META-INF/mods.toml with ASM (loading no other, so mixins stay unloaded).
package net.minecraftforge.fml;

import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.toml.*;
import com.google.gson.*;
import net.minecraft.network.chat.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.common.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;

public class ModLoader {
    @SuppressWarnings("unchecked")
    public static void loadMods(Dist side) throws Exception {
        URL modsToml = ClassLoader.getSystemResource("META-INF/mods.toml");
        // Reads only the first mods entry, whereas Forge loads every mod a mods.toml lists.
        String modId = new TomlParser().parse(modsToml).<List<Config>>get("mods").get(0).get("modId");
        // Loads en_us.json straight into Component.LANG at start, where Minecraft reads language
        // files through its resource manager.
        try (InputStream lang = ClassLoader.getSystemResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
            if (lang != null) Component.LANG.putAll(new Gson().fromJson(new InputStreamReader(lang, StandardCharsets.UTF_8), Map.class));
        }
        ModLoadingContext.get().modId = modId;
        List<Class<?>> subscribers = new ArrayList<>();
        try (Stream<Path> files = Files.walk(Path.of(modsToml.toURI()).getParent().getParent())) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                for (AnnotationNode a : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                    String name = node.name.replace('/', '.');
                    if (a.desc.equals("Lnet/minecraftforge/fml/common/Mod;") && modId.equals(value(a, "value"))) Class.forName(name).getConstructor().newInstance();
                    if (a.desc.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;") && modId.equals(value(a, "modid"))) {
                        List<String[]> sides = (List<String[]>) value(a, "value");
                        if (sides == null || sides.stream().anyMatch(s -> s[1].equals(side.name()))) subscribers.add(Class.forName(name));
                    }
                }
            }
        }
        subscribers.forEach(MinecraftForge.EVENT_BUS::register);
    }

    private static Object value(AnnotationNode annotation, String name) {
        int i = annotation.values == null ? -1 : annotation.values.indexOf(name);
        return i % 2 == 0 ? annotation.values.get(i + 1) : null;
    }
}
