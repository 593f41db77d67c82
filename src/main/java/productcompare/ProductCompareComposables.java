/*
 * Holds four shared Compose lambda objects for the product compare screen: a back arrow, left and
 * right scroll arrows, and a remove icon. Each lambda field is built once when the class loads,
 * from a fixed integer key and a stateless singleton renderer. The getters return those same
 * objects every time. Each renderer adapts the two-argument invoke into a typed render call that
 * either draws its icon or skips.
 */
package productcompare;

import app.kotlin.i0_2;

import de.mellatec.android.R;

import i1.m_2;
import i1.w_2;

import ni.p_2;

import q1.i_2;

import x0.m1_2;

/**
 * Compose lambda singletons used by ProductCompareFragment.
 */
public final class ProductCompareComposables {

  public static final ProductCompareComposables INSTANCE = new ProductCompareComposables();

  /**
   * The integer passed here matches the key in the renderer's trace call, pairing each lambda with
   * its renderer.
   */
  private static p_2 backButtonLambda = i_2.c(
      1851699955, false, BackButtonComposable.INSTANCE);
  private static p_2 scrollLeftLambda = i_2.c(
      1606398629, false, ScrollLeftComposable.INSTANCE);
  private static p_2 scrollRightLambda = i_2.c(
      -357980260, false, ScrollRightComposable.INSTANCE);
  private static p_2 removeLambda = i_2.c(
      173521087, false, RemoveIconComposable.INSTANCE);

  /**
   * Returns the static instance created at class load, so repeated calls give the same object.
   */
  public p_2 getBackButtonLambda() {
    return backButtonLambda;
  }

  public p_2 getScrollLeftLambda() {
    return scrollLeftLambda;
  }

  public p_2 getScrollRightLambda() {
    return scrollRightLambda;
  }

  public p_2 getRemoveLambda() {
    return removeLambda;
  }

  // Back arrow icon
  static final class BackButtonComposable implements p_2 {
    public static final BackButtonComposable INSTANCE = new BackButtonComposable();

    public final void render(m_2 $composer, int $changed) {
      // Skips drawing only when the low two bits of $changed equal 2 and $composer.w() is true;
      // for example, $changed 6 gives 6 & 3 = 2 and may skip, while $changed 1 gives 1 and always
      // draws.
      if (($changed & 0x3) != 2 || !$composer.w()) {
        {
          // The trace start and end calls are each guarded by w_2.L() and bracket the icon call.
          if (w_2.L()) {
            w_2.U(
                1851699955,
                $changed,
                -1,
                "de.mellatec.android.ui.productcompare.ComposableSingletons$ProductCompareFragmentKt.lambda-1.<anonymous> (ProductCompareFragment.kt:276)");
          }
          m1_2.b(
              z0.a_2.a(y0.a_2.a),
              "Zur\u00fcck",
              null,
              a3.a_2.a(R.color.white, $composer, 6),
              $composer,
              48,
              4);
          if (w_2.L()) {
            w_2.T();
          }
        }
      } else {
        // On the skip path only $composer.C() runs, and no icon call is made.
        $composer.C();
      }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
      // p2 must be a Number; any other type throws ClassCastException before rendering.
      render((m_2) p1, ((Number) p2).intValue());
      // Always returns the same i0_2.a value, whichever branch render took.
      return i0_2.a;
    }
  }

  // Scroll-left arrow icon
  static final class ScrollLeftComposable implements p_2 {
    public static final ScrollLeftComposable INSTANCE = new ScrollLeftComposable();

    public final void render(m_2 $composer, int $changed) {
      // Same skip rule as the back button; only the text and the colour resource differ in its
      // icon call.
      if (($changed & 0x3) != 2 || !$composer.w()) {
        {
          if (w_2.L()) {
            w_2.U(
                1606398629,
                $changed,
                -1,
                "de.mellatec.android.ui.productcompare.ComposableSingletons$ProductCompareFragmentKt.lambda-2.<anonymous> (ProductCompareFragment.kt:839)");
          }
          m1_2.b(
              z0.a_2.a(y0.a_2.a),
              "Nach links",
              null,
              a3.a_2.a(R.color.denim, $composer, 6),
              $composer,
              48,
              4);
          if (w_2.L()) {
            w_2.T();
          }
        }
      } else {
        $composer.C();
      }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
      render((m_2) p1, ((Number) p2).intValue());
      return i0_2.a;
    }
  }

  // Scroll-right arrow icon
  static final class ScrollRightComposable implements p_2 {
    public static final ScrollRightComposable INSTANCE = new ScrollRightComposable();

    public final void render(m_2 $composer, int $changed) {
      if (($changed & 0x3) != 2 || !$composer.w()) {
        {
          if (w_2.L()) {
            w_2.U(
                -357980260,
                $changed,
                -1,
                "de.mellatec.android.ui.productcompare.ComposableSingletons$ProductCompareFragmentKt.lambda-3.<anonymous> (ProductCompareFragment.kt:864)");
          }
          // Unlike the left arrow, the icon argument here comes from z0.b_2 rather than z0.a_2.
          m1_2.b(
              z0.b_2.a(y0.a_2.a),
              "Nach rechts",
              null,
              a3.a_2.a(R.color.denim, $composer, 6),
              $composer,
              48,
              4);
          if (w_2.L()) {
            w_2.T();
          }
        }
      } else {
        $composer.C();
      }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
      render((m_2) p1, ((Number) p2).intValue());
      return i0_2.a;
    }
  }

  // Remove (close) icon
  static final class RemoveIconComposable implements p_2 {
    public static final RemoveIconComposable INSTANCE = new RemoveIconComposable();

    public final void render(m_2 $composer, int $changed) {
      if (($changed & 0x3) != 2 || !$composer.w()) {
        {
          if (w_2.L()) {
            w_2.U(
                173521087,
                $changed,
                -1,
                "de.mellatec.android.ui.productcompare.ComposableSingletons$ProductCompareFragmentKt.lambda-4.<anonymous> (ProductCompareFragment.kt:1052)");
          }
          // This renderer calls m1_2.a with a drawable resource instead of m1_2.b with a z0 value,
          // and tints it with the secondary text colour.
          m1_2.a(
              a3.d_2.c(R.drawable.ico_close, $composer, 6),
              "Entfernen",
              null,
              a3.a_2.a(R.color.gray_secondary_text, $composer, 6),
              $composer,
              48,
              4);
          if (w_2.L()) {
            w_2.T();
          }
        }
      } else {
        $composer.C();
      }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
      // Unboxes the change flags from p2 before delegating, as the other renderers do.
      render((m_2) p1, ((Number) p2).intValue());
      return i0_2.a;
    }
  }
}
