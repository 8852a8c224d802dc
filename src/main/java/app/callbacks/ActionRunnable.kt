/*
 * Runs one deferred action per instance. The constructor fixes a kind code, a target and a
 * payload, and run() casts both to the types that kind expects before doing the work. The branches
 * cover a loader animation, a one-shot slot hand-off, surface setup, focus with the soft keyboard,
 * capture-callback delivery and camera availability. Any code outside 0..7 falls to the
 * camera-availability branch. A target or payload of the wrong type for its kind fails with
 * ClassCastException only when run() executes.
 */
package app.callbacks

import E.k0_2
import H.s_2
import L6.u_2
import P.j_2
import R6.y_2
import Z6.g_2
import c3.A_2
import i3.C_2
import spay.sdk.view.SpayDotsLoaderView
import x.m0_2
import x.o0_2
import y.w_2

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager

class ActionRunnable(
    private val kind: Int,
    private val target: Any,
    private val payload: Any,
) : Runnable {

    override fun run() {
        when (kind) {

            KIND_METADATA -> {
                val view = target as SpayDotsLoaderView
                val anim = payload as TranslateAnimation
                SpayDotsLoaderView.a(view, anim)
            }

            KIND_SLOT_PROVIDE -> {
                val slot = target as u_2
                val value = payload as k7.b_2

                // The slot takes exactly one value: it must still hold the sentinel u_2.d,
                // otherwise the call is rejected before any state changes.
                if (slot.b !== u_2.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }

                var waiter: k7.a_2.a_3?
                synchronized(slot) {
                    waiter = slot.a
                    slot.a = null
                    slot.b = value
                }
                // If no waiter was registered, this throws NullPointerException after the value is
                // already stored.
                waiter!!.b(value)
            }

            KIND_PIPELINE -> {
                val pipeline = target as P.k
                pipeline.i++
                val holder = pipeline.a
                holder.d(true)
                holder.c()
                // The texture's default buffer size comes from the payload's requested size, so
                // the producer writes frames of that size.
                val texture = SurfaceTexture(holder.i).apply {
                    val size = (payload as k0_2).b
                    setDefaultBufferSize(size.width, size.height)
                }
                val surface = Surface(texture)
                val releaser = j_2(pipeline, texture, surface)
                (payload as k0_2).a(surface, pipeline.c, releaser)
                // The frame listener is attached only after the surface has been handed to the
                // payload, and its callbacks are delivered on the handler pipeline.d.
                texture.setOnFrameAvailableListener(pipeline, pipeline.d)
            }

            KIND_VERIFY -> {
                (target as y_2).a(payload as g_2)
            }

            KIND_MEDIA -> {
                val controller = target as A_2
                val t = payload as C_2
                // z keeps t only when r is null; otherwise a new C_2 built from the constant
                // replaces it.
                controller.z =
                    if (controller.r == null) t else C_2.b_2(-9223372036854775807L)
                controller.A = t.l()
                // B is true only when G is false and t.l() equals that same constant, and C then
                // becomes 7 instead of 1.
                controller.B = !controller.G && t.l() == -9223372036854775807L
                controller.C = if (controller.B) 7 else 1

                if (controller.v) {
                    controller.g.v(t.d(), controller.B, controller.A)
                } else {
                    controller.x()
                }
            }

            KIND_FOCUS -> {
                val view = target as View
                val edit = payload as View
                val context = view.context
                // The keyboard is requested only if focus was actually granted, and SHOW_IMPLICIT
                // marks the request as not forced by the user.
                if (edit.requestFocus()) {
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT)
                }
            }

            KIND_PREVIEW -> {
                (target as H.k).b(payload as s_2)
            }

            KIND_CAPTURE -> {
                val cb = target as o0_2
                val evt = payload as m0_2
                // The callback is removed from both c and d under the shared lock cb.b.b before
                // evt is delivered, first to cb and then to cb.f, which must be non-null.
                synchronized(cb.b.b) {
                    cb.b.c.remove(cb)
                    cb.b.d.remove(cb)
                }
                cb.r(evt)
                cb.f!!.n(evt)
            }

            else -> {
                val listener = target as w_2.a_2
                val id = payload as String
                listener.b.onCameraAvailable(id)
            }
        }
    }

    /**
     * These are the kind codes passed to the constructor; code 8 has no branch of its own and is
     * handled by the else branch in run().
     */
    companion object {
        const val KIND_METADATA      = 0
        const val KIND_SLOT_PROVIDE  = 1
        const val KIND_PIPELINE      = 2
        const val KIND_VERIFY        = 3
        const val KIND_MEDIA         = 4
        const val KIND_FOCUS         = 5
        const val KIND_PREVIEW       = 6
        const val KIND_CAPTURE       = 7
        const val KIND_CAMERA_STATE  = 8
    }
}
