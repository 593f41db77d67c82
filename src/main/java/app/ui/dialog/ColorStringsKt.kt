package app.ui.dialog

import android.graphics.Color
import d2.n1_2
import d2.o1_2

fun n1_2.a_2.colorFromString(colorString: String): Long {
    // Color.parseColor throws IllegalArgumentException on unrecognised strings such as "#12".
    return o1_2.b(Color.parseColor(colorString))
}
