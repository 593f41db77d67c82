/*
 * Base for stored entities: creation and update times start as the construction time in epoch
 * milliseconds, and the sort order stays null until set.
 */
package de.mellatec.android.cachedata.model;

public abstract class TimestampedEntity {
    private final long created = System.currentTimeMillis();
    private Integer order;
    private long updated = System.currentTimeMillis();

    public final long getCreated() {
        return this.created;
    }

    public final Integer getOrder() {
        return this.order;
    }

    public final long getUpdated() {
        return this.updated;
    }

    public final void setOrder(Integer order) {
        this.order = order;
    }
}
