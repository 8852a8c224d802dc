/*
 * Runs one of several deferred actions chosen by kind, applied to the two values captured at
 * construction. Each case casts first and second to the types it needs, so a kind paired with the
 * wrong values fails with ClassCastException. Some cases forward both values to a static helper;
 * others update shared state on first, such as a queue, a player session or a lazily built
 * container.
 */
package app.callbacks;

import H.k;
import H.m_2;

import L6.p_2;

import O2.K_2;

import R2.E_2;

import V2.s_2;

import android.util.LongSparseArray;
import android.view.animation.TranslateAnimation;

import androidx.media3.exoplayer.e_2;

import g3.r_2;

import spay.sdk.view.SpayDotsLoaderView;

import t.f_2;
import t.h_2;
import t.i_2;
import t.j_2;

// Shared runnable; kind selects which deferred action runs on the two captured values.
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SpayDotsLoaderView.b((SpayDotsLoaderView) first, (TranslateAnimation) second);
                return;
            case 1:
                {
                    p_2 holder = (p_2) first;
                    k7.b_2 future = (k7.b_2) second;
                    // Both the null check on holder.b and the add happen under the holder's lock.
                    // While b is null, the future is queued in a; once b exists, the future's
                    // result from get() is appended to b instead.
                    synchronized (holder) {
                        if (holder.b == null) {
                            holder.a.add(future);
                        } else {
                            holder.b.add(future.get());
                        }
                    }
                    return;
                }
            case 2:
                R0.b_2.b_3.a((R0.b_2) first, (LongSparseArray) second);
                return;
            case 3:
                {
                    r_2 wrapper = (r_2) first;
                    wrapper.getClass();
                    int value = E_2.a_6;
                    e_2 player = wrapper.b.this$0;
                    // The session is stored in player.g0 first, and the listener built from it is
                    // then posted under event code 25.
                    K_2 session = player.g0 = (K_2) second;
                    s_2 listener = new s_2(session, 1);
                    player.l.e(25, listener);
                    return;
                }
            case 4:
                {
                    j_2 ctrl = ((f_2) first).a;
                    // ctrl.C is created on first use, so later calls reuse the same instance.
                    if (ctrl.C == null) {
                        ctrl.C = new i_2();
                    }
                    ctrl.C.c((h_2.b_2) second);
                    return;
                }
            default:
                {
                    // Any kind other than 0 to 4 lands here.
                    m_2 payload = (m_2) second;
                    ((k) first).c(payload);
                    return;
                }
        }
    }
}
