// In-memory stand-in for ObjectBox on Arm, where no native ObjectBox library is served.
package io.objectbox;

import io.objectbox.converter.PropertyConverter;
import io.objectbox.query.PropertyQueryCondition;
import io.objectbox.query.RowCondition;

import java.io.Serializable;
import java.util.function.Predicate;

/** One property of an entity: its id in the stored rows and the entity field it is read into. */
public class Property<ENTITY> implements Serializable {
    public final int id;
    public final String name;
    final Class<? extends PropertyConverter> converterClass;

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, name, null, null);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
                    String dbName) {
        this(entity, ordinal, id, type, name, isId, dbName, null, null);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
                    String dbName, Class<? extends PropertyConverter> converterClass, Class<?> customType) {
        // This stub keeps only id, name and converterClass, and ignores the rest; ObjectBox's
        // Property also keeps the entity, ordinal, type, dbName and id flag it is given.
        this.id = id;
        this.name = name;
        this.converterClass = converterClass;
    }

    /** Case-sensitive, as ObjectBox compares strings by default. */
    public PropertyQueryCondition<ENTITY> equal(String value) {
        return where(value::equals);
    }

    public PropertyQueryCondition<ENTITY> equal(long value) {
        return where(v -> v instanceof Number && ((Number) v).longValue() == value);
    }

    public PropertyQueryCondition<ENTITY> notEqual(String value) {
        return where(v -> !value.equals(v));
    }

    public PropertyQueryCondition<ENTITY> contains(String value) {
        return where(v -> v instanceof String && ((String) v).contains(value));
    }

    public PropertyQueryCondition<ENTITY> oneOf(String[] values) {
        return where(v -> java.util.Arrays.asList(values).contains(v));
    }

    private PropertyQueryCondition<ENTITY> where(Predicate<Object> test) {
        return new RowCondition<>(row -> test.test(row.get(id)));
    }
}
