package testutil

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper (and waits for background threads: ObjectBox's observers, OkHttp, paging)
 * until [read] gives a value; fails after 30 s, which a busy machine may need.
 */
fun <T> await(read: () -> T?): T {
    repeat(3000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        read()?.let { return it }
        Thread.sleep(10)
    }
    error("no value")
}

/** Waits until [done] holds. */
fun waitFor(done: () -> Boolean) {
    await { true.takeIf { done() } }
}

/** The first value the LiveData delivers that [accept] takes, observing it meanwhile. */
fun <T> LiveData<T>.await(accept: (T) -> Boolean = { true }): T {
    val observer = Observer<T> {}
    observeForever(observer)
    try {
        return await(read = { value?.takeIf(accept) })
    } finally {
        removeObserver(observer)
    }
}
