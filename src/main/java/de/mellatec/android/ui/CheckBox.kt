package de.mellatec.android.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox as BaseCheckBox

// Toggling is disabled, so clicks leave the checked state unchanged
class CheckBox(context: Context, attrs: AttributeSet) : BaseCheckBox(context, attrs) {

    /**
     * Only toggle() is a no-op; setChecked still changes the state from code.
     */
    override fun toggle() {
    }
}
