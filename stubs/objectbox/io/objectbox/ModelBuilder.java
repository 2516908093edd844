// In-memory stand-in for ObjectBox on Arm, where no native ObjectBox library is served.
package io.objectbox;

import java.nio.charset.StandardCharsets;

/** Writes the model as "Entity=id" and "Entity.property=id" lines, which BoxStoreBuilder checks. */
public class ModelBuilder {
    private final StringBuilder model = new StringBuilder();
    private int lastEntityId;
    private int maxEntityId;

    public ModelBuilder lastEntityId(int id, long uid) {
        lastEntityId = id;
        return this;
    }

    /** The model declares no indexes. */
    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    /** The model declares no relations. */
    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public byte[] build() {
        if (maxEntityId > lastEntityId) throw new IllegalStateException("An entity id is above the last entity id");
        return model.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        private final String name;
        private int lastPropertyId;
        private int maxPropertyId;

        EntityBuilder(String name) {
            this.name = name;
        }

        /**
         * The uid is dropped here, unlike ObjectBox, whose model records it beside the id.
         */
        public EntityBuilder id(int id, long uid) {
            maxEntityId = Math.max(maxEntityId, id);
            model.append(name).append('=').append(id).append('\n');
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            lastPropertyId = id;
            return this;
        }

        /** Flags tell the native library how to build objects; the stand-in always uses the no-arg constructor. */
        public EntityBuilder flags(int flags) {
            return this;
        }

        /**
         * The property type is dropped; only names and ids reach the model.
         */
        public PropertyBuilder property(String name, int type) {
            return new PropertyBuilder(this, this.name + "." + name);
        }

        public ModelBuilder entityDone() {
            if (maxPropertyId > lastPropertyId) throw new IllegalStateException(name + " has a property id above its last");
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        private final EntityBuilder entity;
        private final String name;

        PropertyBuilder(EntityBuilder entity, String name) {
            this.entity = entity;
            this.name = name;
        }

        public PropertyBuilder id(int id, long uid) {
            entity.maxPropertyId = Math.max(entity.maxPropertyId, id);
            model.append(name).append('=').append(id).append('\n');
            return this;
        }

        /** Flags (id, not-null) need no handling in memory. */
        public PropertyBuilder flags(int flags) {
            return this;
        }
    }
}
