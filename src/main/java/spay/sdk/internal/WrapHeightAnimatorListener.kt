/*
 * When an animation ends, sets the view's height back to WRAP_CONTENT; reassigning layoutParams
 * makes the view apply it. Cancel, repeat and start do nothing.
 */
package spay.sdk.internal

import android.animation.Animator
import android.view.View
import android.view.ViewGroup

internal class WrapHeightAnimatorListener(private val view: View) : Animator.AnimatorListener {

    override fun onAnimationCancel(animator: Animator) = Unit
    override fun onAnimationRepeat(animator: Animator) = Unit
    override fun onAnimationStart(animator: Animator) = Unit
    override fun onAnimationEnd(animator: Animator) {
        (view.layoutParams as ViewGroup.LayoutParams).apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.layoutParams = this
        }
    }
}
