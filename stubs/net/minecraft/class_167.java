// Stand-in for Minecraft 1.20.1's AdvancementProgress (class_167): which criteria are obtained.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_167 {
    private final List<String> criteria;
    private final Set<String> obtained = new HashSet<>();

    public class_167(List<String> criteria) {
        this.criteria = criteria;
    }

    /**
     * With no criteria this reports done, unlike vanilla, which never counts an empty advancement
     * as done.
     */
    public boolean method_740() {
        return obtained.containsAll(criteria);
    }

    public Iterable<String> method_731() {
        List<String> result = new ArrayList<>(criteria);
        result.removeAll(obtained);
        return result;
    }

    public boolean obtain(String criterion) {
        return criteria.contains(criterion) && obtained.add(criterion);
    }
}
