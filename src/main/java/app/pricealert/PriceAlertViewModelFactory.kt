/*
 * Lets a ViewModelProvider build PriceAlertViewModel, whose constructor needs a notes ViewModel,
 * repositories and the analytics wrapper. The factory holds these dependencies and hands them
 * unchanged to each instance it creates.
 */
package app.pricealert

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.analytics.AnalyticsWrapper

import app.notes.AccountRepository
import app.notes.NotedEntityRepository
import app.notes.PriceAlertRepository
import app.notes.PriceAlertRepositoryImpl

import notes2.NotesViewModel

/**
 * ViewModel provider factory to instantiate PriceAlertViewModel.
 * Required given PriceAlertViewModel has a non-empty constructor
 */
class PriceAlertViewModelFactory(private val noteListViewModel: NotesViewModel,
                                 private val priceAlertRepository: PriceAlertRepositoryImpl,
                                 private val notedEntityRepository: NotedEntityRepository,
                                 private val loginRepository: AccountRepository,
                                 private val deviceTokenRepository: PriceAlertRepository,
                                 private val analyticsWrapper: AnalyticsWrapper) :
        ViewModelProvider.Factory {

    /**
     * modelClass is never checked: each call returns a new PriceAlertViewModel cast to T, so
     * callers must request that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return PriceAlertViewModel(noteListViewModel, priceAlertRepository, notedEntityRepository,
            loginRepository, deviceTokenRepository, analyticsWrapper
        ) as T
    }
}
