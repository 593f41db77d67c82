package app.ui.dialog

import b0.y0_2
import x0.p3_2

object ComposableSingletons {
    // Content of the dialog's confirm button: a plain "OK" label.
    val okButton = q1.i_2.c(1746811102, false) { _: y0_2, composer: i1.m_2, flags: Int ->
        if ((flags and 0x11) == 16 && composer.w()) {
            composer.C()
            return@c
        }

        // Each trace start is paired with the end call below under the same check.
        if (i1.w_2.L()) {
            i1.w_2.U(
                1746811102,
                flags,
                -1,
                "de.mellatec.android.ui.util.ComposableSingletons\$InfoDialogKt.lambda-1.<anonymous> (InfoDialog.kt:63)"
            )
        }

        p3_2.b(
            "OK", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 6, 0, 131070
        )

        if (i1.w_2.L()) {
            i1.w_2.T()
        }
    }
}
