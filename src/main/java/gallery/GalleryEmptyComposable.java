/*
 * Stateless singleton whose render emits no content. It either calls composer.C() when the low two
 * bits of changed equal 2 and composer.w() is true, or it only runs the paired trace calls. invoke
 * unboxes the int argument and always returns i0_2.a.
 */
package gallery;

import app.kotlin.i0_2;

import i1.m_2;
import i1.w_2;

final class GalleryEmptyComposable implements ni.p_2 {
    public static final GalleryEmptyComposable INSTANCE = new GalleryEmptyComposable();

    GalleryEmptyComposable() {
    }

    public final void render(m_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.w()) {
            composer.C();
        } else {
            if (w_2.L()) {
                w_2.U(972947695, changed, -1, "de.mellatec.android.ui.gallery.ComposableSingletons$GalleryFragmentKt.lambda-1.<anonymous> (GalleryFragment.kt:120)");
            }
            if (w_2.L()) {
                w_2.T();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((m_2) obj, ((Number) obj2).intValue());
        return i0_2.a;
    }
}
