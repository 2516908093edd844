// In-memory stand-in for ObjectBox on Arm, where no native ObjectBox library is served.
package io.objectbox.kotlin

import io.objectbox.query.QueryCondition

/** Both conditions must hold. */
infix fun <T> QueryCondition<T>.and(queryCondition: QueryCondition<T>): QueryCondition<T> =
    and(queryCondition)
