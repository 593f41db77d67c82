/*
 * Base for bottom-sheet dialogs that navigate through the fragment's NavController and log every
 * resume through the activity-scoped UserViewModel.
 */
package app.account.ui

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseNavBottomSheet : BottomSheetDialogFragment() {
  private val viewModel: UserViewModel by activityViewModels()

  protected fun navigate(action: androidx.navigation.NavDirections) = try {
    findNavController().navigate(action)
  } catch (e: IllegalArgumentException) {
    // Navigation failures are ignored.
  }

  protected fun popBackWithResult(key: String, value: Any?) {
    // The value is stored before navigating up; without a previous entry nothing is stored, but
    // the sheet still navigates up.
    findNavController()
      .previousBackStackEntry
      ?.savedStateHandle
      ?.set(key, value)
    this.navigateUp()
  }

  private fun navigateUp() {
    findNavController().navigateUp()
  }

  override fun onResume() {
    super.onResume()
    val className = this.javaClass.name
    viewModel.logScreen(className)
  }
}
