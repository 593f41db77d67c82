package app.account.ui

import kotlin.jvm.internal.FunctionAdapter

class FunctionWrapper(private val function: () -> Boolean) : x5.b_2.b_3,
  FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = this.function

  override fun b(): Boolean = function()

  /**
   * Wrappers of the same function are equal, consistent with hashCode below.
   */
  override fun equals(other: Any?): Boolean {
    if (other !is x5.b_2.b_3) return false
    if (other !is FunctionAdapter) return false
    return getFunctionDelegate() == other.getFunctionDelegate()
  }

  override fun hashCode(): Int = getFunctionDelegate().hashCode()

}
