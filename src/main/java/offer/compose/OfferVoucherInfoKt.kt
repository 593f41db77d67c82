/*
 * Renders an offer's voucher details in a column: an optional voucher line, and, for offers with
 * several variants, a pill-shaped code field. OfferHelper decides which parts appear and supplies
 * the display name used as the code. Tapping the pill opens an info dialog built from the offer's
 * price and voucher text. The copy button writes the display name to the clipboard and briefly
 * covers the pill with a confirmation. That confirmation is driven by a remembered MutableState
 * that two private helpers read and write, and a coroutine from the composition scope resets it
 * after a delay.
 */
package offer.compose

import android.content.ClipData
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Offer
import app.ui.dialog.InfoDialogs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.domain.filter.OfferHelper
import app.account.ui.TypographyStyles

@Composable
fun OfferVoucherInfo(
    offer: Offer,
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start
) {
    Column(
        modifier = modifier,
        horizontalAlignment = horizontalAlignment
    ) {
        // Both flags are computed once per composition and reused, so the voucher line and the
        // code pill always agree on whether the offer has variants.
        val hasName: Boolean = OfferHelper.hasName(offer)
        val hasVariants: Boolean = OfferHelper.hasMultipleVariants(offer)
        if (hasName) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(R.drawable.ico_voucher),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.Unspecified
                )
                // Picks the label. With variants and a listed price, the argument string receives
                // that price. With variants but no price, the plain variant text is used.
                // Otherwise the offer's own voucher text is shown, or an empty string when it is
                // null.
                val voucherText: String = if (hasVariants && offer.listedPrice != null) {
                    stringResource(R.string.voucher_only_arg, offer.listedPrice!!)
                } else if (hasVariants) {
                    stringResource(R.string.voucher_only)
                } else {
                    offer.voucherText ?: ""
                }
                Text(
                    text = voucherText,
                    modifier = Modifier.padding(start = 8.dp),
                    style = TypographyStyles.smallNormalBlack
                )
            }
        }
        if (hasVariants) {
            // remember keeps the flag across recompositions. Without it, the notice state would
            // reset to false on every redraw and the confirmation would never show.
            val copyNoticeVisible = remember { mutableStateOf(false) }
            // This scope is tied to this composable, so a pending hide delay is cancelled if the
            // pill leaves the composition.
            val scope = rememberCoroutineScope()
            val context = LocalContext.current
            val displayName = OfferHelper.displayName(offer)
            // The dialog strings are resolved here, in composable context, because the clickable
            // lambda runs outside composition and cannot call stringResource.
            val dialogTitle = stringResource(R.string.voucher_dialog_title, displayName ?: "")
            val dialogDescription = stringResource(
                R.string.voucher_dialog_description,
                offer.price,
                offer.voucherText ?: ""
            )
            // Modifier order matters. Background and border are drawn with the 50 percent rounded
            // shape, which makes the 48dp-high box fully round at its ends. Because clip comes
            // before clickable, the press ripple stays inside the pill.
            Box(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .height(48.dp)
                    .background(colorResource(R.color.gray_bg), RoundedCornerShape(50))
                    .fillMaxWidth()
                    .border(1.dp, colorResource(R.color.platinum), RoundedCornerShape(50))
                    .clip(RoundedCornerShape(50))
                    .clickable { InfoDialogs.showInfo(context, dialogTitle, dialogDescription) }
            ) {
                Text(
                    text = OfferHelper.displayName(offer) ?: "",
                    modifier = Modifier.align(Alignment.Center),
                    style = TypographyStyles.mediumNormalBlack
                )
                val clipboardManager = LocalClipboardManager.current
                val clipLabel = stringResource(R.string.voucher_dialog_title)
                // Aligned to the end of the pill, the 56dp button overlays the name text, which
                // stays centered across the full width.
                IconButton(
                    onClick = {
                        scope.launch {
                            // A null display name copies an empty string instead of failing.
                            val clip = ClipData.newPlainText(clipLabel, OfferHelper.displayName(offer) ?: "")
                            clipboardManager.setClip(ClipEntry(clip))
                            // Shows the copied notice for one second.
                            setCopyNoticeVisible(copyNoticeVisible, true)
                            // The notice stays visible for 1000 ms. Tapping again within that time
                            // launches a second coroutine, and the first one still hides the
                            // notice at its own deadline. For example, taps at 0 and 500 ms show
                            // the notice, hide it at 1000 ms, then set it hidden again at 1500 ms.
                            delay(1000L)
                            setCopyNoticeVisible(copyNoticeVisible, false)
                        }
                    },
                    modifier = Modifier
                        .width(56.dp)
                        .background(colorResource(R.color.btn_link_blue_default))
                        .align(Alignment.CenterEnd)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ico_copy),
                        contentDescription = null,
                        tint = Color.White
                    )
                }
                // Drawn last inside the Box, the notice fills it and covers both the name and the
                // copy button while visible. Reading the state here makes this block recompose
                // whenever the flag flips.
                if (isCopyNoticeVisible(copyNoticeVisible)) {
                    Box(
                        modifier = Modifier
                            .background(colorResource(R.color.dollarbill))
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                painter = painterResource(R.drawable.ico_check),
                                contentDescription = null,
                                tint = Color.Unspecified
                            )
                            Text(
                                text = stringResource(R.string.voucher_code_copied),
                                color = colorResource(R.color.white),
                                style = TypographyStyles.mediumNormalBlack
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Reading value during composition subscribes the caller, so the notice block recomposes when the
 * flag changes.
 */
private fun isCopyNoticeVisible(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * Writing value schedules recomposition of every reader, which shows or hides the copied notice.
 */
private fun setCopyNoticeVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
