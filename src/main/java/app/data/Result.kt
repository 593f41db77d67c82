package app.data

sealed class Result {

    /**
     * Data may be null even on Success, so use hasData.
     */
    data class Success(val data: Any?) : Result()
    data class Error(val exception: Throwable) : Result()

    abstract override fun toString(): String

}
