package app.property

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.e_2
import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.descriptors.n0_2
import kotlin.reflect.jvm.internal.impl.descriptors.r0_2

/**
 * 属性Get
 */
class PropertyGetterDescriptor(
        ownerDescriptor: d_2,
        private val getterMethod: r0_2,
        private val setter: r0_2?,
        private val overriddenProperty: n0_2
) : PropertyDescriptor(
        ownerDescriptor, e_2.b0.b(), getterMethod.i(), getterMethod.visibility,
        setter != null, overriddenProperty.name, getterMethod.source,
        null, CallableMemberDescriptor.Kind.DECLARATION, false, null
)
