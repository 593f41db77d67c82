/*
 * Holds two lambdas, each built once through q1.i_2.c with a fixed integer key. Both follow the
 * same steps: if the changed flags match a set pattern and composer.w() returns true, they call
 * composer.C() and return early. Otherwise, when w_2.L() is true, they call w_2.U with their key
 * and a label, then pass a text to p3_2.b, then call w_2.T under the same check. The first lambda
 * passes the literal "OK" as that text; the second resolves a string resource through g_2.b first
 * and passes the result.
 */
package ui.eulabels

import a3.g_2
import b0.y0_2
import de.mellatec.android.R
import i1.m_2
import i1.w_2
import ni.p_2
import ni.q_2
import x0.p3_2

object EfficiencyLabelSingletons {
    val okButtonLambda: q_2 = q1.i_2.c(
        1033935745,
        false
    ) { it: y0_2, composer: m_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.C()
            return@c
        }
        if (w_2.L()) {
            // The first argument repeats the key given to q1.i_2.c above.
            w_2.U(
                1033935745,
                changed,
                -1,
                "com.example.app.ui.eulabels.compose.ComposableSingletons\$EfficiencyLabelsKt.lambda-1.<anonymous> (EfficiencyLabels.kt:333)"
            )
        }
        p3_2.b(
            "OK",
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            6,
            0,
            131070
        )
        // Checked again with w_2.L(), mirroring the guard around the w_2.U call at the start of
        // the body.
        if (w_2.L()) {
            w_2.T()
        }
    }

    val dialogTitleLambda: p_2 = q1.i_2.c(
        -1249046777,
        false
    ) { composer: m_2, changed: Int ->
        if ((changed and 3) == 2 && composer.w()) {
            composer.C()
            return@c
        }
        if (w_2.L()) {
            w_2.U(
                -1249046777,
                changed,
                -1,
                "com.example.app.ui.eulabels.compose.ComposableSingletons\$EfficiencyLabelsKt.lambda-2.<anonymous> (EfficiencyLabels.kt:298)"
            )
        }
        // The text is resolved before the call, using the resource id, the composer and the flag
        // 6.
        val label = g_2.b(R.string.eulabel_image_dialog_title, composer, 6)
        // These named locals are passed by position below, so their order must match the parameter
        // order of p3_2.b.
        val modifier = null
        val color = 0L
        val fontSize = 0L
        val fontStyle = null
        val fontWeight = null
        val fontFamily = null
        val letterSpacing = 0L
        val textDecoration = null
        val textAlign = null
        val lineHeight = 0L
        val overflow = 0
        val softWrap = false
        val maxLines = 0
        val minLines = 0
        val onTextLayout = null
        val style = null
        p3_2.b(
            label,
            modifier,
            color,
            fontSize,
            fontStyle,
            fontWeight,
            fontFamily,
            letterSpacing,
            textDecoration,
            textAlign,
            lineHeight,
            overflow,
            softWrap,
            maxLines,
            minLines,
            onTextLayout,
            style,
            composer,
            0,
            0,
            131070
        )
        if (w_2.L()) {
            w_2.T()
        }
    }
}
