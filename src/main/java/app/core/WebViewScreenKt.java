/*
 * Composable screen that shows a url in a web view with a close action. Once the web view sets a
 * PDF url, a document viewer fades in over it; on error, an error view with retry is shown
 * instead. Two remembered states drive the screen: contentShown, which starts true, and pdfUrl,
 * which starts empty. The callbacks built from them are remembered and rebuilt only when their
 * state key changes. The theme colour comes from the shared view-model, and a restart entry reruns
 * the screen with the same arguments.
 */
package app.core;

import androidx.compose.ui.Modifier;

import app.retry.OnFinishedAction;
import app.ui.UrlChangeAction;
import app.viewer.SetUrlAction;
import app.viewer.ToggleAction;
import app.webview.ContentStateAction;

import sid.sdk.ui.base_components.android.WebViewWithCloseKt;

public abstract class WebViewScreenKt {
    /**
     * Built in SYNCHRONIZED mode from ClientProvider.INSTANCE; the code below reads it as an
     * m9.i_2 whose value is a ServiceMarkerImpl.
     */
    public static final Object lazyViewModel$delegate = g1.c_2.m(m9.j_2.SYNCHRONIZED, ClientProvider.INSTANCE);

    public static final void showPdfWebView(String url, Modifier modifier, z9.a_2 onBack, z9.a_2 onRetry, z9.l_2 load, z9.a_2 onStopLoading, z9.a_2 onLoaded, z9.a_2 onReceivedError, D0.l_2 $composer, int $changed) {
        A9.o_2.g(url, "url");
        D0.m_2 $composer2 = $composer.r(-526419963);
        int $dirty;
        // Each argument owns three bits of $changed. The composer is queried only when the caller
        // left an argument's bits at zero, storing 4 or 2 for url, 32 or 16 for modifier, and so
        // on, each slot three bits higher.
        if (($changed & 0xe) == 0) {
            $dirty = ($composer2.L(url) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x70) == 0) {
            $dirty |= $composer2.L(modifier) ? 32 : 16;
        }
        if (($changed & 0x380) == 0) {
            $dirty |= $composer2.m(onBack) ? 256 : 128;
        }
        if (($changed & 0x1c00) == 0) {
            $dirty |= $composer2.m(onRetry) ? 2048 : 1024;
        }
        if ((0xe000 & $changed) == 0) {
            $dirty |= $composer2.m(load) ? 16384 : 8192;
        }
        if ((0x70000 & $changed) == 0) {
            $dirty |= $composer2.m(onStopLoading) ? 131072 : 65536;
        }
        if (($changed & 0x380000) == 0) {
            $dirty |= $composer2.m(onLoaded) ? 1048576 : 524288;
        }
        if (($changed & 0x1c00000) == 0) {
            $dirty |= $composer2.m(onReceivedError) ? 8388608 : 4194304;
        }
        // Skip when no argument changed and the composer allows skipping
        if ((0x16db6db & $dirty) == 4793490 && $composer2.u()) {
            $composer2.x();
        } else {
            // The colour is read from the ThemeState of the shared view-model's state.
            long color = D0.s1_2.u(((ThemeState) D0.s1_2.c(((ServiceMarkerImpl) ((m9.i_2) lazyViewModel$delegate).getValue()).state, null, $composer2, 1).getValue()).color,
                    $composer2);
            $composer2.f(-492369756);
            Object value2 = $composer2.g();
            Object obj = D0.l_2.a_2.a;
            D0.x1_2 policy = D0.x1_2.b;
            // While the slot still equals the sentinel obj, contentShown is created as true and
            // stored; later compositions reuse the stored state.
            if (value2 == obj) {
                value2 = B4.e_2.K(Boolean.TRUE, policy);
                $composer2.E(value2);
            }
            $composer2.V(false);
            D0.u1_2 contentShown$delegate = (D0.q0_2) value2;
            if (!(Boolean) contentShown$delegate.getValue()) {
                // Error state: show the error screen with a retry action
                $composer2.f(1484503910);
                // onStopLoading runs on every composition that reaches this branch, not only once.
                onStopLoading.invoke();
                $composer2.f(511388516);
                boolean changed = $composer2.L(onLoaded) | $composer2.L(contentShown$delegate);
                Object value3 = $composer2.g();
                // The finish callback is rebuilt whenever onLoaded or contentShown differ, so the
                // stored callback follows the current ones.
                if (changed || value3 == obj) {
                    value3 = new OnFinishedAction(1, onLoaded, contentShown$delegate);
                    $composer2.E(value3);
                }
                $composer2.V(false);
                // Shifting $dirty right by 6 and masking with 0x70 moves onRetry's bits (10-12) to
                // bits 4-6, the slot of ErrorView's second parameter, onRetry.
                ComposeHelpers.ErrorView(color, onRetry, (z9.a_2) value3, $composer2, $dirty >> 6 & 0x70);
                $composer2.V(false);
            } else {
                $composer2.f(1484504130);
                $composer2.f(-492369756);
                Object value4 = $composer2.g();
                if (value4 == obj) {
                    // pdfUrl starts as an empty string, which keeps the viewer's alpha target at 0
                    // until a url is set.
                    value4 = B4.e_2.K("", policy);
                    $composer2.E(value4);
                }
                $composer2.V(false);
                D0.u1_2 pdfUrl$delegate = (D0.q0_2) value4;
                $composer2.f(1157296644);
                boolean changedContent = $composer2.L(contentShown$delegate);
                Object value6 = $composer2.g();
                if (changedContent || value6 == obj) {
                    value6 = new ContentStateAction(contentShown$delegate, 4);
                    $composer2.E(value6);
                }
                $composer2.V(false);
                z9.a_2 onRetrySafe = (z9.a_2) value6;
                $composer2.f(1157296644);
                boolean changedUrl = $composer2.L(pdfUrl$delegate);
                Object value7 = $composer2.g();
                if (changedUrl || value7 == obj) {
                    value7 = new UrlChangeAction(pdfUrl$delegate, 5);
                    $composer2.E(value7);
                }
                $composer2.V(false);
                z9.l_2 onSetPdfUrl = (z9.l_2) value7;
                // Moves load's bits from 13-15 to 19-21, the slot of load as the seventh parameter
                // in both calls below.
                int shiftedFlags = $dirty << 6 & 0x380000;
                // onBack keeps slot three, which is also its position in the viewer call.
                int onBackFlags = $dirty & 0x380;
                // url, modifier, onBack and onRetry keep their slots (0x1ffe), and onReceivedError
                // keeps the eighth slot. The two remembered callbacks contribute no bits.
                WebViewWithCloseKt.WebViewWithClose(url, modifier, onBack, onRetry, onRetrySafe, onSetPdfUrl, load, onReceivedError, $composer2,
                        $dirty & 0x1ffe | shiftedFlags | $dirty & 0x1c00000, 0);
                // Fade in the document viewer once a PDF url has been captured
                D0.u1_2 webViewAlpha$delegate = c0.f_2.b(!Sa.q_2.a0((String) pdfUrl$delegate.getValue()) ? 1.0F : 0.0F, c0.l_2.c(50.0F, null, 5),
                        "WebViewPDFScreen", $composer2, 3120, 20);
                // While the animated alpha is exactly 0 the viewer is not composed at all, so it
                // stays composed while fading out after pdfUrl is cleared.
                if (((Number) webViewAlpha$delegate.getValue()).floatValue() != 0.0F) {
                    String showPdfUrl = (String) pdfUrl$delegate.getValue();
                    // The viewer's modifier is derived from the caller's modifier and the current
                    // alpha, so it fades along with the animation.
                    Modifier modifier$iv = I1.d_2.h(modifier, ((Number) webViewAlpha$delegate.getValue()).floatValue());
                    $composer2.f(1157296644);
                    boolean changedClear = $composer2.L(pdfUrl$delegate);
                    Object value11 = $composer2.g();
                    if (changedClear || value11 == obj) {
                        value11 = new SetUrlAction(pdfUrl$delegate, 2);
                        $composer2.E(value11);
                    }
                    $composer2.V(false);
                    z9.a_2 onDocumentClear = (z9.a_2) value11;
                    $composer2.f(1157296644);
                    boolean changedToggle = $composer2.L(contentShown$delegate);
                    Object value12 = $composer2.g();
                    if (changedToggle || value12 == obj) {
                        value12 = new ToggleAction(contentShown$delegate, 4);
                        $composer2.E(value12);
                    }
                    $composer2.V(false);
                    // The flags put onBack in slot three, 0x30000 in slot six for
                    // ContentDefaults.INSTANCE, and load's shifted bits in slot seven.
                    D0.s1_2.p(showPdfUrl, modifier$iv, onBack, onDocumentClear, (z9.a_2) value12, ContentDefaults.INSTANCE, load, $composer2,
                            onBackFlags | 0x30000 | shiftedFlags);
                }
                $composer2.V(false);
            }
        }
        // When a restart scope exists, it receives a ContentWithActionsWrapper that captures every
        // argument and the original $changed.
        D0.I0_2 endRestartGroup = $composer2.X();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ContentWithActionsWrapper(url, modifier, onBack, onRetry, load, onStopLoading, onLoaded, onReceivedError, $changed);
        }
    }
}
