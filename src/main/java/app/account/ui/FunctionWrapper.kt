/*
 * Adapts a Boolean lambda into an OnNavigateUpListener whose equality and hash code follow the
 * wrapped lambda, so two wrappers around the same function instance compare equal.
 */
package app.account.ui

import kotlin.jvm.internal.FunctionAdapter

class FunctionWrapper(private val function: () -> Boolean) : androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener,
  FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = this.function

  override fun onNavigateUp(): Boolean = function()

  override fun equals(other: Any?): Boolean {
    if (other !is androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener) return false
    if (other !is FunctionAdapter) return false
    return getFunctionDelegate() == other.getFunctionDelegate()
  }

  override fun hashCode(): Int = getFunctionDelegate().hashCode()

}
