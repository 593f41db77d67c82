/*
 * Describes the User entity to ObjectBox. A singleton instance supplies the name, entity id,
 * class, cursor factory and id getter, plus five property descriptors. id is the primary key, read
 * by the id getter and aliased as primaryKeyProperty. Static fields initialize in order, so
 * instance exists before the properties built against it.
 */
package de.mellatec.android.userdata.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox helper class for entity {@link User}.
 */
public final class UserEntityInfo implements EntityInfo {

  public final static Class entityClass = User.class;
  public final static CursorFactory cursorFactory = new UserCursor.Factory();
  static final UserIdGetter idGetter = new UserIdGetter();
  public final static UserEntityInfo instance = new UserEntityInfo();


  @Override
  public CursorFactory getCursorFactory() {
    return cursorFactory;
  }

  @Override
  public String getEntityName() {
    return "User";
  }

  @Override
  public int getEntityId() {
    return 9;
  }

  @Override
  public IdGetter getIdGetter() {
    return idGetter;
  }

  @Override
  public Property getIdProperty() {
    return primaryKeyProperty;
  }

  @Override
  public Property[] getAllProperties() {
    return allProperties;
  }

  @Override
  public Class getEntityClass() {
    return entityClass;
  }

  @Override
  public String getDbName() {
    return "User";
  }

  final static class UserIdGetter implements IdGetter {
    @Override
    public long getId(Object object) {
      User entity = (User) object;
      // Reads the field behind idProperty; passing anything but a User throws ClassCastException.
      return entity.getId();
    }
  }

  /**
   * Primary key, marked by the true flag and database name; ordinal 0, property id 1.
   */
  public final static Property<User> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");

  /**
   * Primitive long, so an unset value reads as 0 rather than null.
   */
  public final static Property<User> memberIdProperty = new Property<>(instance, 1, 2, long.class, "memberId");

  public final static Property<User> userNameProperty = new Property<>(instance, 2, 3, String.class, "userName");

  public final static Property<User> emailProperty = new Property<>(instance, 3, 4, String.class, "email");

  public final static Property<User> authTokenProperty = new Property<>(instance, 4, 5, String.class, "authToken");

  /**
   * Order must match ordinals 0 to 4 passed above.
   */
  public final static Property[] allProperties = {
      idProperty,
      memberIdProperty,
      userNameProperty,
      emailProperty,
      authTokenProperty
  };

  public final static Property primaryKeyProperty = idProperty;

}
