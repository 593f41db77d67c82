/*
 * Each invoke calls BaseProductViewModel.handleNotepadButton, and the class has no logic of its
 * own.
 */
package de.mellatec.android.ui.baseproduct

import app.baseproduct.BaseProductViewModel

/**
 * Notepad button callback.
 */
public class NotepadButtonAction(private val viewModel: BaseProductViewModel) : Function0<Unit> {
  public override fun invoke() {
    viewModel.handleNotepadButton()
  }
}
