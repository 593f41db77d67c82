/*
 * Hosts the app's single-activity UI, which joins a Compose navigation drawer, a bottom navigation
 * bar and a NavController. onCreate inflates the layout and builds the drawer with callbacks into
 * this class. onPostCreate then finds the NavController, wires the bottom bar, subscribes to view
 * model events and handles the launch intent: a process-text search takes precedence, and a deep
 * link is handled otherwise. onNewIntent runs the same intent handling for later intents. The
 * tracking consent dialog is shown in onResume while tracking is off and dismissed in onPause, and
 * view model events turn analytics and notifications on or off.
 */
package de.mellatec.android.ui

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import app.account.ui.UserViewModel
import app.account.ui.MellatecNavigationDrawer
import app.analytics.AnalyticsWrapper
import app.analytics.FirebaseManager
import app.databinding.ActivityMainBinding
import app.di.NavGraphDirections
import app.dalrilio.ui.RecentScansViewModel
import app.ui.dialog.startBarcodeScan as barcodeScan
import app.ui.dialog.InfoDialogs
import app.ui.dialog.UrlOpener
import app.ui.dialog.observeSnackbar
import app.ui.dialog.setHideKeyboardOnTouch
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import de.mellatec.android.R
import de.mellatec.android.userdata.model.User
import app.data.EventObserver
import javax.inject.Inject
import notes2.NotedEntitiesViewModel
import productcompare.ProductCompareViewModel

@AndroidEntryPoint
class MainActivity : BaseComponentActivity() {
    /**
     * Activity-scoped, so it survives configuration changes. The same instance is also handed to
     * the drawer composable, which gives both the same state.
     */
    private val mainViewModel: UserViewModel by viewModels()

    private val listViewModel: NotedEntitiesViewModel by viewModels()

    private val offersViewModel: ProductCompareViewModel by viewModels()

    private val recentScansViewModel: RecentScansViewModel by viewModels()

    /**
     * Built on first access, which can come from onResume, onPause or either consent event. Every
     * later show and dismiss acts on this one dialog.
     */
    private val optInDialog by lazy { createOptInDialog() }

    /**
     * Assigned in setupNavigation during onPostCreate, so every navigation helper below needs that
     * step to have run first.
     */
    private lateinit var navController: NavController

    private lateinit var binding: ActivityMainBinding

    /**
     * Assigned in onCreate before the drawer content is set, because the drawer's onMenuItemSelect
     * callback is a bound reference to its close method.
     */
    private lateinit var drawerLayout: DrawerLayout

    @Inject
    lateinit var firebaseManager: FirebaseManager

    @Inject
    lateinit var trackingManager: AnalyticsWrapper

    /**
     * Holds the last URI that handleDeepLink navigated to, so the same link arriving again is not
     * navigated a second time.
     */
    private var deepLinkUri: Uri? = null

    private fun onProfileClicked() {
        navigateToProfile()
    }

    private fun onFavoritesClicked() {
        navigateToFavorites()
    }

    private fun onNotesClicked() {
        drawerLayout.close()
        navigateToNotes()
    }

    /**
     * Only a successful logout closes the drawer and reloads the user; a failure just shows the
     * error snackbar.
     */
    private fun onLogoutResult(result: Boolean) {
        if (result) {
            drawerLayout.close()
            mainViewModel.loadUser()
            mainViewModel.postSnackbarMessage(R.string.logout_success)
        } else {
            mainViewModel.postSnackbarMessage(R.string.logout_failed)
        }
    }

    private fun onUserChanged(user: User?) {

    }

    /**
     * Refetches data, opens the graph's login action and explains the stale login in an info
     * dialog.
     */
    private fun onLoginStale() {
        mainViewModel.fetchData()
        navigateToNotes()
        InfoDialogs.showInfoByResId(
            this,
            R.string.login_stale_title,
            R.string.login_stale
        )
    }

    /**
     * Skipped while the activity is finishing, so the dialog is never shown on a window that is
     * going away.
     */
    private fun updateOptInDialog() {
        if (!mainViewModel.isTracking() && !isFinishing) {
            optInDialog.show()
        }
    }

    /**
     * barcodeScan is the imported startBarcodeScan under an alias; the lambda receives the scanned
     * value.
     */
    private fun startBarcodeScan() {
        barcodeScan(this, navController) { barcode -> showBarcodeScanned(barcode) }
    }

    private fun showBarcodeScanned(barcode: String?) {
        Toast.makeText(this, getString(R.string.barcode_scanned, barcode), Toast.LENGTH_SHORT).show()
    }

    /**
     * Back and outside touches cannot cancel the dialog, so it only closes through one of its
     * buttons or a dismiss call.
     */
    private fun createOptInDialog(): AlertDialog {
        val dialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.opt_in_dialog_title)
            .setMessage(R.string.opt_in_dialog_infotext)
            .setPositiveButton(R.string.consent, ::onOptInConsent)
            .setNegativeButton(R.string.deny, ::onOptInDeny)
            .create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }

    /**
     * The buttons only forward the choice to the view model. The Firebase settings are applied by
     * onOptInAccepted and onOptInDenied, which run on the firstStart and secondStart events.
     */
    private fun onOptInConsent(dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        mainViewModel.enableTracking()
    }

    private fun onOptInDeny(dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        mainViewModel.disableTracking()
    }

    /**
     * Called from onPause so the dialog does not stay up while the activity is paused. onResume
     * shows it again if tracking is still off.
     */
    private fun dismissOptInDialog() {
        if (optInDialog.isShowing) {
            optInDialog.dismiss()
        }
    }

    private fun handleDeepLink(uri: Uri?) {
        if (uri == null) return
        // skip a deep link that was already handled (here or by the NavController from the launch intent)
        if (deepLinkUri.toString() == uri.toString() || navController.currentDestination?.hasDeepLink(uri) == true) {
            return
        }
        // Only URIs that the navigation graph declares are followed; any other URI is silently
        // ignored. The URI is recorded before navigating, so a repeat delivery through onNewIntent
        // stops at the check above.
        if (navController.graph.hasDeepLink(uri)) {
            deepLinkUri = uri
            navController.navigate(uri)
        }
    }

    /**
     * Returns true when a search was started, and the callers then skip deep link handling for
     * that intent. The extra carries text the user selected elsewhere and sent to this app.
     */
    private fun handleProcessText(): Boolean {
        val processText: CharSequence? = intent.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT)
        return if (processText != null) {
            // Removed, so that a recreated activity reading this intent again does not search again.
            intent.removeExtra(Intent.EXTRA_PROCESS_TEXT)
            navigateToSearch(processText.toString())
            true
        } else {
            false
        }
    }

    private fun navigateAppSettings() {
        navController.navigate(NavGraphDirections.appSettingsAction())
    }

    /**
     * Does nothing when the store link resource is missing or empty.
     */
    private fun navigateAppStore() {
        val appLink = try {
            getString(R.string.appstore_url)
        } catch (notFoundException: Resources.NotFoundException) {
            return
        }
        if (appLink.isEmpty()) return
        UrlOpener.openUrl(this, appLink)
    }

    private fun navigateBrowseCategories() {
        navController.navigate(NavGraphDirections.categoriesAction())
    }

    private fun navigateLegalImprint() {
        UrlOpener.openUrl(this, "https://www.pricecheck.example/info/legal/impressum?app=android")
    }

    private fun navigateLegalPrivacyPolicy() {
        UrlOpener.openUrl(this, "https://www.pricecheck.example/info/legal/datenschutz-apps?app=android")
    }

    private fun navigateLegalTermsOfUse() {
        UrlOpener.openUrl(this, "https://www.pricecheck.example/info/legal/nutzungsbedingungen-apps?app=android")
    }

    private fun navigateToNotes() {
        navController.navigate(NavGraphDirections.loginAction())
    }

    private fun navigateToProfile() {
        navController.navigate(NavGraphDirections.productCompareAction())
    }

    private fun navigateToFavorites() {
        navController.navigate(NavGraphDirections.scanHistoryAction())
    }

    private fun navigateToSearch(searchTerm: String) {
        navController.navigate(NavGraphDirections.searchAction(searchTerm, true))
    }

    /**
     * Every observer here is bound to this activity's lifecycle, so it stops delivering once the
     * activity is destroyed.
     */
    private fun observeViewModels() {
        mainViewModel.firstStart.observe(this, EventObserver { onOptInAccepted() })
        mainViewModel.secondStart.observe(this, EventObserver { onOptInDenied() })
        binding.root.observeSnackbar(this, mainViewModel.snackbarMessage, Snackbar.LENGTH_SHORT)
        // entryCount is a Flow, converted to LiveData so it can be observed with this lifecycle;
        // its value drives the more_tabs badge.
        offersViewModel.entryCount.asLiveData().observe(this) { count ->
            updateMoreTabsBadge(count)
        }
        // The list is reduced to its size, and a null list counts as 0, which hides the badge.
        listViewModel.refreshing.map { list ->
            countItems(list)
        }.observe(this) { count ->
            updateNotelistBadge(count)
        }
        binding.root.setHideKeyboardOnTouch()
        // Runs on every insets change, including each time the keyboard opens or closes.
        window.decorView.setOnApplyWindowInsetsListener { v, insets -> applyWindowInsets(v, insets) }
    }

    /**
     * Example: a count of 3 shows "3" on the default badge color, while 0 or less hides the badge
     * and keeps it for reuse.
     */
    private fun updateMoreTabsBadge(count: Int) {
        val badge = findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.getOrCreateBadge(R.id.more_tabs)
        if (count > 0) {
            badge.backgroundColor = ContextCompat.getColor(this, R.color.badge_default)
            badge.text = count.toString()
            badge.isVisible = true
        } else {
            badge.isVisible = false
        }
    }

    private fun updateNotelistBadge(count: Int) {
        val badge = findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.getOrCreateBadge(R.id.notelist)
        if (count > 0) {
            badge.backgroundColor = ContextCompat.getColor(this, R.color.badge_default)
            badge.text = count.toString()
            badge.isVisible = true
        } else {
            badge.isVisible = false
        }
    }

    private fun countItems(list: List<*>?): Int {
        if (list != null) {
            return list.size
        }
        return 0
    }

    /**
     * When the keyboard (IME) is visible the bottom bar is removed from the layout, and it returns
     * when the keyboard closes. The insets are then passed to the view's default handling, and
     * that result is returned unchanged.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        // update the visibility of the bottom navigation ui based on the current insets
        val compat = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
        binding.bottomNavigation.visibility = if (compat.isVisible(WindowInsetsCompat.Type.ime())) View.GONE else View.VISIBLE
        return v.onApplyWindowInsets(insets)
    }

    private fun onOptInAccepted() {
        optInDialog.dismiss()
        firebaseManager.setNotificationsEnabled(true)
        firebaseManager.setAnalyticsEnabled(true)
    }

    private fun onOptInDenied() {
        optInDialog.dismiss()
        firebaseManager.setNotificationsEnabled(false)
        firebaseManager.setAnalyticsEnabled(false)
    }

    /**
     * Two destination listeners are added: the first reports each destination to the tracking
     * state and the second syncs the bottom bar. The item listener set after
     * setupWithNavController replaces the one that call installed, so every tap goes through
     * onBottomItemSelected.
     */
    private fun setupNavigation() {
        navController =
            Navigation.findNavController(this, R.id.nav_host_fragment)
        navController.addOnDestinationChangedListener { _, destination, _ -> onDestinationChanged(destination) }
        val bottomNav = findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        bottomNav.setupWithNavController(navController)
        bottomNav.setOnItemSelectedListener { onBottomItemSelected(it) }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            syncBottomNavSelection(bottomNav, destination)
        }
        // These view model events trigger the same actions as the drawer entries, such as closing
        // the drawer and opening the login destination.
        offersViewModel.openDialogEvents.observe(this, EventObserver { onProfileClicked() })
        recentScansViewModel.refreshEvents.observe(this, EventObserver { onFavoritesClicked() })
        mainViewModel.navigation.observe(this, EventObserver { onNotesClicked() })
        mainViewModel.result.observe(this, EventObserver { onLogoutResult(it) })
        mainViewModel.user.observe(this) { onUserChanged(it) }
        mainViewModel.loggedIn.observe(this, EventObserver { onLoginStale() })
    }

    private fun onDestinationChanged(destination: NavDestination) {
        mainViewModel.setTrackingOptInState(destination.id)
    }

    /**
     * The more_tabs item opens the drawer and returns false, so it is never shown as selected. Any
     * other item returns true, which highlights it at once, while the navigation itself runs 200
     * ms later on the main thread.
     */
    private fun onBottomItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.more_tabs) {
            drawerLayout.open()
            return false
        }
        Handler(Looper.getMainLooper()).postDelayed({ navigateToMenuItem(item) }, 200L)
        return true
    }

    /**
     * If the destination is already in the back stack, the pop returns to it and keeps it;
     * otherwise the pop changes nothing. onNavDestinationSelected then navigates to the item's
     * destination.
     */
    private fun navigateToMenuItem(item: MenuItem) {
        navController.popBackStack(item.itemId, false)
        NavigationUI.onNavDestinationSelected(item, navController)
    }

    /**
     * Only these four destinations move the checked item. Any other destination leaves the last
     * checked item as it was.
     */
    private fun syncBottomNavSelection(bottomNav: BottomNavigationView, destination: NavDestination) {
        when (destination.id) {
            R.id.home -> bottomNav.menu.findItem(R.id.home).isChecked = true
            R.id.deals -> bottomNav.menu.findItem(R.id.deals).isChecked = true
            R.id.search -> bottomNav.menu.findItem(R.id.search).isChecked = true
            R.id.notelist -> bottomNav.menu.findItem(R.id.notelist).isChecked = true
        }
    }

    /**
     * Only the layout and the drawer are set up here. Navigation depends on the content view being
     * in place, so it is set up in onPostCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)

        val composeView = binding.root.findViewById<View>(R.id.nav_view) as ComposeView
        drawerLayout = binding.root.findViewById<View>(R.id.drawer_layout) as DrawerLayout
        // Ties the composition to the view tree's lifecycle, so the drawer content is disposed
        // when that lifecycle is destroyed.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            MellatecNavigationDrawer(
                mainActivityViewModel = mainViewModel,
                productCompareViewModel = offersViewModel,
                recentScansViewModel = recentScansViewModel,
                onBrowseCategories = ::navigateBrowseCategories,
                onOpenAppSettings = ::navigateAppSettings,
                onBarcodeScan = ::startBarcodeScan,
                onRateApp = ::navigateAppStore,
                onOpenLegalPrivacyPolicy = ::navigateLegalPrivacyPolicy,
                onOpenLegalTermsOfUse = ::navigateLegalTermsOfUse,
                onOpenLegalImprint = ::navigateLegalImprint,
                onMenuItemSelect = drawerLayout::close
            )
        }

        setContentView(binding.root)
    }

    override fun onPause() {
        super.onPause()
        dismissOptInDialog()
    }

    /**
     * This runs after onCreate and onStart, when the content view is set, so the nav host fragment
     * can be found. The intent data is cleared before it is handled, so a recreated activity that
     * reads this intent again does not repeat the navigation.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        binding.lifecycleOwner = this
        setupNavigation()
        observeViewModels()

        if (!handleProcessText()) {
            val intentUri = intent.data
            intent.data = null
            handleDeepLink(intentUri)
        }
    }

    /**
     * The same handling as at launch, applied to each intent delivered to the running activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent replaces the old one, here and for a later recreation, which reads it again.
        setIntent(intent)
        if (!handleProcessText()) {
            val intentUri = intent.data
            intent.data = null
            handleDeepLink(intentUri)
        }
    }

    /**
     * The dialog is checked again on each resume, because onPause dismisses it.
     */
    override fun onResume() {
        super.onResume()
        updateOptInDialog()
    }
}
