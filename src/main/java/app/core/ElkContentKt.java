/*
 * Composable layouts that turn ELK section data into UI. NoScrollSection resolves an ElkViewModel
 * keyed by the section's hash string, reads its ELKState and decides whether to show a loading
 * branch, the section's widgets or nothing; widgets go to ElkSectionWithFallback, which draws them
 * either as a column of InfoCards only (ElkSectionNoScroll) or as a row of HotKeys and InfoCards
 * (ElkSectionInRow). Each function derives its children's change masks from its own by shifting
 * bit groups, and ends by handing the restart group an object that captures all its arguments.
 */
package app.core;

import D0.l_2$a_2$a;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import o1.z_2$a;

import sid.sdk.ui.models.root.ELKData;

public abstract class ElkContentKt {
    /**
     * Draws only the ELKData.InfoCard elements of list, top to bottom, in a full-width column
     * spaced by Dimens.dimen8_4. Other element types are skipped, and a null list leaves the
     * column empty. backgroundColor is not drawn here; it only reaches the restart callback.
     */
    public static final void ElkSectionNoScroll(androidx.compose.ui.e_2 startModifier, List list, long backgroundColor, Function2 content, Function1 onAction, D0.l_2 composer, int changed) {
        D0.m_2 startRestartGroup = composer.r(-1287850117);
        androidx.compose.ui.e_2 startModifier2 = androidx.compose.foundation.layout.e_2.a(androidx.compose.foundation.layout.i_2.c(startModifier,
                1.0F), l0.W_2.Min);
        float verticalPadding = Dimens.dimen0_1;
        androidx.compose.ui.e_2 startModifier3 = androidx.compose.foundation.layout.i_2.a(startModifier2, Dimens.dimen0_2, verticalPadding);
        l0.d_2 arrangement = l0.d_2.a;
        float spacing = Dimens.dimen8_4;
        l0.d_2.i_2 arrangement2 = new l0.d_2.i_2(spacing, false, new l0.g_2(2));
        P0.d_2.a_2 alignment = P0.b_2.a_2.n;
        startRestartGroup.f(-483455358);
        l0.s_2 measurePolicy = l0.r_2.a(arrangement2, alignment, startRestartGroup, 54);
        startRestartGroup.f(-1323940314);
        J1.b_2 density = (J1.b_2) startRestartGroup.c(p1.k0_2.f_4);
        J1.l_2 layoutDirection = (J1.l_2) startRestartGroup.c(p1.k0_2.l_3);
        p1.q1_2 viewConfiguration = (p1.q1_2) startRestartGroup.c(p1.k0_2.q_3);
        o1.g_2.a_2 nodeCompanion = o1.g_2.m0;
        nodeCompanion.getClass();
        z_2$a constructor = o1.g_2.a_2.b_5;
        L0.b_2 materializerOf = m1.A_2.a(startModifier3);
        startRestartGroup.t();
        if (startRestartGroup.O) {
            startRestartGroup.y(constructor);
        } else {
            startRestartGroup.B();
        }
        startRestartGroup.x = false;
        D0.y1_2.I(startRestartGroup, measurePolicy, o1.g_2.a_2.g_5);
        D0.y1_2.I(startRestartGroup, density, o1.g_2.a_2.e_4);
        D0.y1_2.I(startRestartGroup, layoutDirection, o1.g_2.a_2.h_4);
        ComposeHelpers.invokeContent(materializerOf, ComposeHelpers.provideCompositionLocal(nodeCompanion, startRestartGroup, viewConfiguration, startRestartGroup, startRestartGroup), startRestartGroup);
        startRestartGroup.f(1067402493);
        if (list != null) {
            for (ELKData data : (List<ELKData>) list) {
                if (data instanceof ELKData.InfoCard) {
                    // Each card gets a fresh modifier from l0.t_2.a rather than startModifier,
                    // plus the shared Defaults.defaultDispatcher.
                    androidx.compose.ui.e_2 resolvedSource = l0.t_2.a(androidx.compose.ui.e_2.a_2.a);
                    AnalyticsViewNoOp invalidate = Defaults.defaultDispatcher;
                    // The card's mask is the caller's mask shifted right by 3 and limited to
                    // 0x1f80; for example 0x3C00 becomes 0x780.
                    InfoCardComponentsKt.showInfoCard((ELKData.InfoCard) data, resolvedSource, content, onAction, invalidate, startRestartGroup, changed >> 3 & 0x1f80, 0);
                }
            }
        }
        C3.h_2.f(startRestartGroup, false, false, true, false);
        startRestartGroup.V(false);
        D0.I0_2 endRestartGroup = startRestartGroup.X();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ElkSectionNoScrollUpdate(startModifier, list, backgroundColor, content, onAction, changed);
        }
    }

    /**
     * Picks the layout for one widget list. It uses the column only when the remembered flag is
     * true and list holds an InfoCard; otherwise it uses the row. The flag starts false, so the
     * first composition always takes the row. The flag's state is handed to VisibilityLambda,
     * which is passed down as onAction.
     */
    public static final void ElkSectionWithFallback(List list, androidx.compose.ui.e_2 startModifier, long backgroundColor, DismissAction onDismiss, Function2 content, D0.l_2 composer, int changed) {
        D0.m_2 startRestartGroup = composer.r(-1546714550);
        startRestartGroup.f(-492369756);
        Object value = startRestartGroup.g();
        l_2$a_2$a empty = D0.l_2.a_2.a;
        // The flag is created only while the slot is empty, so later compositions reuse the same
        // state object.
        if (value == empty) {
            value = B4.e_2.K(Boolean.FALSE, D0.x1_2.b);
            startRestartGroup.E(value);
        }
        startRestartGroup.V(false);
        D0.q0_2 mutableState = (D0.q0_2) value;
        startRestartGroup.f(1157296644);
        boolean booleanValue = startRestartGroup.L(mutableState);
        Object value2 = startRestartGroup.g();
        if (booleanValue || value2 == empty) {
            value2 = new VisibilityLambda(mutableState, 1);
            startRestartGroup.E(value2);
        }
        startRestartGroup.V(false);
        Function1 function1 = (Function1) value2;
        boolean hasInfoCard = false;
        // hasInfoCard becomes true only for a non-null list holding at least one ELKData.InfoCard;
        // a null or empty list keeps it false and forces the row.
        if (list != null) {
            ArrayList infoCards = new ArrayList<>();
            for (Object element : list) {
                if (element instanceof ELKData.InfoCard) {
                    infoCards.add(element);
                }
            }
            if (!infoCards.isEmpty()) {
                hasInfoCard = true;
            }
        }
        if ((Boolean) mutableState.getValue() && hasInfoCard) {
            startRestartGroup.f(-1860104453);
            // onDismiss runs on every composition of the column branch, before the column is
            // drawn.
            onDismiss.invoke();
            startRestartGroup.f(1157296644);
            boolean booleanValue2 = startRestartGroup.L(content);
            Object value3 = startRestartGroup.g();
            if (booleanValue2 || value3 == empty) {
                // content is wrapped in A0.c_2 here and in ClickCopyFunction for the row; each
                // wrapper is kept until content changes.
                value3 = new A0.c_2(content, 2);
                startRestartGroup.E(value3);
            }
            startRestartGroup.V(false);
            // Child mask: bits 4-6 move down to bits 1-3, 0x40 is set, and bits 7-9 are kept. For
            // example, changed 0x70 gives 0xE | 0x40 = 0x4E.
            ElkSectionNoScroll(startModifier, list, backgroundColor, (Function2) value3, function1, startRestartGroup, changed >> 3 & 0xe | 0x40 | changed & 0x380);
            startRestartGroup.V(false);
        } else {
            startRestartGroup.f(-1860104103);
            startRestartGroup.f(1157296644);
            boolean booleanValue3 = startRestartGroup.L(content);
            Object value4 = startRestartGroup.g();
            if (booleanValue3 || value4 == empty) {
                value4 = new ClickCopyFunction(content, 0);
                startRestartGroup.E(value4);
            }
            startRestartGroup.V(false);
            ElkSectionInRow(startModifier, list, backgroundColor, (Function2) value4, function1, startRestartGroup, changed >> 3 & 0xe | 0x40 | changed & 0x380);
            startRestartGroup.V(false);
        }
        D0.I0_2 endRestartGroup = startRestartGroup.X();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ElkSectionWithFallbackUpdate(list, startModifier, backgroundColor, onDismiss, content, changed);
        }
    }

    /**
     * Entry point for one NoScrollSection. data must be non-null or checkNotNullParameter throws.
     * Once the view model's state holds its own NoScrollSection, that copy replaces data for
     * display.
     */
    public static final void NoScrollSection(ELKData.NoScrollSection data, androidx.compose.ui.e_2 startModifier, long backgroundColor, Function2 content,
            D0.l_2 composer, int changed) {
        // Used as the fallback whenever the state's elkData is not a NoScrollSection, for example
        // a Spacer like the one in ELKState.DEFAULT.
        ELKData.NoScrollSection initialData = data;
        Intrinsics.checkNotNullParameter(data, "data");
        D0.m_2 startRestartGroup = composer.r(323015158);
        int dirty;
        // Every argument group still zero in changed (data 0xe, startModifier 0x70,
        // backgroundColor 0x380, content 0x1c00) is filled from a comparison: 4, 32, 256 or 2048
        // when a change is reported, otherwise 2, 16, 128 or 1024.
        if ((changed & 0xe) == 0) {
            dirty = (startRestartGroup.L(data) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= startRestartGroup.L(startModifier) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= startRestartGroup.k(backgroundColor) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= startRestartGroup.m(content) ? 2048 : 1024;
        }
        // The body is skipped only when the masked dirty value equals 1170, that is 2+16+128+1024
        // with every group reporting no change and bit 0 clear, and the composer permits skipping.
        // Any changed group or a forced bit 0 runs the body.
        if ((dirty & 0x16db) != 1170 || !startRestartGroup.u()) {
            startRestartGroup.q0();
            if ((changed & 1) != 0 && !startRestartGroup.c0()) {
                startRestartGroup.x();
            }
            startRestartGroup.W();
            // hashString is passed as the key when the view model is resolved, so it decides which
            // stored ElkViewModel this section gets.
            String hashString = data.getHashString();
            startRestartGroup.f(1890673931);
            androidx.lifecycle.V_2 viewModelStoreOwner = K2.a_2.a(startRestartGroup);
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            J2.a_2 creationExtras = Mb.a_2.a(viewModelStoreOwner, startRestartGroup);
            Qb.b_2 koinHolder = AbstractSerialCoder.koinHolder;
            ELKData noSection = null;
            Qb.a_2 koinApplication;
            if (koinHolder != null) {
                koinApplication = koinHolder.a;
            } else {
                koinApplication = null;
            }
            Yb.b_2 koin;
            Zb.b_2 rootScope;
            // A missing link anywhere in AbstractSerialCoder.koinHolder, its application,
            // container or root scope throws IllegalStateException before any view model is
            // requested.
            if (koinApplication == null || (koin = (Yb.b_2) koinApplication.a) == null || (rootScope = koin.b) == null) {
                throw new IllegalStateException("\u0418\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0439\u0442\u0435 SID.Initializer.initialize(application: Application, clientId: String) \u0434\u043b\u044f \u0438\u043d\u0438\u0446\u0438\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u0438 \u0431\u0438\u0431\u043b\u0438\u043e\u0442\u0435\u043a\u0438, \u043f\u0440\u0435\u0436\u0434\u0435 \u0447\u0435\u043c \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c \u043c\u0435\u0442\u043e\u0434\u044b.");
            }
            startRestartGroup.f(-1614864554);
            androidx.lifecycle.Q_2 resolvedViewModel = Nb.a_2.a(Reflection.getOrCreateKotlinClass(ElkViewModel.class), viewModelStoreOwner.getViewModelStore(), hashString, creationExtras, rootScope);
            startRestartGroup.V(false);
            startRestartGroup.V(false);
            ElkViewModel viewModel = (ElkViewModel) resolvedViewModel;
            Xa.d0_2 stateFlow = viewModel.stateFlow;
            int isIdle = 1;
            D0.q0_2 state = D0.s1_2.c(stateFlow, null, startRestartGroup, 1);
            D0.T_2.e(startRestartGroup, viewModel, new NoScrollSectionLoadEffect(viewModel, data, null));
            ELKData fallbackData = ((ELKState) state.getValue()).elkData;
            // Uses the section held by the view model, or the passed one until it arrives.
            ELKData.NoScrollSection eLKData = (ELKData.NoScrollSection) (fallbackData instanceof ELKData.NoScrollSection ? fallbackData
                    : noSection);
            if (eLKData == null) {
                eLKData = initialData;
            }
            // isLoading is 1 only when the state is loading and the section is not filled. isIdle
            // is cleared when either holds. For example, loading=true with isFill=false gives the
            // loading branch. loading=false with isFill=true gives the widgets. If both are false,
            // isIdle stays 1.
            int isLoading = ((ELKState) state.getValue()).isLoading && !eLKData.isFill() ? 1 : 0;
            if (((ELKState) state.getValue()).isLoading || eLKData.isFill()) {
                isIdle = 0;
            }
            boolean isFill = eLKData.isFill();
            D0.T_2.f(isFill, ((ELKState) state.getValue()).elkData, ((ELKState) state.getValue()).isLoading,
                    new NoScrollSectionStateEffect(isFill, viewModel, eLKData, state, null), startRestartGroup);
            // The loading branch is checked first, then the widgets. Because isLoading needs
            // !isFill, a filled section that is still loading shows its widgets.
            if (isLoading != 0) {
                startRestartGroup.f(1793696400);
                D0.s1_2.m(startModifier, startRestartGroup, dirty >> 3 & 0xe);
                startRestartGroup.V(false);
            } else if (isFill) {
                startRestartGroup.f(1793696490);
                // Child mask: the 0x70 and 0x380 groups are kept, 8 is set, and content's group
                // moves from 0x1c00 to 0xe000. For example, dirty 1170 gives 0x10 | 0x8 | 0x80 |
                // 0x2000 = 0x2098.
                ElkSectionWithFallback(eLKData.getWidgets(), startModifier, backgroundColor, new DismissAction(viewModel), content, startRestartGroup, dirty & 0x70 | 8 | dirty & 0x380 | dirty << 3 & 0xe000);
                startRestartGroup.V(false);
            } else if (isIdle != 0) {
                startRestartGroup.f(1793696785);
                startRestartGroup.V(false);
            } else {
                startRestartGroup.f(1793696795);
                startRestartGroup.V(false);
            }
        } else {
            startRestartGroup.x();
        }
        D0.I0_2 endRestartGroup = startRestartGroup.X();
        if (endRestartGroup != null) {
            // The restart callback captures the original data and changed, not the view model's
            // section or the computed dirty mask.
            endRestartGroup.d = new NoScrollSectionWrapper(data, startModifier, backgroundColor, content, changed);
        }
    }

    /**
     * Draws the HotKey and InfoCard elements of list in a full-width row spaced by
     * Dimens.dimen16_1. Each item gets a weightedModifier built with 1.0F and true, so items share
     * the row equally. A null list leaves the row empty.
     */
    public static final void ElkSectionInRow(androidx.compose.ui.e_2 startModifier, List list, long backgroundColor, Function2 content, Function1 onAction, D0.l_2 composer, int changed) {
        D0.m_2 startRestartGroup = composer.r(-1866045239);
        androidx.compose.ui.e_2 startModifier2 = androidx.compose.foundation.layout.e_2.a(androidx.compose.foundation.layout.i_2.c(startModifier,
                1.0F), l0.W_2.Min);
        l0.d_2 arrangement = l0.d_2.a;
        float spacing = Dimens.dimen16_1;
        l0.d_2.i_2 arrangement2 = new l0.d_2.i_2(spacing, true, new l0.f_2(2));
        P0.d_2.b_2 vertical = P0.b_2.a_2.k;
        startRestartGroup.f(693286680);
        l0.l0_2 measurePolicy = l0.k0_2.b(arrangement2, vertical, startRestartGroup, 54);
        startRestartGroup.f(-1323940314);
        J1.b_2 density = (J1.b_2) startRestartGroup.c(p1.k0_2.f_4);
        J1.l_2 layoutDirection = (J1.l_2) startRestartGroup.c(p1.k0_2.l_3);
        p1.q1_2 viewConfiguration = (p1.q1_2) startRestartGroup.c(p1.k0_2.q_3);
        o1.g_2.a_2 nodeCompanion = o1.g_2.m0;
        nodeCompanion.getClass();
        z_2$a constructor = o1.g_2.a_2.b_5;
        L0.b_2 materializerOf = m1.A_2.a(startModifier2);
        startRestartGroup.t();
        if (startRestartGroup.O) {
            startRestartGroup.y(constructor);
        } else {
            startRestartGroup.B();
        }
        startRestartGroup.x = false;
        D0.y1_2.I(startRestartGroup, measurePolicy, o1.g_2.a_2.g_5);
        D0.y1_2.I(startRestartGroup, density, o1.g_2.a_2.e_4);
        D0.y1_2.I(startRestartGroup, layoutDirection, o1.g_2.a_2.h_4);
        ComposeHelpers.invokeContent(materializerOf, ComposeHelpers.provideCompositionLocal(nodeCompanion, startRestartGroup, viewConfiguration, startRestartGroup, startRestartGroup), startRestartGroup);
        l0.n0_2 rowScope = l0.n0_2.a;
        startRestartGroup.f(236551768);
        if (list != null) {
            for (ELKData data : (List<ELKData>) list) {
                // Items are matched by type in this order: HotKey, then InfoCard. Any other type
                // opens and closes an empty group and draws nothing.
                boolean isHotKey = data instanceof ELKData.HotKey;
                androidx.compose.ui.e_2.a_2 companion = androidx.compose.ui.e_2.a_2.a;
                if (isHotKey) {
                    startRestartGroup.f(-1195395989);
                    androidx.compose.ui.e_2 weightedModifier = rowScope.a(companion, 1.0F, true);
                    // HotKey mask: the backgroundColor group 0x380 is kept and content's group
                    // shifts left by 3. For example, changed 0x1C00 gives 0xE000.
                    HotKeyComponentsKt.showHotKey((ELKData.HotKey) data, weightedModifier, backgroundColor, null, content, startRestartGroup, changed & 0x380 | changed << 3 & 0xe000, 8);
                    startRestartGroup.V(false);
                    continue;
                }
                if (data instanceof ELKData.InfoCard) {
                    startRestartGroup.f(-1195395734);
                    androidx.compose.ui.e_2 weightedModifier = rowScope.a(companion, 1.0F, true);
                    AnalyticsViewNoOp invalidate = Defaults.defaultDispatcher;
                    // InfoCards in the row use the same right shift by 3 and 0x1f80 mask as in the
                    // column.
                    InfoCardComponentsKt.showInfoCard((ELKData.InfoCard) data, weightedModifier, content, onAction, invalidate, startRestartGroup, changed >> 3 & 0x1f80, 0);
                    startRestartGroup.V(false);
                    continue;
                }
                startRestartGroup.f(-1195395450);
                startRestartGroup.V(false);
            }
        }
        C3.h_2.f(startRestartGroup, false, false, true, false);
        startRestartGroup.V(false);
        D0.I0_2 endRestartGroup = startRestartGroup.X();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ElkSectionInRowUpdate(startModifier, list, backgroundColor, content, onAction, changed);
        }
    }
}
