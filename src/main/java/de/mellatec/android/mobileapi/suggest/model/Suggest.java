/*
 * Base for suggestions: a name and a long timestamp with setters, while each subclass supplies its
 * own type string through getType.
 */
package de.mellatec.android.mobileapi.suggest.model;

public abstract class Suggest {

    private String name;
    private long timestamp;

    public final String getName() {
        return name;
    }

    public abstract String getType();

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
