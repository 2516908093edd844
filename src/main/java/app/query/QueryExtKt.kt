package app.query

import io.objectbox.query.QueryCondition

/**
 * 查询
 */
inline fun <T> QueryCondition<T>.and2(queryCondition: QueryCondition<T>): QueryCondition<T> {
    // Delegates straight to and on this condition and returns that result unchanged.
    return this.and(queryCondition)
}
