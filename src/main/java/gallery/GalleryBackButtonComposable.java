/*
 * Stateless singleton function of a composer and an int flags value. render checks the low two
 * bits of changed: with changed = 6, 6 & 3 = 2, so if composer.w() is true it calls composer.C()
 * and emits nothing. Otherwise it calls m1_2.b with the text "Zurück" and a color resolved from
 * R.color.colorControlNormal, wrapped in optional trace calls.
 */
package gallery;

import app.kotlin.i0_2;

import de.mellatec.android.R;

import i1.m_2;
import i1.w_2;

import x0.m1_2;

final class GalleryBackButtonComposable implements ni.p_2 {
    public static final GalleryBackButtonComposable INSTANCE = new GalleryBackButtonComposable();

    GalleryBackButtonComposable() {
    }

    public final void render(m_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.w()) {
            composer.C();
        } else {
            if (w_2.L()) {
                w_2.U(-1197854707, changed, -1, "de.mellatec.android.ui.gallery.ComposableSingletons$GalleryFragmentKt.lambda-2.<anonymous> (GalleryFragment.kt:127)");
            }
            m1_2.b(z0.a_2.a(y0.a_2.a), "Zur\u00fcck", null, a3.a_2.a(R.color.colorControlNormal, composer, 6), composer, 48, 4);
            if (w_2.L()) {
                w_2.T();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the second argument is not a Number; the return value is
        // always i0_2.a.
        render((m_2) obj, ((Number) obj2).intValue());
        return i0_2.a;
    }
}
