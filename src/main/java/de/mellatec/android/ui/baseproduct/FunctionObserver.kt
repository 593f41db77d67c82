/*
 * LiveData observer that hands each changed value to the wrapped function.
 */
package de.mellatec.android.ui.baseproduct

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  /**
   * Equality and hash code follow the wrapped function, so two observers around the same function
   * count as equal in any lookup that uses equals.
   */
  override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

  override fun hashCode(): Int = getFunctionDelegate().hashCode()

  override fun onChanged(t: Any?) {
    function(t)
  }
}
