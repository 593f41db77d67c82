/*
 * Passes a chosen Differentiator to DifferentiatorSelectViewModel.requestSelection. This class
 * does no checks of its own, so how the selection is decided lies with requestSelection.
 */
package de.mellatec.android.ui.baseproduct

import de.mellatec.android.cachedata.model.Differentiator
import differentiator.select.DifferentiatorSelectViewModel

/**
 * DifferentiatorSelectViewModel differentiator selection callback.
 */
public class DifferentiatorSelectionAction(private val viewModel: DifferentiatorSelectViewModel) : Function1<Differentiator, Unit> {
  public override fun invoke(differentiator: Differentiator) {
    viewModel.requestSelection(differentiator)
  }
}
