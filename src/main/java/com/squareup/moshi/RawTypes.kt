package com.squareup.moshi

import java.lang.reflect.Type

/**
 * Returns the raw type of `type`. For example, the raw type of `List<? extends String>`
 * is `List.class`.
 */
val Type.rawType: Class<*> get() = Types.getRawType(this)
