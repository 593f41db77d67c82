package de.mellatec.android.ui

import androidx.lifecycle.ViewModel

/**
 * The base of this version's view models.
 */
abstract class BaseViewModel2 : ViewModel()
