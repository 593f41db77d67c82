// A plain stand-in for ObjectBox's Java API (io.objectbox:objectbox-java), built only where ObjectBox's
// native library is not served (Linux Arm64, or -Dobjectbox.standin); see README.md.
package io.objectbox;

import java.nio.charset.StandardCharsets;

/**
 * Writes the model (entities, properties, relations with their ids, uids and flags) as lines of
 * text, a property's own lines indented by two. BoxStore reads the properties' flags from it.
 */
public class ModelBuilder {
    private final StringBuilder model = new StringBuilder();

    private ModelBuilder line(String kind, Object... values) {
        model.append(kind);
        for (Object value : values) {
            model.append(' ').append(value);
        }
        model.append('\n');
        return this;
    }

    public EntityBuilder entity(String name) { line("entity", name); return new EntityBuilder(); }
    public ModelBuilder lastEntityId(int id, long uid) { return line("lastEntityId", id, uid); }
    public ModelBuilder lastIndexId(int id, long uid) { return line("lastIndexId", id, uid); }
    public ModelBuilder lastRelationId(int id, long uid) { return line("lastRelationId", id, uid); }
    public byte[] build() { return model.toString().getBytes(StandardCharsets.UTF_8); }

    public class EntityBuilder {
        public EntityBuilder id(int id, long uid) { line(" id", id, uid); return this; }
        public EntityBuilder lastPropertyId(int id, long uid) { line(" lastPropertyId", id, uid); return this; }
        public EntityBuilder flags(int flags) { line(" flags", flags); return this; }
        public ModelBuilder entityDone() { return line("entityDone"); }

        public PropertyBuilder property(String name, int type) {
            line(" property", name, type);
            return new PropertyBuilder();
        }

        public PropertyBuilder property(String name, String targetEntityName, String virtualTarget, int type) {
            line(" property", name, type, targetEntityName, virtualTarget);
            return new PropertyBuilder();
        }

        public RelationBuilder relation(String name, int id, long uid, int targetEntityId, long targetEntityUid) {
            line(" relation", name, id, uid, targetEntityId, targetEntityUid);
            return new RelationBuilder();
        }
    }

    public class PropertyBuilder {
        public PropertyBuilder id(int id, long uid) { line("  id", id, uid); return this; }
        public PropertyBuilder indexId(int id, long uid) { line("  indexId", id, uid); return this; }
        public PropertyBuilder flags(int flags) { line("  flags", flags); return this; }
    }

    public class RelationBuilder {
    }
}
