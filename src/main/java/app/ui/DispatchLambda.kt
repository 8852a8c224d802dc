/*
 * One class serves as four unrelated one-argument callbacks, chosen by kind, with first and second
 * cast to whatever that branch expects. Kind 0 configures a v1.z_2 builder, kind 1 yields a float
 * per b0.d0_2 state, and kind 2 reacts to an app-token event by launching
 * ExchangeTokenAndOpenLink. Every other kind drains a pending float and hands it to a callback.
 */
package app.ui

import app.core.AppTokenController
import app.core.EventChannelImpl
import app.core.ExchangeTokenAndOpenLink
import app.core.LinkModel
import app.core.ScopeProvider
import kotlin.jvm.internal.Lambda
import sid.sdk.app_token.utils.events.AppTokenEventsInside
import sid.sdk.global.models.LinkInformation

@Suppress("UNCHECKED_CAST")
class DispatchLambda(val kind: Int, val first: Any?, val second: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * A kind whose captured values do not match its branch fails with ClassCastException at the
     * first cast.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val builder = value as v1.z_2
            builder.f(v1.t_2.n, 1.0f)
            v1.w_2.d(builder, first as String)
            // second must be a no-argument callback; it is wrapped in an ActionLambda with index 0
            // before being passed to the builder.
            builder.f(v1.k.b, v1.a_2(null, ActionLambda(second as Function0<Unit>, 0)))
            Unit
        }

        1 -> {
            // Alpha for the enter (0), visible (1) and exit (2) states
            var l = 1.0f
            // Ordinal 1 keeps 1.0; ordinals 0 and 2 read from first or second and also keep 1.0
            // when that source's a is null.
            when ((value as b0.d0_2).ordinal) {
                0 -> {
                    val fade = (first as b0.B0_2).a().a
                    if (fade != null) {
                        l = fade.a
                    }
                }

                1 -> {}

                2 -> {
                    val fade = (second as b0.D0_2).a().a
                    if (fade != null) {
                        l = fade.a
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }
            l
        }

        2 -> {
            val inside = value as AppTokenEventsInside
            val information = second as LinkInformation
            val controller = first as AppTokenController
            val api = controller.appCompatActivity
            // IsEmpty and RequireRelogin skip the status update and leave background untouched,
            // launching the exchange with a true flag. Any other event posts a LinkModel carrying
            // the partner colour and calls c(null) on the previous background value. The new
            // launch then replaces it, so background refers only to the latest launch.
            if (inside !is AppTokenEventsInside.IsEmpty && inside !is AppTokenEventsInside.RequireRelogin) {
                (controller.status as EventChannelImpl).handle(LinkModel("", null, information.partnerColorInt, null))

                controller.background?.c(null)
                controller.background = Ua.f_2.e(
                    (api.noveltyAppender as ScopeProvider).main,
                    null,
                    ExchangeTokenAndOpenLink(false, api, information, null),
                    3
                )
            } else {
                Ua.f_2.e(
                    (api.noveltyAppender as ScopeProvider).main,
                    null,
                    ExchangeTokenAndOpenLink(true, api, information, null),
                    3
                )
            }
            Unit
        }

        else -> {
            val friendlies = first as i0.n0_2
            val pending = friendlies.e
            // The field is zeroed before the callback runs, so each accumulated amount is
            // delivered once. Example: e = 12.5 invokes the callback with 12.5 and leaves e at 0.
            friendlies.e = 0f
            val key = second as Function1<Float, Any?>
            key.invoke(pending)
            Unit
        }
    }
}
