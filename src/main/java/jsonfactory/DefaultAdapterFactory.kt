package jsonfactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * The last of JsonUtils' own factories: it claims no type, so every type without a generated or
 * registered adapter keeps Moshi's standard one.
 */
class DefaultAdapterFactory : JsonAdapter.Factory {
    /**
     * Returning null passes the type on to the next factory.
     */
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? = null
}
