// Stand-in for Cloth Config's SubCategoryBuilder: a titled list of fields.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.*;
import net.minecraft.network.chat.*;

public class SubCategoryBuilder extends ArrayList<FieldBuilder<?>> {
    public final Component title;

    public SubCategoryBuilder(Component title) { this.title = title; }
    public SubCategoryBuilder build() { return this; }
}
