/*
 * Detects members of Java interfaces that redeclare the Object methods toString, hashCode or
 * equals, using the Kotlin reflection model of Java structure. The extension property first
 * requires an interface as the containing class, then matches the method name and its parameter
 * shape.
 */
package reflect.objects

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMember
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod

private fun isEqualsWithObjectParam(method: JavaMethod): Boolean {
  // Equals qualifies only with exactly one parameter whose type resolves to a class, not a type
  // variable or other type.
  val paramType = method.valueParameters.singleOrNull()?.type as? JavaClassifierType ?: return false
  val classifier = paramType.classifier
  return classifier is JavaClass && classifier.fqName?.asString() == "java.lang.Object"
}

private fun isObjectMethodSignature(method: JavaMethod): Boolean {
  return when (method.name.asString()) {
    "toString", "hashCode" ->
      method.valueParameters.isEmpty()
    "equals" ->
      isEqualsWithObjectParam(method)
    else ->
      false
  }
}

/** Returns true if this is [toString], [hashCode] or [equals] and its containing class is an interface. */
val JavaMember.isObjectMethodOverride: Boolean
  get() = containingClass.isInterface && this is JavaMethod && isObjectMethodSignature(this)
