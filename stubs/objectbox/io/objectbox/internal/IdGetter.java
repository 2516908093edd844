// In-memory stand-in for ObjectBox on Arm, where no native ObjectBox library is served.
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
