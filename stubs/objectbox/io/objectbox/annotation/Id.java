// In-memory stand-in for ObjectBox on Arm, where no native ObjectBox library is served.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Id {
    /** True lets the app choose the id; 0 still asks the store for a new one. */
    boolean assignable() default false;
}
