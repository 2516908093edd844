// In-memory stand-in for ObjectBox on Arm, where no native ObjectBox library is served.
package io.objectbox.query;

import java.util.Map;
import java.util.function.Predicate;

/** Tests a stored row: its values by property id. */
public final class RowCondition<T> implements PropertyQueryCondition<T>, Predicate<Map<Integer, Object>> {
    private final Predicate<Map<Integer, Object>> test;

    public RowCondition(Predicate<Map<Integer, Object>> test) {
        this.test = test;
    }

    @Override
    public boolean test(Map<Integer, Object> row) {
        return test.test(row);
    }

    @Override
    public QueryCondition<T> and(QueryCondition<T> queryCondition) {
        return new RowCondition<>(test.and((RowCondition<T>) queryCondition));
    }
}
