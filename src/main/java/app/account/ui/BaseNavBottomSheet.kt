package app.account.ui

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseNavBottomSheet : BottomSheetDialogFragment() {
  private val viewModel: UserViewModel by activityViewModels()

  /**
   * The expression evaluates to Unit either way; a rejected action leaves the current destination
   * unchanged.
   */
  protected fun navigate(action: t5.v_2) = try {
    findNavController().a0(action)
  } catch (e: IllegalArgumentException) {
    // Navigation failures are ignored.
  }

  protected fun popBackWithResult(key: String, value: Any?) {
    // If any step in this chain yields null, the result is dropped and the sheet still closes.
    findNavController()
      .M()
      ?.k()
      ?.g(key, value)
    this.navigateUp()
  }

  private fun navigateUp() {
    findNavController().c0()
  }

  override fun V0() {
    super.V0()
    // This uses the runtime subclass name, so each sheet logs under its own class.
    val className = this.javaClass.name
    viewModel.logScreen(className)
  }
}
