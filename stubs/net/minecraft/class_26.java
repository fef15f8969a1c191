// Stand-in for Minecraft 1.20.1's PersistentStateManager (class_26): persistent state kept by id,
// read from the saved NBT the first time it is asked for.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final Map<String, class_18> loaded = new HashMap<>();
    private final Map<String, class_2487> saved;

    public class_26(Map<String, class_2487> saved) {
        this.saved = saved;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> readFunction, Supplier<T> supplier, String id) {
        class_18 state = loaded.get(id);
        if (state == null) {
            state = saved.containsKey(id) ? readFunction.apply(saved.get(id)) : supplier.get();
            loaded.put(id, state);
        }
        return (T) state;
    }

    /**
     * Writes every state marked dirty through its own method_75, as a world save does.
     */
    public Map<String, class_2487> save() {
        Map<String, class_2487> result = new HashMap<>(saved);
        loaded.forEach((id, state) -> {
            if (state.isDirty()) {
                result.put(id, state.method_75(new class_2487()));
            }
        });
        return result;
    }
}
