/*
 * Builds a size-animation modifier by clipping the incoming modifier to its bounds and then
 * appending a SizeAnimationModifierElement aligned top-start; b fills defaulted arguments before
 * calling a. c returns a static sentinel IntSize, and d is true for any size other than it.
 */
package androidx.compose.animation;

import align.Alignment;

import anim.AnimationSpecs;
import anim.FiniteAnimationSpec;
import anim.VisibilityThresholds;

import draw.ClipModifiers;

import functions.Function2;

import unit.IntSize;

public abstract class a_2 {
  private static final long a;

  static {
    // Integer.MIN_VALUE packed into both halves.
    long l = Integer.MIN_VALUE;
    // The mask strips the sign extension: the long form of Integer.MIN_VALUE is
    // 0xFFFFFFFF80000000, so without it the OR would leave the high half at -1; with it the packed
    // value is 0x8000000080000000.
    a = IntSize.of(l & 0xffffffffL | l << 32);
  }

  public static final androidx.compose.ui.e_2 a(
          androidx.compose.ui.e_2 modifier, FiniteAnimationSpec animationSpec, Function2 finishedListener) {
    return ClipModifiers.clipToBounds(modifier).g(new SizeAnimationModifierElement(animationSpec, Alignment.Companion.topStart(), finishedListener));
  }

  // Replaces each argument whose bit is set in mask with its default.
  public static androidx.compose.ui.e_2 b(
          androidx.compose.ui.e_2 modifier, FiniteAnimationSpec animationSpec, Function2 finishedListener, int mask, Object unused
  ) {
    if ((mask & 1) != 0) {
      animationSpec = AnimationSpecs.spring(0.0F, 400.0F, IntSize.box(VisibilityThresholds.forIntSize(IntSize.Companion)), 1, null);
    }

    if ((mask & 2) != 0) {
      finishedListener = null;
    }

    return a(modifier, animationSpec, finishedListener);
  }

  public static final long c() {
    return a;
  }

  public static final boolean d(long size) {
    return !IntSize.areEqual(size, a);
  }
}
