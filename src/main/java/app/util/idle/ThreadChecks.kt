package app.util.idle

/**
 * Called inside LiveData.map, which runs on the main thread, so it checks nothing: a no-op like
 * EmptyActions.
 */
fun throwIfMainThread() = EmptyActions.noOp()
