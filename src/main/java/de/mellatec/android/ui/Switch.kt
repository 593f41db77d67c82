package de.mellatec.android.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.switchmaterial.SwitchMaterial

// Toggling is disabled, so clicks leave the checked state unchanged
class Switch(context: Context, attrs: AttributeSet) : SwitchMaterial(context, attrs) {

    /**
     * Only toggle() is a no-op; setChecked still changes the state from code.
     */
    override fun toggle() {
    }
}
