// Stand-in for Minecraft 1.20.1's SkinOptionsScreen (class_440): Options > Skin Customization, here
// with its Done button only.
package net.minecraft;

public class class_440 extends class_4667 {
    public class_440(class_437 parent, class_315 options) {
        super(parent, options, class_2561.method_43470("Skin Customization"));
    }

    @Override
    protected void method_25426() {
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> this.method_25419())
            .method_46434(this.field_22789 / 2 - 100, this.field_22790 / 6 + 168, 200, 20).method_46431());
    }
}
