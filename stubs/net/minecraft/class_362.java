// Stand-in for Minecraft 1.20.1's AbstractParentElement (class_362): holds the child elements.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_362 {
    protected final List<class_364> children = new ArrayList<>();
}
