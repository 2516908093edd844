// In-memory stand-in for ObjectBox on Arm, where no native ObjectBox library is served.
package io.objectbox;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class BoxStoreBuilder {
    private final byte[] model;
    private final Map<Class<?>, EntityInfo<?>> entities = new LinkedHashMap<>();

    /** Takes the model that ModelBuilder.build() wrote. */
    public BoxStoreBuilder(byte[] model) {
        if (model == null) throw new IllegalArgumentException("Model may not be null");
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.put(entityInfo.getEntityClass(), entityInfo);
    }

    /** The store is kept in memory, so the context picks no directory. */
    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) throw new NullPointerException("Context may not be null");
        return this;
    }

    /** The store is kept in memory, so the name picks no directory. */
    public BoxStoreBuilder name(String name) {
        return this;
    }

    /** Opens an empty store once every entity and property id agrees with the model. */
    public BoxStore build() {
        Map<String, Integer> ids = new HashMap<>();
        for (String line : new String(model, StandardCharsets.UTF_8).split("\n")) {
            String[] pair = line.split("=");
            if (pair.length == 2) ids.put(pair[0], Integer.valueOf(pair[1]));
        }
        for (EntityInfo<?> info : entities.values()) {
            String name = info.getDbName();
            check(ids.get(name), info.getEntityId(), name);
            for (Property<?> property : info.getAllProperties()) {
                check(ids.get(name + "." + property.name), property.id, name + "." + property.name);
            }
        }
        return new BoxStore(entities);
    }

    private static void check(Integer modelId, int id, String name) {
        if (modelId == null || modelId != id) {
            throw new IllegalStateException(name + " has id " + id + ", the model " + modelId);
        }
    }
}
