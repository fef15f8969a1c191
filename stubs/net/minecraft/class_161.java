// Stand-in for Minecraft 1.20.1's Advancement (class_161): an id, a title and its criteria.
package net.minecraft;

import java.util.List;

public class class_161 {
    private final class_2960 id;
    private final String title;
    private final List<String> criteria;

    public class_161(class_2960 id, String title, List<String> criteria) {
        this.id = id;
        this.title = title;
        this.criteria = criteria;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getCriteria() {
        return criteria;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
