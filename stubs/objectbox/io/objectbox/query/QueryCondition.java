// In-memory stand-in for ObjectBox on Arm, where no native ObjectBox library is served.
package io.objectbox.query;

public interface QueryCondition<T> {
    /** Both this and the other condition must hold. */
    QueryCondition<T> and(QueryCondition<T> queryCondition);
}
