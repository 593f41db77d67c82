/*
 * Holds two composable lambdas, each wrapping the Lambda1 or Lambda2 singleton under a fixed key.
 * Both are created once at class initialization and shared through the getters, so callers reuse
 * the same instances.
 */
package ui.baseproduct.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
  public static final ComposableSingletons INSTANCE = new ComposableSingletons();

  private static Function2 lambda$1 = ComposableLambdaKt.composableLambdaInstance(-1356948091, false, Lambda1.INSTANCE);

  private static Function2 lambda$2 = ComposableLambdaKt.composableLambdaInstance(406725667, false, Lambda2.INSTANCE);

  public final Function2 getLambda1() {
    return lambda$1;
  }

  public final Function2 getLambda2() {
    return lambda$2;
  }
}
