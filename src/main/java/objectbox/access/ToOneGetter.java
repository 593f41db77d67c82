package objectbox.access;

import io.objectbox.relation.ToOne;

import java.io.Serializable;

/** Returns the {@link ToOne} relation of an entity. */
public interface ToOneGetter extends Serializable {
    /**
     * Extends Serializable, so implementations, including lambdas, must hold only serializable
     * state.
     */
    ToOne getToOne(Object entity);
}
