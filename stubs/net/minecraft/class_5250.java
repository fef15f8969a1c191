// Stand-in for Minecraft 1.20.1's MutableText (class_5250): plain text that can be appended to.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final StringBuilder content;

    public class_5250(String content) {
        this.content = new StringBuilder(content);
    }

    public class_5250 method_10852(class_2561 text) {
        content.append(text.getString());
        return this;
    }

    // Colours are not shown on the console, so the text stays as it is.
    public class_5250 method_27692(class_124 formatting) {
        return this;
    }

    @Override
    public String getString() {
        return content.toString();
    }
}
