// In-memory stand-in for ObjectBox on Arm, where no native ObjectBox library is served.
package io.objectbox;

import io.objectbox.converter.PropertyConverter;
import io.objectbox.query.QueryBuilder;
import io.objectbox.query.QueryCondition;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

/**
 * Keeps the objects of one entity as rows (values by property id) in id order. A put goes through
 * the entity's generated Cursor, whose collect calls hand the values to this box; a read builds a
 * fresh object with the no-arg constructor and sets each field named by its Property (a value
 * stored as null reads back as null).
 */
public class Box<T> {
    private static final Map<Long, Box<?>> PUTTING = new ConcurrentHashMap<>();
    private static final AtomicLong HANDLES = new AtomicLong();

    private final BoxStore store;
    private final EntityInfo<T> info;
    private final long handle = HANDLES.incrementAndGet();
    private final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
    private Map<Integer, Object> pending;
    private long lastId;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    /** Stores the object under its id, or under a new one when its id is 0, and returns the id. */
    public synchronized long put(T entity) {
        Cursor<T> cursor = info.getCursorFactory().createCursor(new Transaction(), handle, store);
        PUTTING.put(handle, this);
        try {
            return cursor.put(entity);
        } finally {
            PUTTING.remove(handle);
        }
    }

    public void put(Collection<T> entities) {
        // Each object is stored under its own lock, so a concurrent find can see part of the
        // collection. ObjectBox puts a collection in one transaction.
        for (T entity : entities) put(entity);
    }

    public synchronized void remove(Collection<T> entities) {
        for (T entity : entities) rows.remove(info.getIdGetter().getId(entity));
    }

    public synchronized void removeAll() {
        rows.clear();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this, null);
    }

    public QueryBuilder<T> query(QueryCondition<T> queryCondition) {
        return new QueryBuilder<>(this, queryCondition);
    }

    /** The objects whose rows match, sorted by the order property if one is given. */
    public synchronized List<T> find(Predicate<Map<Integer, Object>> where, Property<T> order) {
        List<Map<Integer, Object>> hits = new ArrayList<>();
        for (Map<Integer, Object> row : rows.values()) if (where.test(row)) hits.add(row);
        if (order != null) hits.sort(Comparator.comparing(row -> row.get(order.id), Box::compare));
        List<T> result = new ArrayList<>();
        for (Map<Integer, Object> row : hits) result.add(read(row));
        return result;
    }

    /** Flag 1 starts an object's values, flag 2 stores them and returns the id; 0 ids are skipped. */
    static long collect(long handle, long key, int flags, Object... idsAndValues) {
        return PUTTING.get(handle).collect(key, flags, idsAndValues);
    }

    private long collect(long key, int flags, Object[] idsAndValues) {
        if ((flags & 1) != 0) pending = new HashMap<>();
        for (int i = 0; i < idsAndValues.length; i += 2) {
            int id = (Integer) idsAndValues[i];
            if (id != 0) pending.put(id, idsAndValues[i + 1]);
        }
        if ((flags & 2) == 0) return 0;
        long id = key != 0 ? key : lastId + 1;
        lastId = Math.max(lastId, id);
        pending.put(info.getIdProperty().id, id);
        rows.put(id, pending);
        pending = null;
        return id;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private T read(Map<Integer, Object> row) {
        try {
            Constructor<T> constructor = info.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (Property<T> property : info.getAllProperties()) {
                Object value = row.get(property.id);
                if (property.converterClass != null) {
                    PropertyConverter converter = property.converterClass.getDeclaredConstructor().newInstance();
                    value = converter.convertToEntityProperty(value);
                }
                Field field = field(info.getEntityClass(), property.name);
                if (value == null && field.getType().isPrimitive()) continue;
                field.setAccessible(true);
                field.set(entity, fit(value, field.getType()));
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + info.getEntityName(), e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(type.getName() + "." + name);
    }

    /** Numbers are stored in the collect slots' types (booleans as 1 or 0) and fitted to the field. */
    private static Object fit(Object value, Class<?> type) {
        if (!(value instanceof Number)) return value;
        Number n = (Number) value;
        if (type == boolean.class || type == Boolean.class) return n.longValue() != 0;
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == long.class || type == Long.class) return n.longValue();
        if (type == float.class || type == Float.class) return n.floatValue();
        if (type == double.class || type == Double.class) return n.doubleValue();
        return value;
    }

    /** Nulls first, strings ignoring case, numbers by value. */
    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof String) return String.CASE_INSENSITIVE_ORDER.compare((String) a, (String) b);
        return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
    }
}
