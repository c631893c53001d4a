// Stand-in for Cloth Config's ConfigCategory.
package me.shedaniel.clothconfig2.api;

import java.util.*;
import me.shedaniel.clothconfig2.impl.builders.*;
import net.minecraft.network.chat.*;

public class ConfigCategory extends ArrayList<SubCategoryBuilder> {
    final Component name;

    ConfigCategory(Component name) { this.name = name; }
    /**
     * Returns nothing in this stub, unlike Cloth Config, whose addEntry returns the category so
     * calls can be chained.
     */
    public void addEntry(SubCategoryBuilder entry) { add(entry); }
}
