/*
 * Describes the UserReview entity to ObjectBox. It gives the entity name and id, fifteen
 * properties with their positions, model ids and Java types, the primary key, the cursor factory
 * and the id getter. UserReviewCursor reads the model ids from here to tag each value it writes.
 * Static fields are initialised in declaration order, and that order matters: instance has to
 * exist before any Property is built.
 */
package de.mellatec.android.cachedata.model;

import io.objectbox.Property;

import java.util.Date;

public final class UserReviewEntityInfo implements io.objectbox.EntityInfo {
    public static final Class entityClass = UserReview.class;
    public static final io.objectbox.internal.CursorFactory cursorFactory = new UserReviewCursor.UserReviewCursorFactory();
    static final UserReviewIdGetter idGetter = new UserReviewIdGetter();
    /**
     * Must stay above the Property fields, since each Property takes it as its entity. Placed
     * lower, they would receive null.
     */
    public static final UserReviewEntityInfo instance = new UserReviewEntityInfo();
    /**
     * The first number is the position in allProperties and the second is the model id.
     */
    public static final Property<UserReview> orderProperty = new Property<>(instance, 0, 1, Integer.class, "order");
    public static final Property<UserReview> createdProperty = new Property<>(instance, 1, 2, long.class, "created");
    public static final Property<UserReview> updatedProperty = new Property<>(instance, 2, 3, long.class, "updated");
    public static final Property<UserReview> idProperty = new Property<>(instance, 3, 4, long.class, "id", true, "id");
    public static final Property<UserReview> commentProperty = new Property<>(instance, 4, 5, String.class, "comment");
    /**
     * Declared as Date. UserReviewCursor writes it as epoch milliseconds.
     */
    public static final Property<UserReview> creationDateProperty = new Property<>(instance, 5, 6, Date.class, "creationDate");
    public static final Property<UserReview> creationDateDisplayProperty = new Property<>(instance, 6, 7, String.class, "creationDateDisplay");
    /**
     * Here the two numbers differ. externalUrl is at position 7 but has model id 15, and the
     * cursor tags the value with 15 because it reads .id.
     */
    public static final Property<UserReview> externalUrlProperty = new Property<>(instance, 7, 15, String.class, "externalUrl");
    public static final Property<UserReview> headlineProperty = new Property<>(instance, 8, 8, String.class, "headline");
    /**
     * helpfulPercent (13), helpfulVotes (14), rating (9), source (11) and userName (10) likewise
     * have model ids unrelated to their positions.
     */
    public static final Property<UserReview> helpfulPercentProperty = new Property<>(instance, 9, 13, Integer.class, "helpfulPercent");
    public static final Property<UserReview> helpfulVotesProperty = new Property<>(instance, 10, 14, Integer.class, "helpfulVotes");
    public static final Property<UserReview> ratingProperty = new Property<>(instance, 11, 9, Float.class, "rating");
    public static final Property<UserReview> sourceProperty = new Property<>(instance, 12, 11, String.class, "source");
    public static final Property<UserReview> userNameProperty = new Property<>(instance, 13, 10, String.class, "userName");
    /**
     * Integer.TYPE is primitive int, so pageNo cannot be null and the cursor always writes it.
     */
    public static final Property<UserReview> pageNoProperty = new Property<>(instance, 14, 12, Integer.TYPE, "pageNo");
    /**
     * Array order follows each property's first number, 0 to 14.
     */
    public static final Property[] allProperties = {orderProperty, createdProperty, updatedProperty, idProperty, commentProperty, creationDateProperty, creationDateDisplayProperty, externalUrlProperty, headlineProperty, helpfulPercentProperty, helpfulVotesProperty, ratingProperty, sourceProperty, userNameProperty, pageNoProperty};
    public static final Property primaryKeyProperty = idProperty;

    /**
     * Casts the untyped object to UserReview and returns its id. Any other type throws
     * ClassCastException.
     */
    static final class UserReviewIdGetter implements io.objectbox.internal.IdGetter {
        @Override
        public long getId(Object object) {
            return getId((UserReview) object);
        }

        public long getId(UserReview entity) {
            return entity.getId();
        }
    }

    @Override
    public io.objectbox.internal.CursorFactory getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public String getEntityName() {
        return "UserReview";
    }

    @Override
    public int getEntityId() {
        // Entity id in the store's model, which must match the stored schema.
        return 28;
    }

    @Override
    public io.objectbox.internal.IdGetter getIdGetter() {
        return idGetter;
    }

    @Override
    public Property[] getAllProperties() {
        return allProperties;
    }

    @Override
    public io.objectbox.Property getIdProperty() {
        return primaryKeyProperty;
    }

    @Override
    public Class getEntityClass() {
        return entityClass;
    }

    @Override
    public String getDbName() {
        // Stored name, the same as the entity name.
        return "UserReview";
    }
}
