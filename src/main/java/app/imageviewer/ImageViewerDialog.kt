/*
 * Hosts the viewer view in an AlertDialog built from the config. The viewer is configured first,
 * and its dismiss callback closes the dialog. The dialog's key listener handles back presses, and
 * its show listener connects a transition from the config's source image view, plus a touch
 * handler, to the viewer. shouldAnimate is read only when the dialog shows, so it must be set
 * before show() to take effect.
 */
package app.imageviewer

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog

class ImageViewerDialog<T>(context: Context, val config: p8.a_2<T>) {
    var shouldAnimate: Boolean = true
    val viewer = r8.a_2<T>(context).apply {
        val boolean = true
        setZoomingAllowed(boolean)
        setSwipeToDismissAllowed(boolean)
        setContainerPadding(config.b)
        setImagesMargin(0)
        setOverlayView(null)
        setBackgroundColor(Color.BLACK)
        f(config.d, config.a, config.e)
        setOnPageChange { }
        // Runs only after construction, by which time init has assigned dialog, even though viewer
        // is initialized first.
        setOnDismiss {
            dialog.dismiss()
        }
    }
    val dialog: AlertDialog

    init {
        dialog = AlertDialog.Builder(context, 2132017478)
            .setView(viewer)
            .setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, keyEvent ->
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP && !keyEvent.isCanceled) {
                    // When viewer.e() is false the press goes to viewer.d(); when it is true but
                    // no holder matches the current page, the press is consumed with no effect.
                    if (viewer.e()) {
                        val adapter = viewer.n
                        if (adapter != null) {
                            val currentPosition = viewer.currentPosition
                            val holder = adapter.e.firstOrNull { it.a == currentPosition }
                            if (holder != null) {
                                // reset the current image to its minimum scale
                                val photoView = holder.d
                                val minimumScale = photoView.minimumScale
                                val attacher = photoView.d
                                val imageView = attacher.h
                                // The scale is applied about the image view's midpoint, half its
                                // right and bottom edges.
                                attacher.e(minimumScale, (imageView.right / 2).toFloat(), (imageView.bottom / 2).toFloat(), true)
                            }
                        }
                    } else {
                        viewer.d()
                    }
                    return@OnKeyListener true
                }
                return@OnKeyListener false
            })
            .create()
            .apply {
                setOnShowListener {
                    val transitionImageView = config.c
                    val animate = shouldAnimate
                    viewer.j.visibility = View.VISIBLE
                    viewer.m.visibility = View.GONE
                    viewer.l = transitionImageView
                    val imageLoader = viewer.x
                    val transitionImage = viewer.k
                    if (imageLoader != null) {
                        // The loader, if set, fills the transition image from viewer.w at index
                        // viewer.z; a bitmap from the source image view is applied afterwards.
                        imageLoader.c(transitionImage, viewer.w[viewer.z])
                    }
                    if (transitionImageView != null) {
                        val drawable = transitionImageView.drawable
                        if (drawable is BitmapDrawable) {
                            transitionImage.setImageBitmap(drawable.bitmap)
                        }
                    }
                    val transitionContainer = viewer.j
                    viewer.y = r8.d_2(transitionImageView, transitionImage, transitionContainer)
                    val touchHandler = l8.a_2(viewer.i, P9.p_2(viewer, 5), r8.b_2(2, viewer), B0.p_2(viewer, 7))
                    viewer.r = touchHandler
                    viewer.g.setOnTouchListener(touchHandler)
                    if (animate) {
                        val transitionAnimator = viewer.y
                        val containerPadding = viewer.e
                        val onTransitionStart = Ma.y_2(viewer, 9)
                        val onTransitionEnd = A0.a1_2(viewer, 9)
                        // When the check on the animator's c passes, the start callback gets 200L
                        // and the end work is posted to the container rather than run inline;
                        // otherwise the end callback runs at once.
                        if (D0.y1_2.A(transitionAnimator.c)) {
                            onTransitionStart.invoke(200L)
                            transitionAnimator.a = true
                            transitionAnimator.c()
                            val container = transitionAnimator.b()
                            container.post(r8.c_2(container, transitionAnimator, onTransitionEnd, containerPadding))
                        } else {
                            onTransitionEnd.invoke()
                        }
                    } else {
                        // Without animation the final state is set directly: h opaque, transition
                        // container hidden, m shown.
                        viewer.h.alpha = 1.0f
                        transitionContainer.visibility = View.GONE
                        viewer.m.visibility = View.VISIBLE
                    }
                }
                setOnDismissListener { }
            }
    }
}
