/*
 * No-argument callback whose each invoke calls BaseProductViewModel.openCategory, with no logic of
 * its own.
 */
package de.mellatec.android.ui.baseproduct

import app.baseproduct.BaseProductViewModel

/**
 * Opens the category.
 */
public class CategoryAction(private val viewModel: BaseProductViewModel) : Function0<Unit> {
  public override fun invoke() {
    viewModel.openCategory()
  }
}
