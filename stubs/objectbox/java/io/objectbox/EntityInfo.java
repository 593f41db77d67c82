// A plain stand-in for ObjectBox's Java API (io.objectbox:objectbox-java), built only where ObjectBox's
// native library is not served (Linux Arm64, or -Dobjectbox.standin); see README.md.
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** Describes one entity class: its name, id, properties, id getter and cursor factory. */
public interface EntityInfo<T> extends java.io.Serializable {
    String getEntityName();
    String getDbName();
    Class<T> getEntityClass();
    int getEntityId();
    Property<T>[] getAllProperties();
    Property<T> getIdProperty();
    IdGetter<T> getIdGetter();
    CursorFactory<T> getCursorFactory();
}
