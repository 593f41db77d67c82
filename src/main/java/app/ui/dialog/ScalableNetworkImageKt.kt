package app.ui.dialog

import android.net.Uri
import androidx.compose.foundation.layout.t0_2
import androidx.compose.ui.e_2
import androidx.compose.ui.platform.r2_2
import androidx.compose.ui.platform.w1_2
import de.mellatec.android.R
import i1.f3_2
import t2.f_2
import w6.t_2

fun ScalableNetworkImage(
    imageUrl: String,
    width: Float,
    height: Float,
    modifier: e_2?,
    placeholder: Int,
    composer: i1.m_2,
    changed: Int,
    defaults: Int
) {
    var dirty = changed
    val restartComposer = composer.s(601546789)
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (restartComposer.X(imageUrl)) 4 else 2) or changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.i(width)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.i(height)) 256 else 128)
    }
    val modifierDefaulted = defaults and 8
    var imageModifier = modifier
    if (modifierDefaulted != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.X(modifier)) 2048 else 1024)
    }
    // Placeholder is the fifth slot, mask 0x6000: 16384 means changed, 8192 unchanged.
    val placeholderDefaulted = defaults and 0x10
    var placeholderId = placeholder
    if (placeholderDefaulted != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (restartComposer.k(placeholder)) 16384 else 8192)
    }
    // Skip the body when no parameter changed and skipping is allowed
    if ((dirty and 0x2493) == 9362 && restartComposer.w()) {
        restartComposer.C()
    } else {
        if (modifierDefaulted != 0) {
            imageModifier = e_2.a_5
        }
        if (placeholderDefaulted != 0) {
            // The default placeholder is R.drawable.gallery_preview, used only when bit 16 of
            // defaults is set.
            placeholderId = R.drawable.gallery_preview
        }
        if (i1.w_2.L()) {
            i1.w_2.U(
                601546789,
                dirty,
                -1,
                "de.mellatec.android.ui.util.ScalableNetworkImage (ScalableNetworkImage.kt:23)"
            )
        }
        val widthPx = restartComposer.u(w1_2.g()).u1(width)
        val heightPx = restartComposer.u(w1_2.g()).u1(height)
        val modifiedModifier = t0_2.h(t0_2.t(imageModifier, width), height)
        // appendQueryParameter keeps the existing query and adds w and h after it. "img?x=1"
        // becomes "img?x=1&w=…&h=…", and an existing w is not replaced.
        val imageUriString: String = Uri.parse(imageUrl)
            .buildUpon().appendQueryParameter("w", widthPx.toString())
            .appendQueryParameter("h", heightPx.toString()).build()
            .toString()
        val contentScale = f_2.a.b()
        // Y and N wrap the conditional in its own group and must stay paired.
        restartComposer.Y(1478082093)
        // The placeholder painter is only resolved in inspection mode
        val painter =
            if (restartComposer.u(r2_2.a())) {
                // (dirty shr 12) and 0xe moves the placeholder slot, bits 13-14, into slot 0 for
                // this call.
                a3.d_2.c(placeholderId, restartComposer, (dirty shr 12) and 0xe)
            } else {
                null
            }
        restartComposer.N()
        // The flag 48 marks the second argument, the null content description, as static.
        t_2.a(
            imageUriString, null, modifiedModifier, painter, null, null, null, null, null, null,
            contentScale, 0.0f, null, 0, false, null, restartComposer, 48, 6, 64496
        )
        if (i1.w_2.L()) {
            i1.w_2.T()
        }
    }
    // Register how to recompose this call
    val endRestartGroup = restartComposer.A()
    if (endRestartGroup != null) {
        val finalModifier = imageModifier
        // The resolved placeholder is captured so a replay reuses the same values.
        val finalPlaceholder = placeholderId
        endRestartGroup.a { nextComposer: i1.m_2, _: Int ->
            ScalableNetworkImage(
                imageUrl, width, height, finalModifier, finalPlaceholder, nextComposer,
                f3_2.a(changed or 1), defaults
            )
        }
    }
}
