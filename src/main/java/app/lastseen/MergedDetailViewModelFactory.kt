/*
 * Supplies a new MergedDetailViewModel built from the stored view models on each create call,
 * casting it to the requested class without checking modelClass.
 */
package app.lastseen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MergedDetailViewModelFactory(vararg viewModels: ViewModel) :
    ViewModelProvider.Factory {
    private val viewModels = viewModels

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MergedDetailViewModel(*viewModels) as T
}
