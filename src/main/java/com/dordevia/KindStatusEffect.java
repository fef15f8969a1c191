/*
 * Status effect with a fixed category and the colour value 0xF7A9C4.
 */
package com.dordevia;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class KindStatusEffect extends class_1291 {
    public KindStatusEffect() {
        super(class_4081.field_18271, 0xF7A9C4);
    }
}
