/*
 * Loads a single cached entity by id. requestItem posts the id, and the id LiveData is
 * switch-mapped to the repository's observed item; each switch also starts a background sync of
 * that id. Both a failed result and a failed sync post the error snackbar, and the busy flag is
 * set for the whole sync.
 */
package app.account.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.data.BaseRepository
import app.data.CacheEntity
import app.data.Result
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class ItemViewModel<T : CacheEntity>(
  private val repository: BaseRepository<T, *>
) : BaseObservableViewModel() {
  protected open fun getRepository(): BaseRepository<T, *> {
    return repository
  }

  private val idTrigger = MutableLiveData<Long>()
  val idLive: LiveData<Long> = idTrigger

  private fun mapResult(result: Result<T?>): T? {
    return this.toItem(result)
  }

  private fun toItem(result: Result<T?>): T? {
    if (result is Result.Success) {
      return result.data
    }
    // A non-success result re-posts the error message and yields null, which makes hasData false.
    this.postSnackbarMessage(this.errorRes)
    return null
  }

  private val pagedResult = idLive.switchMap(::observeItem)

  /**
   * refresh reads idTrigger.value, which already holds the new id when switchMap calls this. The
   * id is non-null because only requestItem posts to idTrigger.
   */
  private fun observeItem(id: Long?): LiveData<T?> {
    this.refresh()
    val repository = getRepository()
    val databaseLiveData = repository.observeItem(id!!)
    return databaseLiveData.map(this::mapResult)
  }

  override fun refresh(query: String?) {
    setBusy(true)
    viewModelScope.launch {
      try {
        if (idTrigger.value != null) {
          val repository = getRepository()
          repository.syncPage(idTrigger.value!!, query)
        }
      } catch (throwable: Throwable) {
        Timber.e(throwable, "refreshItem failed!")
        this@ItemViewModel.postSnackbarMessage(this@ItemViewModel.errorRes)
      }
      setBusy(false)
    }
  }

  val pagedResultLive = pagedResult

  fun requestItem(id: Long) {
    // An id requested while a sync is running is dropped, not queued; for example, a second
    // requestItem made during the first sync is lost.
    if (this.busy.value == true) {
      Timber.d("Cancel start due to _dataLoading.value==true")
      return
    }

    this.idTrigger.postValue(id)
  }

  private val hasData: LiveData<Boolean> =
    pagedResultLive.map(this::hasValue)

  private fun hasValue(k: T?): Boolean {
    return k != null
  }
}
