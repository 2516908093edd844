/*
 * Contract for recording name lookups by file, position, scope and name, with isEnabled telling
 * callers whether tracking is active. The nested DisabledLookupTracker ignores every lookup and
 * always reports itself disabled.
 */
package app.lookup

import kotlin.reflect.jvm.internal.impl.incremental.components.Position
import kotlin.reflect.jvm.internal.impl.incremental.components.ScopeKind

/**
 * 查找追踪器
 */

public interface LookupTracker {
    object DisabledLookupTracker : LookupTracker {
        override fun trackLookup(
                filePath: String,
                position: Position,
                scopeFqName: String,
                scopeKind: ScopeKind,
                name: String
        ) {

        }

        override val isEnabled: Boolean
            get() = false
    }

    val isEnabled: Boolean

    fun trackLookup(
            filePath: String,
            position: Position,
            scopeFqName: String,
            scopeKind: ScopeKind,
            name: String
    )
}
