// Stand-in for Cloth Config's ConfigEntryBuilder.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.*;
import net.minecraft.network.chat.*;

public class ConfigEntryBuilder {
    public SubCategoryBuilder startSubCategory(Component title) { return new SubCategoryBuilder(title); }
    public FieldBuilder<String> startStrField(Component label, String value) { return new FieldBuilder<>(label, value, text -> text); }
    public FieldBuilder<Integer> startIntField(Component label, int value) { return new FieldBuilder<>(label, value, Integer::valueOf); }
}
