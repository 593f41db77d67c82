/*
 * No-argument callback that forwards to DifferentiatorSelectViewModel.clearSelection, and what
 * clearing involves lies with that method.
 */
package de.mellatec.android.ui.baseproduct

import differentiator.select.DifferentiatorSelectViewModel

/**
 * Clear differentiator selection callback.
 */
public class SelectionClearAction(private val viewModel: DifferentiatorSelectViewModel) : Function0<Unit> {
  public override fun invoke() {
    viewModel.clearSelection()
  }
}
