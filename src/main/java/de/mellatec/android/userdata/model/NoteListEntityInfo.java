/*
 * Describes how NoteList is stored by ObjectBox, as constants reached through INSTANCE: seven
 * Property constants, an id getter reading getId, the cursor factory and a to-many list of
 * NotedEntity. Property ids and entity id 4 repeat registerNoteList in ModelSchema, whose property
 * declaration order follows the ordinals here.
 */
package de.mellatec.android.userdata.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class NoteListEntityInfo implements EntityInfo {

    public static final Class<NoteList> __ENTITY_CLASS = NoteList.class;
    public static final CursorFactory __CURSOR_FACTORY = new NoteListCursor.Factory();
    static final NoteListIdGetter __ID_GETTER = new NoteListIdGetter();


    /**
     * As in LastSeenEntityInfo, INSTANCE comes before the Property fields because each of them is
     * constructed with it.
     */
    public static final NoteListEntityInfo INSTANCE = new NoteListEntityInfo();

    public static final Property<NoteList> orderProperty = new Property<>(INSTANCE, 0, 1, Integer.class, "order");

    public static final Property<NoteList> createdProperty = new Property<>(INSTANCE, 1, 2, long.class, "created");

    public static final Property<NoteList> updatedProperty = new Property<>(INSTANCE, 2, 3, long.class, "updated");

    /**
     * Unlike LastSeenEntity, NoteList has a real id property, marked by the true argument and used
     * as __ID_PROPERTY.
     */
    public static final Property<NoteList> idProperty = new Property<>(INSTANCE, 3, 4, long.class, "id", true, "id");

    public static final Property<NoteList> listNameProperty = new Property<>(INSTANCE, 4, 5, String.class, "listName");

    public static final Property<NoteList> userListEntryIdProperty = new Property<>(INSTANCE, 5, 6, Long.class, "userListEntryId");

    public static final Property<NoteList> defaultListProperty = new Property<>(INSTANCE, 6, 7, boolean.class, "defaultList");

    @SuppressWarnings("unchecked")
    public static final Property<NoteList>[] __ALL_PROPERTIES = new Property[]{
        orderProperty,
        createdProperty,
        updatedProperty,
        idProperty,
        listNameProperty,
        userListEntryIdProperty,
        defaultListProperty
    };

    public static final Property<NoteList> __ID_PROPERTY = idProperty;

    /**
     * Casts to NoteList and returns getId, the value behind idProperty; an argument that is not a
     * NoteList throws ClassCastException.
     */
    static final class NoteListIdGetter implements IdGetter {
        @Override
        public long getId(Object o) {
            return getId((NoteList) o);
        }

        public long getId(NoteList object) {
            return object.getId();
        }
    }

    /**
     * To-many relation "notedEntities" to target entity NotedEntity
     */
    public static final RelationInfo<NoteList, NotedEntity> notedEntitiesRelation =
            new RelationInfo(
                    INSTANCE,
                    NotedEntityInfo.instance,
                    new ToManyGetter() {
                        // This relation is a backlink. Besides the getter for
                        // NoteList.notedEntities, it passes NotedEntityInfo.noteListIdProperty and
                        // a getter for NotedEntity.noteList, so the list is resolved from each
                        // NotedEntity's noteListId rather than from a relation id, which is why
                        // registerNoteList has no relation call.
                        public List<NotedEntity> getToMany(NoteList entity) {
                            return entity.notedEntities;
                        }

                        @Override
                        public List getToMany(Object o) {
                            return getToMany((NoteList) o);
                        }
                    },
                    NotedEntityInfo.noteListIdProperty,
                    new ToOneGetter() {
                        // Returns the NotedEntity's own noteList ToOne, whose target id is stored
                        // in noteListId and matched against this NoteList's id.
                        public ToOne<NoteList> getToOne(NotedEntity entity) {
                            return entity.noteList;
                        }

                        @Override
                        public ToOne getToOne(Object o) {
                            return getToOne((NotedEntity) o);
                        }
                    }
            );

    @Override
    public Property[] getAllProperties() {
        // Returns the shared static array, ordered by ordinal from 0 to 6.
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<NoteList> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "NoteList";
    }

    @Override
    public String getDbName() {
        return "NoteList";
    }

    @Override
    public CursorFactory getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * 4 is the entity id from id(4, ...) in registerNoteList.
     */
    @Override
    public int getEntityId() {
        return 4;
    }
}
