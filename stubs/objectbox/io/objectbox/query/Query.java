// In-memory stand-in for ObjectBox on Arm, where no native ObjectBox library is served.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Reads the box afresh on every call, so later puts and removes are seen. */
public class Query<T> {
    private final Box<T> box;
    private final Predicate<Map<Integer, Object>> where;
    private final Property<T> order;
    private final boolean descending;

    Query(Box<T> box, Predicate<Map<Integer, Object>> where, Property<T> order, boolean descending) {
        this.box = box;
        this.where = where;
        this.order = order;
        this.descending = descending;
    }

    public List<T> find() {
        List<T> list = box.find(where, order);
        if (descending) Collections.reverse(list);
        return list;
    }

    /** The first match, or null when nothing matches. */
    public T findFirst() {
        List<T> list = find();
        return list.isEmpty() ? null : list.get(0);
    }
}
