/*
 * Floating action menu for a CoordinatorLayout that attaches its own Behavior through the class
 * annotation. The view offsets itself during measurement and ignores touches on its own area. The
 * nested Behavior reacts to dependent views: Snackbar layouts drive a vertical offset, and an
 * AppBarLayout's visible bottom decides whether the menu is shown or hidden. The Behavior keeps
 * state per instance: whether a hide animation is running, a reused bounds rectangle, and the last
 * Snackbar offset applied, which later updates compare against.
 */
package android.support.design.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar$SnackbarLayout;

import de.mellatec.android.R;

import h.g.m.u;
import h.g.m.y;
import h.g.m.z;

import i.b.a.c.m.a;

import java.util.List;

import net.i2p.android.ext.floatingactionbutton.FloatingActionsMenu;

@CoordinatorLayout.d(SupportFloatingActionsMenu.Behavior.class)
public class SupportFloatingActionsMenu extends FloatingActionsMenu {
    public SupportFloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The block runs only while translationY is exactly 0. The division is integer: with a
        // measured height of 300 px, an expand button of 100 px and a shadow radius of 10 px, the
        // value is (300 - 100 + 10) / 2 = 105.
        if(getTranslationY() == 0) {
            View expand_button = findViewById(R.id.fab_expand_menu_button);

            // Shift down by half the height above the expand button, plus the shadow radius
            int shadow_radius = getResources().getDimensionPixelSize(R.dimen.fab_shadow_radius);
            u.E0(this, (getMeasuredHeight() - expand_button.getMeasuredHeight() + shadow_radius) / 2);
        }
    }

    /**
     * Disable all touch events on the menu itself.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means the menu itself never consumes a touch, so events on its empty
        // area reach the views beneath it.
        return false;
    }

    public static class Behavior extends CoordinatorLayout.c<SupportFloatingActionsMenu> {
        /**
         * True from the start of a hide animation until it ends or is cancelled, so repeated app
         * bar updates do not restart the hide.
         */
        private boolean animatingHide;
        /**
         * Allocated on the first app bar update and reused for each later one.
         */
        private Rect appBarBounds;
        /**
         * Last offset applied for Snackbars. It starts at 0, and each newly computed offset is
         * compared with it so that an unchanged value causes no work.
         */
        private float snackbarOffset;

        @Override
        public boolean e(CoordinatorLayout parent, SupportFloatingActionsMenu child, View dependency) {
            // Matches only Snackbar layouts; app bar views are not matched here.
            return dependency instanceof Snackbar$SnackbarLayout;
        }

        private void showMenu(SupportFloatingActionsMenu menu) {
            // Visibility is set before the animator runs, because a completed hide leaves the menu
            // GONE and it would otherwise not appear.
            menu.setVisibility(View.VISIBLE);
            y animator = u.d(menu);
            animator.a(1);
            animator.e((Interpolator) a.b);
            animator.l();
            animator.f(null);
            animator.j();
        }

        private void hideMenu(final SupportFloatingActionsMenu menu) {
            y animator = u.d(menu);
            animator.a(0);
            animator.e((Interpolator) a.b);
            animator.l();
            // This listener keeps animatingHide in step with the animation. Only a completed hide
            // sets the menu GONE, so a cancelled hide leaves it VISIBLE.
            animator.f(new z() {
                @Override
                public void onAnimationStart(View view) {
                    animatingHide = true;
                }

                @Override
                public void onAnimationEnd(View view) {
                    animatingHide = false;
                    menu.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(View view) {
                    animatingHide = false;
                }
            });
            animator.j();
        }

        /**
         * The offset starts at 0 and keeps the minimum over matching Snackbars, so the result is 0
         * or negative, and 0 when none match. For example, a Snackbar whose u.K value is 0 and
         * whose height is 48 px gives -48.
         */
        private float getOffsetForSnackbars(CoordinatorLayout layout, SupportFloatingActionsMenu child) {
            // Offset above any overlapping Snackbars

            List<View> dependencies = layout.m(child);
            final int count = dependencies.size();

            float translationY = 0;
            for(int index = 0; index < count; index++) {
                View dependency = dependencies.get(index);
                if(dependency instanceof Snackbar$SnackbarLayout && layout.g(child, dependency)) {
                    translationY = Math.min(translationY, u.K(dependency) - dependency.getHeight());
                }
            }

            return translationY;
        }

        /**
         * Work happens only when the offset differs from the stored one. A change equal to the
         * dependency's height takes the animator path and any other change the direct path. For
         * example, stored 0 and new -48 with a 48 px Snackbar uses the animator.
         */
        private void updateTranslation(CoordinatorLayout layout, SupportFloatingActionsMenu child, View dependency) {
            float translationY = getOffsetForSnackbars(layout, child);
            if(translationY != snackbarOffset) {
                u.d(child).b();

                if(Math.abs(translationY - snackbarOffset) == dependency.getHeight()) {
                    y animator = u.d(child);
                    animator.k(translationY);
                    animator.e((Interpolator) a.b);
                    animator.f(null);
                } else {
                    u.E0(child, translationY);
                }

                // Stored in both branches so the next call measures its change against this
                // offset.
                snackbarOffset = translationY;
            }
        }

        /**
         * Snackbar changes recompute the offset. For an AppBarLayout, a bottom at or below its
         * minimum visible height hides the menu, unless a hide is running or the menu is already
         * not VISIBLE; a bottom above it shows the menu if it is not VISIBLE. Always returns
         * false.
         */
        @Override
        public boolean h(CoordinatorLayout parent, SupportFloatingActionsMenu child, View dependency) {
            if(dependency instanceof Snackbar$SnackbarLayout) {
                updateTranslation(parent, child, dependency);
            } else if(dependency instanceof AppBarLayout) {
                AppBarLayout appBarLayout = (AppBarLayout)dependency;
                if(appBarBounds == null) {
                    appBarBounds = new Rect();
                }

                final Rect rect = appBarBounds;
                androidx.coordinatorlayout.widget.b.a(parent, dependency, rect);
                if(rect.bottom <= appBarLayout.getMinimumHeightForVisibleOverlappingContent()) {
                    if(!animatingHide && child.getVisibility() == View.VISIBLE) {
                        hideMenu(child);
                    }
                } else {
                    if(child.getVisibility() != View.VISIBLE) {
                        showMenu(child);
                    }
                }

            }

            return false;
        }
    }
}
