// Stand-in for Minecraft 1.20.1's PlayerAdvancementTracker (class_2985): a player's progress, with
// the announcement once an advancement is done.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2985 {
    private final class_3222 owner;
    private final Map<class_161, class_167> progress = new HashMap<>();

    public class_2985(class_3222 owner) {
        this.owner = owner;
    }

    public class_167 method_12882(class_161 advancement) {
        return progress.computeIfAbsent(advancement, key -> new class_167(key.getCriteria()));
    }

    public boolean method_12878(class_161 advancement, String criterion) {
        class_167 current = method_12882(advancement);
        boolean wasDone = current.method_740();
        if (!current.obtain(criterion)) {
            return false;
        }
        if (!wasDone && current.method_740()) {
            Console.print("all", owner.getNameString() + " has made the advancement [" + advancement.getTitle() + "] (" + advancement + ")");
        }
        return true;
    }
}
