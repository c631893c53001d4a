// Stand-in for Cloth Config's text and int field builders, also the built field: its typed text.
// No reset button, so no default is kept.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.*;
import net.minecraft.network.chat.*;

public class FieldBuilder<T> {
    public final Component label;
    public String text;
    private final Function<String, T> parse;
    private int min = Integer.MIN_VALUE, max = Integer.MAX_VALUE;
    private Consumer<T> saveConsumer;

    public FieldBuilder(Component label, T value, Function<String, T> parse) {
        this.label = label;
        this.text = String.valueOf(value);
        this.parse = parse;
    }

    public FieldBuilder<T> setDefaultValue(T defaultValue) { return this; }
    public FieldBuilder<T> setMin(int min) { this.min = min; return this; }
    public FieldBuilder<T> setMax(int max) { this.max = max; return this; }
    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) { this.saveConsumer = saveConsumer; return this; }
    /**
     * Tooltips are dropped here; Cloth Config shows them when the field is hovered.
     */
    public FieldBuilder<T> setTooltip(Component... tooltip) { return this; }
    public FieldBuilder<T> build() { return this; }

    public T value() {
        try {
            T value = parse.apply(text);
            return value instanceof Integer i && (i < min || i > max) ? null : value;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public void save() { saveConsumer.accept(value()); }
}
