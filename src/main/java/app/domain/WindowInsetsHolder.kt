/*
 * Holds two untyped values, first and second, whose meaning depends on the constructor used; the
 * listener methods cast them back and throw ClassCastException if they hold other types. With the
 * Rect constructor, onApplyWindowInsets sends the insets to each child of the held view group,
 * keeps the smallest system window insets any child returns, and passes those up in place of the
 * originals. onComplete removes the finished task's completion source from the queue's pending set
 * while holding the queue's lock.
 */
package app.domain

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.repository.SessionRepository
import app.domain.SplashRepository
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue

class WindowInsetsHolder<T>
    : OnCompleteListener<T>,
    OnApplyWindowInsetsListener {
    /**
     * Kind 5 builds reference-tracking state. Any other kind takes the shared session instance,
     * throwing if it is unset, and the shared SplashRepository, creating it if absent.
     */
    constructor(kind: Int) {
        when (kind) {
            5 -> {
                first = F0.a_2(arrayOfNulls<Reference<*>>(16))
                second = ReferenceQueue<Any>()
            }

            else -> {
                first = SessionRepository.instance
                    ?: throw NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")
                second = SplashRepository.instance ?: SplashRepository().apply {
                    SplashRepository.instance = this@apply
                }
            }
        }
    }

    val first: Any
    val second: Any

    constructor(
        first: Any,
        second: Any
    ) {
        this.first = first
        this.second = second
    }

    constructor(owner: o1.z_2, policy: m1.L_2) : this(first = owner, second = B4.e_2.K(policy, D0.x1_2.b))

    constructor(first: m4.b_2) : this(first = Rect(), second = first)

    fun getState() = (second as D0.y0_2<*>).value as m1.L_2

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val defaultInsets = ViewCompat.onApplyWindowInsets(view, insets)
        // Consumed insets are returned unchanged, and no child receives them.
        if (defaultInsets.isConsumed) return defaultInsets
        val rect = first as Rect
        rect.left = defaultInsets.systemWindowInsetLeft
        rect.top = defaultInsets.systemWindowInsetTop
        rect.right = defaultInsets.systemWindowInsetRight
        rect.bottom = defaultInsets.systemWindowInsetBottom
        val viewGroup: ViewGroup = second as m4.b_2
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            val childInsets = ViewCompat.dispatchApplyWindowInsets(child, defaultInsets)
            // Example: the default top inset is 48 and the children return 48 and 0, so top
            // becomes 0 and the parent reports a top of 0.
            rect.left = minOf(childInsets.systemWindowInsetLeft, rect.left)
            rect.top = minOf(childInsets.systemWindowInsetTop, rect.top)
            rect.right = minOf(childInsets.systemWindowInsetRight, rect.right)
            rect.bottom = minOf(childInsets.systemWindowInsetBottom, rect.bottom)
        }
        return defaultInsets.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom)
    }

    override fun onComplete(task: Task<T>) {
        val queue = first as TaskQueue
        val tcs = second as TaskCompletionSource<*>
        synchronized(queue.lock) {
            queue.pending.remove(tcs)
        }
    }
}
