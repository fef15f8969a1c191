// Stand-in for Minecraft 1.20.1's SimpleRegistry (class_2370): a registry kept in a map.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2370<T> implements class_2378<T> {
    private final Map<T, class_2960> ids = new HashMap<>();

    @Override
    public void add(class_2960 id, T entry) {
        // A second add of the same entry replaces its id here, where Minecraft's registry rejects
        // duplicates.
        ids.put(entry, id);
    }

    @Override
    public class_2960 getId(T entry) {
        return ids.get(entry);
    }

    @Override
    public T get(String id) {
        for (Map.Entry<T, class_2960> entry : ids.entrySet()) {
            if (entry.getValue().toString().equals(id)) {
                return entry.getKey();
            }
        }
        return null;
    }
}
