// A plain stand-in for ObjectBox's Java API (io.objectbox:objectbox-java), built only where ObjectBox's
// native library is not served (Linux Arm64, or -Dobjectbox.standin); see README.md.
package io.objectbox.internal;

import io.objectbox.relation.ToOne;

/** Reads an entity's to-one relation. */
public interface ToOneGetter<SOURCE, TARGET> extends java.io.Serializable {
    ToOne<TARGET> getToOne(SOURCE entity);
}
