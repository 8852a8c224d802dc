/*
 * Builds a fixed list of four hot-key entries and a composable bar that stacks two children in a
 * full-width box whose height follows its children's minimum intrinsic height. The first child is
 * a HotKeyContainer painted with the active colour and a fixed preview lambda. The second is a
 * column, laid over the first, into which the caller's content is emitted. A defaulted active
 * colour is replaced with the badge colour from ComposeHelpers before either child is drawn. The
 * bar registers a restart lambda carrying its own arguments.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import sid.sdk.ui.models.root.Click;
import sid.sdk.ui.models.root.ELKData;

public abstract class HotKeysStub {
    /**
     * Four entries that differ only in their title; every entry has the same image link and a
     * Click built with no explicit arguments.
     */
    public static final List hotKeys;

    static {
        hotKeys = n9.o_2.S(new ELKData.HotKey[]{
                new ELKData.HotKey("Недвижимость", "https://vk.com/sticker/1-6157-512", new Click(null, null, null, null, null, 31, null), null, null, null, null, 120, null),
                new ELKData.HotKey("Оплата", "https://vk.com/sticker/1-6157-512", new Click(null, null, null, null, null, 31, null), null, null, null, null, 120, null),
                new ELKData.HotKey("Избранное", "https://vk.com/sticker/1-6157-512", new Click(null, null, null, null, null, 31, null), null, null, null, null, 120, null),
                new ELKData.HotKey("Корзина", "https://vk.com/sticker/1-6157-512", new Click(null, null, null, null, null, 31, null), null, null, null, null, 120, null)});
    }

    /**
     * Bit 2 of defaultMask means the caller omitted activeColor, which is then taken from
     * ComposeHelpers.getBadgeColor. The changed argument carries three bits per parameter: 0xe for
     * modifier, 0x70 for activeColor and 0x380 for content.
     */
    public static final void HotKeysBar(androidx.compose.ui.e_2 modifier, long activeColor, L0.a_2 content, D0.l_2 composer, int changed, int defaultMask) {
        Intrinsics.checkNotNullParameter(content, "content");
        D0.m_2 composerImpl = composer.r(-1693248978);
        int dirty;
        // When the caller leaves a parameter's bits at zero, the composer compares the value with
        // the previous one and records 4 if it differs or 2 if it is the same.
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.L(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            int colorChanged;
            // A defaulted colour is always recorded as unchanged (16), because its real value is
            // only worked out further down.
            if ((defaultMask & 2) == 0 && composerImpl.k(activeColor)) {
                colorChanged = 32;
            } else {
                colorChanged = 16;
            }
            dirty |= colorChanged;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerImpl.m(content) ? 256 : 128;
        }
        // 146 is 2 | 16 | 128, so the body is skipped only when all three parameters are recorded
        // as unchanged and u() also allows it.
        if ((dirty & 0x2db) == 146 && composerImpl.u()) {
            composerImpl.x();
        } else {
            composerImpl.q0();
            // When bit 1 of changed is set and c0() is false, the default is not recomputed;
            // otherwise a defaulted colour becomes the badge colour. In both cases the colour bits
            // are cleared, so they are not forwarded as a comparison result.
            if ((changed & 1) != 0 && !composerImpl.c0()) {
                composerImpl.x();
                if ((defaultMask & 2) != 0) {
                    dirty &= ~0x70;
                }
            } else if ((defaultMask & 2) != 0) {
                int colorDefault = W0.I_2.j;
                activeColor = ComposeHelpers.getBadgeColor(composerImpl);
                dirty &= ~0x70;
            }
            composerImpl.W();
            // The box fills the full width, and its height is set by the minimum intrinsic height
            // of the two children added below.
            androidx.compose.ui.e_2 boxModifier = androidx.compose.foundation.layout.e_2.a(androidx.compose.foundation.layout.i_2.c(modifier,
                    1.0F), l0.W_2.Min);
            composerImpl.f(733328855);
            l0.k boxPolicy = D0.s1_2.g(composerImpl);
            D0.v1_2 localDensity = p1.k0_2.f_4;
            J1.b_2 density = (J1.b_2) composerImpl.c(localDensity);
            D0.v1_2 localLayoutDirection = p1.k0_2.l_3;
            J1.l_2 layoutDirection = (J1.l_2) composerImpl.c(localLayoutDirection);
            D0.v1_2 localViewConfiguration = p1.k0_2.q_3;
            p1.q1_2 viewConfiguration = (p1.q1_2) composerImpl.c(localViewConfiguration);
            o1.g_2.a_2 nodeCompanion = o1.g_2.m0;
            o1.z_2.a createNode = o1.g_2.a_2.b_5;
            L0.b_2 boxContent = m1.A_2.a(boxModifier);
            composerImpl.t();
            // One branch of the O flag creates the node through createNode and the other reuses
            // it. The measure policy, density and layout direction are then written with the same
            // setters that the column below uses.
            if (composerImpl.O) {
                composerImpl.y(createNode);
            } else {
                composerImpl.B();
            }
            composerImpl.x = false;
            o1.g_2.a_2.d setMeasurePolicy = o1.g_2.a_2.g_5;
            D0.y1_2.I(composerImpl, boxPolicy, setMeasurePolicy);
            o1.g_2.a_2.b setDensity = o1.g_2.a_2.e_4;
            D0.y1_2.I(composerImpl, density, setDensity);
            o1.g_2.a_2.c setLayoutDirection = o1.g_2.a_2.h_4;
            D0.y1_2.I(composerImpl, layoutDirection, setLayoutDirection);
            ComposeHelpers.invokeMaterialized(boxContent, ComposeHelpers.viewConfigurationUpdater(nodeCompanion, composerImpl, viewConfiguration, composerImpl, composerImpl), composerImpl);
            androidx.compose.ui.e_2.a_2 companion = androidx.compose.ui.e_2.a_2.a;
            // Container that fills the box and is inset from the top by Dimens.topInset. Only the
            // colour bits (dirty & 0x70) are forwarded, so it sees whether activeColor changed.
            HotKeySamples.HotKeyContainer(androidx.compose.foundation.layout.i_2.b(androidx.compose.foundation.layout.i_2.c(androidx.compose.foundation.layout.g_2.j(companion,
                    0.0F, Dimens.topInset, 0.0F, 0.0F, 13), 1.0F), 1.0F), activeColor, 0.0F, 0.0F, PreviewContent.previewLambda, composerImpl, dirty & 0x70 | 0x6000006, 252);
            // The column is added after the container, so it is laid over it and is inset from the
            // bottom by Dimens.bottomInset.
            androidx.compose.ui.e_2 columnModifier = androidx.compose.foundation.layout.g_2.j(androidx.compose.foundation.layout.i_2.b(androidx.compose.foundation.layout.i_2.c(companion,
                    1.0F), 1.0F), 0.0F, 0.0F, 0.0F, Dimens.bottomInset, 7);
            l0.d_2.c verticalArrangement = l0.d_2.e;
            P0.d_2.a_2 horizontalAlignment = P0.b_2.a_2.n;
            int columnChanged = dirty << 3 & 0x1c00 | 0x1b6;
            composerImpl.f(-483455358);
            l0.s_2 columnPolicy = l0.r_2.a(verticalArrangement, horizontalAlignment, composerImpl, 54);
            composerImpl.f(-1323940314);
            J1.b_2 columnDensity = (J1.b_2) composerImpl.c(localDensity);
            J1.l_2 columnLayoutDirection = (J1.l_2) composerImpl.c(localLayoutDirection);
            p1.q1_2 columnViewConfiguration = (p1.q1_2) composerImpl.c(localViewConfiguration);
            L0.b_2 columnContent = m1.A_2.a(columnModifier);
            composerImpl.t();
            if (composerImpl.O) {
                composerImpl.y(createNode);
            } else {
                composerImpl.B();
            }
            composerImpl.x = false;
            D0.y1_2.I(composerImpl, columnPolicy, setMeasurePolicy);
            D0.y1_2.I(composerImpl, columnDensity, setDensity);
            D0.y1_2.I(composerImpl, columnLayoutDirection, setLayoutDirection);
            ComposeHelpers.invokeMaterialized(columnContent, ComposeHelpers.viewConfigurationUpdater(nodeCompanion, composerImpl, columnViewConfiguration, composerImpl, composerImpl), composerImpl);
            content.invoke(l0.u_2.a, composerImpl, columnChanged >> 6 & 0x70 | 6);
            // These calls close, innermost first, the groups and nodes opened above. Every f(...)
            // group and node start needs its matching close here, or the composer's group
            // structure breaks.
            composerImpl.V(false);
            C3.h_2.f(composerImpl, true, false, false, false);
            composerImpl.V(true);
            composerImpl.V(false);
            composerImpl.V(false);
        }
        // The restart lambda keeps the original arguments, including the unresolved colour and
        // defaultMask, so a rerun resolves the default again.
        D0.I0_2 restartScope = composerImpl.X();
        if (restartScope != null) {
            restartScope.d = new HotKeysBarRecompose(modifier, activeColor, content, changed, defaultMask);
        }
    }
}
