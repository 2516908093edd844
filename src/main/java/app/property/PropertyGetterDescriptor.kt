package app.property

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaPropertyDescriptor

/**
 * 属性Get
 */
class PropertyGetterDescriptor(
        ownerDescriptor: ClassDescriptor,
        private val getterMethod: SimpleFunctionDescriptor,
        private val setter: SimpleFunctionDescriptor?,
        private val overriddenProperty: PropertyDescriptor
) : JavaPropertyDescriptor(
        ownerDescriptor, (Annotations.Companion as Annotations.Companion).getEMPTY(), getterMethod.modality, getterMethod.visibility,
        setter != null, overriddenProperty.name, getterMethod.source,
        null, CallableMemberDescriptor.Kind.DECLARATION, false, null
)
