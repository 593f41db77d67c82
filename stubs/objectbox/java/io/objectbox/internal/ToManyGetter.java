// A plain stand-in for ObjectBox's Java API (io.objectbox:objectbox-java), built only where ObjectBox's
// native library is not served (Linux Arm64, or -Dobjectbox.standin); see README.md.
package io.objectbox.internal;

import java.util.List;

/** Reads an entity's to-many relation. */
public interface ToManyGetter<SOURCE, TARGET> extends java.io.Serializable {
    List<TARGET> getToMany(SOURCE entity);
}
