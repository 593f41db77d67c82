/*
 * Base class that stamps creation and update times at construction and carries an optional,
 * nullable order value for subclasses.
 */
package de.mellatec.android.userdata.model;

public abstract class TrackedEntity {
    private final long created;
    private long updated;
    private Integer order;

    protected TrackedEntity() {
        // Two separate clock reads, so updated can be slightly later than created.
        created = System.currentTimeMillis();
        updated = System.currentTimeMillis();
    }

    public final Integer getOrder() {
        return order;
    }

    public final void setOrder(Integer order) {
        this.order = order;
    }

    public final long getCreated() {
        return created;
    }

    public final long getUpdated() {
        return updated;
    }
}
