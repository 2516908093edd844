// In-memory stand-in for ObjectBox on Arm, where no native ObjectBox library is served.
package io.objectbox.query;

/** A condition on one property, as Property's equal, contains and the like return it. */
public interface PropertyQueryCondition<T> extends QueryCondition<T> {
}
