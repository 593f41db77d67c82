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
import rk.a_2

abstract class ItemViewModel(
  private val repository: BaseRepository
) : BaseObservableViewModel() {
  protected open fun getRepository(): BaseRepository {
    return repository
  }

  private val idTrigger = MutableLiveData<Long>()
  val idLive: LiveData<Long> = idTrigger

  private fun mapResult(result: Result<CacheEntity>): CacheEntity? {
    return this.toItem(result)
  }

  private fun toItem(result: Result<CacheEntity>): CacheEntity? {
    if (result is Result.Success) {
      return result.data
    }
    // A non-success result re-posts the current index and yields null, which makes hasData false.
    this.postIndex(this.getCurrentIndex())
    return null
  }

  private val pagedResult = idLive.switchMap(::observeItem)

  private fun observeItem(id: Long?): LiveData<CacheEntity?> {
    // Each new id starts a sync before the database source is observed.
    this.refresh()
    val repository = getRepository()
    // idTrigger is only set from requestItem with a non-null id.
    val databaseLiveData = repository.observeItem(id!!)
    return databaseLiveData.map(this::mapResult)
  }

  override fun refresh(query: String?) {
    setBusy(true)
    viewModelScope.launch {
      try {
        // Without a requested id no sync runs, but busy is still toggled.
        if (idTrigger.value != null) {
          val repository = getRepository()
          repository.syncPage(idTrigger.value!!, query)
        }
      } catch (throwable: Throwable) {
        a_2.a.d(throwable, "refreshItem failed!")
        this@ItemViewModel.postIndex(this@ItemViewModel.getCurrentIndex())
      }
      // Failures are caught above, so busy is always cleared here.
      setBusy(false)
    }
  }

  val pagedResultLive = pagedResult

  fun requestItem(id: Long) {
    // A request made while busy is dropped, not queued.
    if (this.getBusy().value == true) {
      a_2.a.a("Cancel start due to _dataLoading.value==true")
      return
    }

    this.idTrigger.p(id)
  }

  private val hasData: LiveData<Boolean> =
    pagedResultLive.map(this::hasValue)

  private fun hasValue(k: CacheEntity?): Boolean {
    return k != null
  }
}
