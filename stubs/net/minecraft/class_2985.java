// Stand-in for Minecraft 1.20.1's PlayerAdvancementTracker (class_2985): a player's progress, with
// the announcement once an advancement is done.
package net.minecraft;

import java.util.Map;

public class class_2985 {
    private final class_3222 owner;
    private final Map<String, class_167> progress;

    public class_2985(class_3222 owner) {
        this.owner = owner;
        this.progress = owner.method_5682().getAdvancementProgress(owner.method_5667());
    }

    public class_167 method_12882(class_161 advancement) {
        return progress.computeIfAbsent(advancement.toString(), key -> new class_167(advancement.getCriteria()));
    }

    public boolean method_12878(class_161 advancement, String criterion) {
        class_167 current = method_12882(advancement);
        boolean wasDone = current.method_740();
        if (!current.obtain(criterion)) {
            return false;
        }
        // Announces every completed advancement, without Minecraft's checks of the display's
        // announce flag and the announceAdvancements rule.
        if (!wasDone && current.method_740()) {
            Console.print("all", owner.getNameString() + " has made the advancement [" + advancement.getTitle() + "] (" + advancement + ")");
        }
        return true;
    }
}
