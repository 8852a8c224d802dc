/*
 * Groups static helpers: Compose padding, colour and action-effect helpers, and cleanup routines
 * that keep the first failure while suppressing later ones. There is also a wrapper for enum
 * entries and arithmetic for the last element of an integer progression. The instance method
 * fetches address suggestions using the session token.
 */
package spay.sdk.internal

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.io.Closeable
import java.util.HashSet
import network.getNetworkApi
import session.AuthSession
import app.style.AppColors
import app.navhost.BaseViewModel

class SpayHelpers {
    companion object {
        @JvmField
        var instance: SpayHelpers? = null

        @Composable
        @JvmStatic
        fun defaultPadding(): PaddingValues {
            return PaddingValues(horizontal = 20.dp, vertical = 13.dp)
        }

        @Composable
        @JvmStatic
        fun rememberAnimatedColor(targetColor: Color = AppColors.endGradient): A0.g_2 {
            return A0.h_2.a(targetColor, AppColors.baseColor)
        }

        @Composable
        @JvmStatic
        fun LaunchedActionEffect(
            viewModel: BaseViewModel,
            unit: Any?,
            action: suspend () -> Unit
        ) {
            // The effect is keyed by unit, so collection restarts when unit changes. Only emitted
            // events equal to unit run the action; all other events are ignored.
            LaunchedEffect(unit) {
                viewModel.actionFlow.collect { event ->
                    if (event == unit) {
                        action()
                    }
                }
            }
        }

        // Runs every collected cleanup, rethrowing the first failure with the later ones suppressed
        @JvmStatic
        suspend fun forEachSuspend(list: List<Any?>, initializer: v2.i_2) {
            val actionsList = ArrayList<suspend () -> Unit>()
            // The initializer fills actionsList before any action runs, and the actions then run
            // in list order.
            initializer.a(v2.f_2(list, actionsList, null))
            var firstException: Throwable? = null
            for (action in actionsList) {
                try {
                    action()
                } catch (e: Throwable) {
                    if (firstException == null) {
                        firstException = e
                    } else {
                        firstException.addSuppressed(e)
                    }
                }
            }
            // The failure is rethrown only after every action has been attempted, so one failing
            // cleanup does not skip the rest.
            firstException?.let { throw it }
        }

        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                // Without a cause, an exception from close propagates to the caller. With a cause,
                // a close failure is attached to it as suppressed and not thrown, so the original
                // exception stays primary.
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        cause.addSuppressed(closeException)
                    }
                }
            }
        }

        @JvmStatic
        fun <E : Enum<E>> enumEntriesOf(entries: Array<E>): t9.b_2<E> {
            return t9.b_2(entries)
        }

        // Last value reached when stepping from start towards end with the given step
        @JvmStatic
        fun progressionLastElement(start: Int, end: Int, step: Int): Int {
            // Example with step 3, start 0, end 10: endMod is 1 and startMod is 0, so diff is 1
            // and the result is 9. With start 1 the diff is 0 and 10 is returned. If start is not
            // below end, end is returned unchanged.
            var result = end
            if (step > 0) {
                if (start < end) {
                    val endRem = end % step
                    val endMod = if (endRem < 0) endRem + step else endRem
                    val startRem = start % step
                    val diff = (endMod - (if (startRem < 0) startRem + step else startRem)) % step
                    result -= if (diff < 0) diff + step else diff
                }
            } else {
                // This branch covers every step of zero or less, and only a zero step is rejected.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                if (start > end) {
                    val negatedStep = -step
                    val startRem = start % negatedStep
                    val startMod = if (startRem < 0) startRem + negatedStep else startRem
                    val endRem = end % negatedStep
                    val diff = (startMod - (if (endRem < 0) endRem + negatedStep else endRem)) % negatedStep
                    // Example with start 10, end 0, step -3: startMod is 1 and endMod is 0, so the
                    // result is 0 + 1 = 1, the last of 10, 7, 4, 1.
                    result += if (diff < 0) diff + negatedStep else diff
                }
            }
            return result
        }
    }

    suspend fun fetchWithToken(address: String): Any? {
        val api = getNetworkApi()
        // A missing token throws before any request is sent.
        val token = AuthSession.token ?: throw NullPointerException("token is null")
        return api.searchAddress(token, address).suggestions
    }

    constructor() {
        Handler(Looper.getMainLooper())
        HashSet<Int>()
    }

    constructor(marker: Int)
}
