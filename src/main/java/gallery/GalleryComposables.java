/*
 * Builds two ni.p_2 values once, at class initialization, by passing each singleton to i_2.c with
 * the same integer key that its render trace uses. The getters hand back those same instances on
 * every call.
 */
package gallery;

import q1.i_2;

public final class GalleryComposables {
    public static final GalleryComposables INSTANCE = new GalleryComposables();

    private static ni.p_2 emptyComposable = i_2.c(972947695, false, GalleryEmptyComposable.INSTANCE);

    private static ni.p_2 backButtonComposable = i_2.c(-1197854707, false, GalleryBackButtonComposable.INSTANCE);

    public final ni.p_2 getEmptyComposable() {
        return emptyComposable;
    }

    public final ni.p_2 getBackButtonComposable() {
        return backButtonComposable;
    }
}
