// Stand-in for Minecraft 1.20.1's GameOptionsScreen (class_4667): an options screen that returns to
// its parent.
package net.minecraft;

public class class_4667 extends class_437 {
    protected final class_437 parent;

    public class_4667(class_437 parent, class_315 options, class_2561 title) {
        super(title);
        this.parent = parent;
    }

    @Override
    public void method_25419() {
        class_310.method_1551().method_1507(parent);
    }
}
