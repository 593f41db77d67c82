/*
 * Each invoke calls DatasheetViewModel.openDataSheet once, and the class holds no state beyond the
 * view model.
 */
package de.mellatec.android.ui.baseproduct

import app.datasheet.DatasheetViewModel

/**
 * Opens the data sheet.
 */
public class DataSheetFallbackAction(private val viewModel: DatasheetViewModel) : Function0<Unit> {
  public override fun invoke() {
    viewModel.openDataSheet()
  }
}
