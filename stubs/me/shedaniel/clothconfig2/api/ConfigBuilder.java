// Stand-in for Cloth Config's ConfigBuilder and its screen, whose Save is refused while a field is
// invalid.
package me.shedaniel.clothconfig2.api;

import java.util.*;
import me.shedaniel.clothconfig2.impl.builders.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;

public class ConfigBuilder {
    private final List<ConfigCategory> categories = new ArrayList<>();
    private Screen parent;
    private Component title;
    private Runnable savingRunnable = () -> { };

    public static ConfigBuilder create() { return new ConfigBuilder(); }
    public ConfigBuilder setParentScreen(Screen parent) { this.parent = parent; return this; }
    public ConfigBuilder setTitle(Component title) { this.title = title; return this; }

    public ConfigCategory getOrCreateCategory(Component name) {
        for (ConfigCategory c : categories) if (c.name.getString().equals(name.getString())) return c;
        ConfigCategory category = new ConfigCategory(name);
        categories.add(category);
        return category;
    }

    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }
    /**
     * Returns nothing here, while Cloth Config's returns the builder so calls can be chained.
     */
    public void setSavingRunnable(Runnable savingRunnable) { this.savingRunnable = savingRunnable; }
    public Screen build() { return new ConfigScreen(this); }

    public static class ConfigScreen extends Screen {
        public final List<FieldBuilder<?>> fields = new ArrayList<>();
        private final ConfigBuilder builder;

        ConfigScreen(ConfigBuilder builder) {
            super(builder.title);
            this.builder = builder;
            builder.categories.forEach(c -> c.forEach(fields::addAll));
        }

        @Override
        public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
            int n = 0, y = 20;
            for (ConfigCategory category : builder.categories) {
                for (SubCategoryBuilder sub : category) {
                    graphics.m_280056_(f_96547_, sub.title.getString(), 10, y += 12, 0xFFFFFF, false);
                    for (FieldBuilder<?> f : sub) {
                        graphics.m_280056_(f_96547_, ++n + ". " + f.label.getString() + ": " + f.text, 20, y += 12, 0xFFFFFF, false);
                    }
                }
            }
            super.m_88315_(graphics, mouseX, mouseY, partialTick);
        }

        public void save() {
            if (fields.stream().anyMatch(f -> f.value() == null)) return;
            fields.forEach(FieldBuilder::save);
            builder.savingRunnable.run();
            Minecraft.m_91087_().m_91152_(builder.parent);
        }
    }
}
