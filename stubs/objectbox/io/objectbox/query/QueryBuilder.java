// In-memory stand-in for ObjectBox on Arm, where no native ObjectBox library is served.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.Map;
import java.util.function.Predicate;

public class QueryBuilder<T> {
    public enum StringOrder {
        CASE_INSENSITIVE,
        CASE_SENSITIVE
    }

    private final Box<T> box;
    private Predicate<Map<Integer, Object>> where;
    private Property<T> order;
    private boolean descending;

    /** Starts a query over the box; a null condition matches every object. */
    public QueryBuilder(Box<T> box, QueryCondition<T> condition) {
        this.box = box;
        this.where = condition == null ? row -> true : (RowCondition<T>) condition;
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        where = where.and(row -> row.get(property.id) instanceof String
                && (order == StringOrder.CASE_INSENSITIVE
                ? value.equalsIgnoreCase((String) row.get(property.id))
                : value.equals(row.get(property.id))));
        return this;
    }

    /** Sorts the results ascending by the property; equal values keep their id order. */
    public QueryBuilder<T> order(Property<T> property) {
        // Replaces the sort and keeps an earlier descending flag; ObjectBox adds each call as a
        // further key.
        order = property;
        return this;
    }

    /** Sorts the results descending by the property. */
    public QueryBuilder<T> orderDesc(Property<T> property) {
        order = property;
        descending = true;
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, where, order, descending);
    }
}
