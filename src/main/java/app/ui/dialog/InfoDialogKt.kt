package app.ui.dialog

import androidx.compose.ui.e_2
import i1.f3_2
import x0.f_2
import x0.p3_2

fun InfoDialog(
    title: String,
    infoText: String,
    onDismissDialog: () -> Unit,
    modifier: e_2?,
    composer: i1.m_2,
    changed: Int,
    defaults: Int
) {
    var dirty = changed
    val restartComposer = composer.s(1833854723)
    if ((defaults and 1) != 0) {
        // Each parameter owns a 3-bit slot. Title uses mask 6: 4 means changed, 2 unchanged, and 6
        // when the default applies.
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (restartComposer.X(title)) 4 else 2) or changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        // infoText uses the next slot, shifted by 3: 32 means changed, 16 unchanged.
        dirty = dirty or (if (restartComposer.X(infoText)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.o(onDismissDialog)) 256 else 128)
    }
    val modifierDefaulted = defaults and 8
    var dialogModifier = modifier
    if (modifierDefaulted != 0) {
        // The modifier slot is 0xc00: 2048 means changed, 1024 unchanged.
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.X(modifier)) 2048 else 1024)
    }
    // Skip the body when no parameter changed and skipping is allowed
    if ((dirty and 0x493) == 1170 && restartComposer.w()) {
        restartComposer.C()
    } else {
        // The default modifier is substituted only when bit 8 of defaults is set.
        dialogModifier = if (modifierDefaulted != 0) e_2.a_5 else dialogModifier
        if (i1.w_2.L()) {
            i1.w_2.U(
                1833854723,
                dirty,
                -1,
                "de.mellatec.android.ui.util.InfoDialog (InfoDialog.kt:54)"
            )
        }
        f_2.a(
            onDismissDialog,
            q1.i_2.e(482720187, true, confirmButton@{ contentComposer: i1.m_2, contentChanged: Int ->
                if ((contentChanged and 3) == 2 && contentComposer.w()) {
                    contentComposer.C()
                    return@confirmButton
                }
                if (i1.w_2.L()) {
                    i1.w_2.U(
                        482720187,
                        contentChanged,
                        -1,
                        "de.mellatec.android.ui.util.InfoDialog.<anonymous> (InfoDialog.kt:60)"
                    )
                }
                x0.n_2.d(
                    onDismissDialog, null, false, null, null, null, null, null, null,
                    ComposableSingletons.okButton, contentComposer, 805306368, 510
                )
                if (i1.w_2.L()) {
                    i1.w_2.T()
                }
            }, restartComposer, 54),
            dialogModifier,
            null,
            q1.i_2.e(-445409512, true, titleText@{ contentComposer: i1.m_2, contentChanged: Int ->
                if ((contentChanged and 3) == 2 && contentComposer.w()) {
                    contentComposer.C()
                    return@titleText
                }
                if (i1.w_2.L()) {
                    i1.w_2.U(
                        -445409512,
                        contentChanged,
                        -1,
                        "de.mellatec.android.ui.util.InfoDialog.<anonymous> (InfoDialog.kt:56)"
                    )
                }
                p3_2.b(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    contentComposer, 0, 0, 131070
                )
                if (i1.w_2.L()) {
                    i1.w_2.T()
                }
            }, restartComposer, 54),
            q1.i_2.e(676869687, true, bodyText@{ contentComposer: i1.m_2, contentChanged: Int ->
                if ((contentChanged and 3) == 2 && contentComposer.w()) {
                    contentComposer.C()
                    return@bodyText
                }
                if (i1.w_2.L()) {
                    i1.w_2.U(
                        676869687,
                        contentChanged,
                        -1,
                        "de.mellatec.android.ui.util.InfoDialog.<anonymous> (InfoDialog.kt:57)"
                    )
                }
                p3_2.b(
                    infoText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    contentComposer, 0, 0, 131070
                )
                if (i1.w_2.L()) {
                    i1.w_2.T()
                }
            }, restartComposer, 54),
            null,
            0L,
            0L,
            null,
            restartComposer,
            ((dirty shr 6) and 0xe) or 0x36030 or ((dirty shr 3) and 0x380),
            968
        )
        if (i1.w_2.L()) {
            i1.w_2.T()
        }
    }
    // Register how to recompose this call
    val endRestartGroup = restartComposer.A()
    // Null when no restart is needed. Otherwise the call is replayed with the resolved modifier.
    if (endRestartGroup != null) {
        val finalModifier = dialogModifier
        endRestartGroup.a { nextComposer: i1.m_2, _: Int ->
            InfoDialog(title, infoText, onDismissDialog, finalModifier, nextComposer, f3_2.a(changed or 1), defaults)
        }
    }
}
