package app.staff

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (its clock 100 ms a turn, for the view models' delays) until [done] holds; the calls answer on OkHttp's threads. */
fun <T> awaitUntil(read: () -> T, done: (T) -> Boolean): T {
    val end = System.currentTimeMillis() + 60_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val value = read()
        if (done(value)) return value
        check(System.currentTimeMillis() < end) { "gave up waiting, last: $value" }
        Thread.sleep(20)
    }
}
