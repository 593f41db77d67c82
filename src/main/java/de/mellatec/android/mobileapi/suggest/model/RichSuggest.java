/*
 * Adds an id and an image string to the named, timestamped suggestion, and leaves the type to
 * subclasses.
 */
package de.mellatec.android.mobileapi.suggest.model;

public abstract class RichSuggest extends Suggest {

    private String id;
    private String image;

    public final String getId() {
        return id;
    }

    public final String getImage() {
        return image;
    }

    public final void setId(String str) {
        id = str;
    }

    public final void setImage(String str) {
        image = str;
    }
}
