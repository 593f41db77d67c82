/*
 * Describes one stored entity: its id, names, class, properties, cursor factory and id property,
 * and must be Serializable.
 */
package app.store.builder;

import java.io.Serializable;

public interface EntityInfo extends Serializable {

    int getEntityId();

    String getEntityName();

    String getDbName();

    Class getEntityClass();

    io.objectbox.e_2[] getProperties();

    th.b_2 getCursorFactory();

    th.c_2 getIdProperty();
}
