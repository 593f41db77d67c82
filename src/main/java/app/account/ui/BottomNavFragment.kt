/*
 * Base for fragments shown under the activity's bottom navigation. All of them share one
 * activity-scoped UserViewModel, log their concrete class name on every resume, and get small
 * navigation and toolbar helpers. observeViewModel links the shared model's refresh and data
 * events to a content view model's refresh(). Those observers are bound to viewLifecycleOwner, so
 * they are dropped when the view is destroyed. bottomNavigationView is only assigned in
 * onViewCreated, so subclasses must not read it before then.
 */
package app.account.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.data.EventObserver
import de.mellatec.android.R

@Suppress("Unused")
abstract class BottomNavFragment : Fragment() {

    /**
     * Scoped to the hosting activity, so every fragment of that activity gets the same instance.
     */
    private val viewModel: UserViewModel by activityViewModels()

    protected lateinit var bottomNavigationView: BottomNavigationView

    override fun onResume() {
        super.onResume()

        // This is the runtime subclass, so each concrete screen logs under its own name rather
        // than this base class.
        val className: String = this::class.java.name
        viewModel.logScreen(className)
    }

    protected fun navigateTo(action: NavDirections) {
        // An IllegalArgumentException from navigate, for example an action that is not valid from
        // the current destination, is swallowed, so the call then does nothing.
        try {
            findNavController().navigate(action)
        } catch (_: IllegalArgumentException) {
        }
    }

    protected fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is looked up in the activity, not in this fragment's layout, and the !! throws
        // if the activity has no view with that id.
        bottomNavigationView = requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
    }

    protected fun setResultAndNavigateBack(key: String, result: Any?) {
        // The result is stored before popping so the previous entry can read it once it is shown
        // again. With no previous entry nothing is stored, but the pop still runs.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
        navigateBack()
    }

    protected fun observeViewModel(contentViewModel: BaseObservableViewModel) {
        // Both sources trigger the same refresh with no argument, so additionalLoadTrigger stays
        // null.
        viewModel.refresh.observe(viewLifecycleOwner, EventObserver { contentViewModel.refresh() })
        viewModel.data.observe(viewLifecycleOwner, EventObserver { contentViewModel.refresh() })
    }

    protected fun setupToolbar(toolbar: Toolbar) {
        val navController = findNavController()

        // Building from the whole graph makes only its start destination top-level. With no
        // openable layout there is no drawer, and a fallback that returns false means an unhandled
        // navigate-up does nothing more.
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        toolbar.setupWithNavController(navController, appBarConfiguration)
    }
}
