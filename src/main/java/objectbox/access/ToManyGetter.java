package objectbox.access;

import java.io.Serializable;
import java.util.List;

/** Returns the to-many relation list of an entity. */
public interface ToManyGetter extends Serializable {
    /**
     * Extends Serializable, so implementations, including lambdas, must hold only serializable
     * state.
     */
    List getToMany(Object entity);
}
