// Stand-in for Minecraft 1.20.1's NbtCompound (class_2487): named values with NBT's defaults for
// absent keys.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    /**
     * Only a stored Integer reads back, so a long or byte gives 0 here, where NBT converts any
     * number.
     */
    public int method_10550(String key) {
        return values.get(key) instanceof Integer value ? value : 0;
    }

    public boolean method_10577(String key) {
        return values.get(key) instanceof Boolean value && value;
    }

    public long method_10537(String key) {
        return values.get(key) instanceof Long value ? value : 0L;
    }

    public String method_10558(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    public class_2487 getCompound(String key) {
        return values.get(key) instanceof class_2487 value ? value : new class_2487();
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }

    public void method_10544(String key, long value) {
        values.put(key, value);
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public void putCompound(String key, class_2487 value) {
        values.put(key, value);
    }

    public Iterable<String> getKeys() {
        return values.keySet();
    }
}
