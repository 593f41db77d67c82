/*
 * Builds the app's side navigation drawer in Jetpack Compose. The public composable turns LiveData
 * and StateFlow values from three view models into plain values: login state, user name and
 * e-mail, a highlighted-row id, and two counts. It passes these, along with the callbacks, to a
 * private overload of the same name that draws the header and menu rows. Because the private
 * overload sees only plain values and lambdas, all state stays in the view models and the drawer
 * only reports clicks. NavHeader, NavigationMenuItem and CountBadge are leaf composables used only
 * by that overload.
 */
package app.account.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Badge
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.map

import de.mellatec.android.R

import productcompare.ProductCompareViewModel
import app.dalrilio.ui.RecentScansViewModel

/**
 * Navigation drawer fed by the view models' observable state.
 */
@Composable
fun MellatecNavigationDrawer(
    mainActivityViewModel: UserViewModel,
    productCompareViewModel: ProductCompareViewModel,
    recentScansViewModel: RecentScansViewModel,
    onBrowseCategories: () -> Unit,
    onOpenAppSettings: () -> Unit,
    onBarcodeScan: () -> Unit,
    onRateApp: () -> Unit,
    onOpenLegalPrivacyPolicy: () -> Unit,
    onOpenLegalTermsOfUse: () -> Unit,
    onOpenLegalImprint: () -> Unit,
    onMenuItemSelect: () -> Unit,
) {
    // Observe reactive state from ViewModels
    val selectedItemId by mainActivityViewModel.trackingOptIn.observeAsState()
    // A null user counts as logged out, and the initial false covers the time before the LiveData
    // emits. Each mapped LiveData below is a new derived source, subscribed separately through
    // observeAsState.
    val isLoggedIn by mainActivityViewModel.user
        .map { user -> user?.hasAuthToken() ?: false }
        .observeAsState(initial = false)

    // Holds null until the user LiveData emits and whenever the user is null; NavHeader hides it
    // anyway unless isLoggedIn is true.
    val userName by mainActivityViewModel.user
        .map { user -> user?.userName }
        .observeAsState()

    val userEmail by mainActivityViewModel.user
        .map { user -> user?.email }
        .observeAsState()

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // badge count can lag until the drawer's owner is started again.
    val productCompareCount by productCompareViewModel.entryCount.collectAsStateWithLifecycle()

    // A null scan list maps to 0, which hides the scan-history badge, because CountBadge is only
    // drawn for counts above zero.
    val recentScansCount by recentScansViewModel.recentScans
        .map { scans -> scans?.size ?: 0 }
        .observeAsState(initial = 0)

    // Named arguments with these types resolve to the private overload below, not to this
    // function. Here the product-compare and scan-history rows are wired straight to view model
    // methods instead of caller-supplied lambdas.
    MellatecNavigationDrawer(
        selectedItemId = selectedItemId,
        isLoggedIn = isLoggedIn,
        userName = userName,
        userEmail = userEmail,
        productCompareCount = productCompareCount,
        recentScansCount = recentScansCount,
        onLoginLogoutClick = mainActivityViewModel::onContinueClicked,
        onBrowseCategories = onBrowseCategories,
        onOpenProductCompare = productCompareViewModel::openCompareDialog,
        onBarcodeScan = onBarcodeScan,
        onOpenRecentScans = recentScansViewModel::requestRefresh,
        onOpenAppSettings = onOpenAppSettings,
        onRateApp = onRateApp,
        onOpenLegalPrivacyPolicy = onOpenLegalPrivacyPolicy,
        onOpenLegalTermsOfUse = onOpenLegalTermsOfUse,
        onOpenLegalImprint = onOpenLegalImprint,
        onMenuItemSelect = onMenuItemSelect,
    )
}

/**
 * Drawer content: header followed by the menu rows. Every row first reports the
 * selection via [onMenuItemSelect] and then runs its own action.
 */
@Composable
private fun MellatecNavigationDrawer(
    selectedItemId: Int?,
    isLoggedIn: Boolean,
    userName: String?,
    userEmail: String?,
    productCompareCount: Int,
    recentScansCount: Int,
    onLoginLogoutClick: () -> Unit,
    onBrowseCategories: () -> Unit,
    onOpenProductCompare: () -> Unit,
    onBarcodeScan: () -> Unit,
    onOpenRecentScans: () -> Unit,
    onOpenAppSettings: () -> Unit,
    onRateApp: () -> Unit,
    onOpenLegalPrivacyPolicy: () -> Unit,
    onOpenLegalTermsOfUse: () -> Unit,
    onOpenLegalImprint: () -> Unit,
    onMenuItemSelect: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Fixed at 256dp wide and full height, with a white background behind the rows so the drawer
    // is opaque.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .width(256.dp)
            .background(Color.White),
    ) {
        NavHeader(
            onLoginLogoutClick = onLoginLogoutClick,
            isLoggedIn = isLoggedIn,
            userName = userName,
            userEmail = userEmail,
        )

        // Each row calls onMenuItemSelect before its own action, so whatever the caller does on
        // selection, such as closing the drawer, runs first. Highlighting compares selectedItemId
        // against R.id values; a null id matches no row.
        NavigationMenuItem(
            iconRes = R.drawable.ico_stoebern_in_kategorien,
            title = stringResource(R.string.nav_browse_categories),
            onClick = {
                onMenuItemSelect()
                onBrowseCategories()
            },
            isSelected = selectedItemId == R.id.categories,
        )
        // Only three rows (categories, product compare and scan history) can be highlighted; every
        // other row passes a constant false.
        NavigationMenuItem(
            iconRes = R.drawable.ico_compare,
            title = stringResource(R.string.nav_product_comparison),
            onClick = {
                onMenuItemSelect()
                onOpenProductCompare()
            },
            isSelected = selectedItemId == R.id.product_compare,
            trailingContent = {
                if (productCompareCount > 0) {
                    // align is reachable because trailingContent runs with a BoxScope receiver;
                    // TopEnd pins the badge to the upper-right corner of the 48dp icon box.
                    CountBadge(count = productCompareCount, modifier = Modifier.align(Alignment.TopEnd))
                }
            },
        )
        // Barcode scan is never highlighted, because isSelected is a constant false here.
        NavigationMenuItem(
            iconRes = R.drawable.ico_barcode_scan,
            title = stringResource(R.string.nav_barcode_scan),
            onClick = {
                onMenuItemSelect()
                onBarcodeScan()
            },
            isSelected = false,
        )
        // For example, recentScansCount 0 draws nothing, while 5 draws a badge reading "5".
        NavigationMenuItem(
            iconRes = R.drawable.ico_scanverlauf,
            title = stringResource(R.string.nav_scan_history),
            onClick = {
                onMenuItemSelect()
                onOpenRecentScans()
            },
            isSelected = selectedItemId == R.id.scan_history,
            trailingContent = {
                if (recentScansCount > 0) {
                    CountBadge(count = recentScansCount, modifier = Modifier.align(Alignment.TopEnd))
                }
            },
        )

        // Splits the content rows above from the settings, rating and legal rows below.
        Divider()

        // Settings, rating and the three legal rows never show a selection highlight and have no
        // badge.
        NavigationMenuItem(
            iconRes = R.drawable.ico_settings,
            title = stringResource(R.string.nav_app_settings),
            onClick = {
                onMenuItemSelect()
                onOpenAppSettings()
            },
            isSelected = false,
        )
        NavigationMenuItem(
            iconRes = R.drawable.ico_star,
            title = stringResource(R.string.nav_app_rate),
            onClick = {
                onMenuItemSelect()
                onRateApp()
            },
            isSelected = false,
        )
        // The three legal rows share the same icon and differ only in title and callback.
        NavigationMenuItem(
            iconRes = R.drawable.ico_legal,
            title = stringResource(R.string.nav_legal_privacy_policy),
            onClick = {
                onMenuItemSelect()
                onOpenLegalPrivacyPolicy()
            },
            isSelected = false,
        )
        // Same pattern as the privacy-policy row; the title and callback are the only differences.
        NavigationMenuItem(
            iconRes = R.drawable.ico_legal,
            title = stringResource(R.string.nav_legal_terms_of_use),
            onClick = {
                onMenuItemSelect()
                onOpenLegalTermsOfUse()
            },
            isSelected = false,
        )
        // Last row of the drawer; the Column does not scroll, so rows past the screen height are
        // clipped.
        NavigationMenuItem(
            iconRes = R.drawable.ico_legal,
            title = stringResource(R.string.nav_legal_imprint),
            onClick = {
                onMenuItemSelect()
                onOpenLegalImprint()
            },
            isSelected = false,
        )
    }
}

/**
 * Badge with a count, drawn at the corner of a menu item's icon.
 */
@Composable
private fun CountBadge(
    count: Int,
    modifier: Modifier,
) {
    // Background comes from a colour resource, not the theme, so badges do not follow theme
    // changes.
    Badge(
        modifier = modifier,
        backgroundColor = colorResource(R.color.badge_default),
    ) {
        // The count is shown unclamped, so 120 appears as "120" and the badge widens to fit it.
        Text(
            text = count.toString(),
            style = TextStyle(
                color = colorResource(R.color.white),
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.roboto)),
            ),
        )
    }
}

/**
 * Drawer header: logo, user name and e-mail (only while logged in) and the
 * login/logout button.
 */
@Composable
private fun NavHeader(
    onLoginLogoutClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoggedIn: Boolean = false,
    userName: String? = null,
    userEmail: String? = null,
) {
    // Header spans the drawer's full width on the primary colour; the white text below relies on
    // that background for contrast.
    Column(
        modifier = modifier
            .background(colorResource(R.color.colorPrimary))
            .fillMaxWidth(),
    ) {
        // Color.Unspecified keeps the logo's own colours instead of tinting it; a null
        // contentDescription leaves it out of accessibility.
        Icon(
            painter = painterResource(R.drawable.mellatec_logo),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 36.dp, bottom = 24.dp)
                .width(98.dp)
                .height(32.dp)
                .align(Alignment.CenterHorizontally),
            tint = Color.Unspecified,
        )

        // While logged out this shows an empty string even when a user name is present, because
        // the value is forced to null before the elvis fallback.
        Text(
            text = (if (isLoggedIn) userName else null) ?: "",
            modifier = Modifier
                .padding(start = 16.dp)
                .alpha(0.87f),
            style = TextStyle(
                color = colorResource(R.color.white),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.roboto)),
            ),
        )
        // Same rule as the name line: the e-mail shows only while isLoggedIn is true, and without
        // the 0.87 alpha used on the name.
        Text(
            text = (if (isLoggedIn) userEmail else null) ?: "",
            modifier = Modifier.padding(start = 16.dp),
            style = TextStyle(
                color = colorResource(R.color.white),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.roboto)),
            ),
        )

        // One callback handles both login and logout; which one happens is up to the handler, and
        // only the label reflects isLoggedIn.
        TextButton(
            onClick = onLoginLogoutClick,
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .padding(0.dp),
        ) {
            // Chosen on every recomposition, so the label follows isLoggedIn immediately.
            val label = if (isLoggedIn) {
                stringResource(R.string.nav_logout)
            } else {
                stringResource(R.string.nav_login)
            }
            Text(
                text = label,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = colorResource(R.color.white),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.roboto_medium)),
                ),
            )
        }
    }
}

/**
 * Single menu row: icon (with optional overlay such as a badge) and title.
 * The selected row shows its title in the accent colour.
 */
@Composable
private fun NavigationMenuItem(
    iconRes: Int,
    title: String,
    onClick: () -> Unit,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    trailingContent: (@Composable BoxScope.() -> Unit)? = null,
) {
    // clickable comes after the horizontal padding, so the 16dp strips on each side of the row do
    // not respond to taps or show the ripple.
    Row(
        modifier = modifier
            .height(48.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 48dp box centres the 24dp icon; children placed after the icon in this Box, such as
        // the badge, draw on top of it.
        Box(
            modifier = Modifier.size(48.dp),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colorResource(R.color.gray_default_text),
            )
            // Passes this BoxScope so trailing content can use Box-only modifiers such as align.
            trailingContent?.invoke(this)
        }

        // Only the title shows selection; the icon keeps the grey tint either way.
        Text(
            text = title,
            modifier = Modifier.padding(start = 16.dp),
            style = TextStyle(
                color = colorResource(if (isSelected) R.color.yaleblue else R.color.gray_default_text),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.roboto_medium)),
            ),
        )
    }
}
