/*
 * Shows one scroll section whose data comes from a view model kept per section and keyed by the
 * section's hash string. ScrollSectionContent gets that AnalyticsEvent view model from the owner's
 * store, creating it in the dependency root scope. It collects the view model's state flow and
 * starts a load effect and a fill effect. It then renders a loading element, the card row or
 * nothing, depending on the loading flag and on whether the current section is filled.
 * InfoCardList draws the section's InfoCard widgets in a horizontal row and passes the impression
 * callback to each card.
 */
package app.core;

import androidx.lifecycle.ViewModelStoreOwner;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import sid.sdk.ui.models.root.ELKData;

public abstract class ScrollSections {
    /**
     * The color argument is not read in the row body; it is only passed on to the restart lambdas.
     */
    public static final void InfoCardList(List widgets, long color, Function2 onWidgetImpression, D0.l_2 composer, int changed) {
        androidx.compose.ui.e_2.a_2 companion = androidx.compose.ui.e_2.a_2.a;
        D0.m_2 composerImpl = composer.r(-1676593291);
        // A null list emits nothing, but a restart lambda is still registered so later
        // recompositions can reach this call.
        if (widgets == null) {
            D0.I0_2 restartScope = composerImpl.X();
            if (restartScope != null) {
                restartScope.d = new SheetBinding(widgets, color, onWidgetImpression, changed);
            }
            return;
        }
        androidx.compose.ui.e_2 fillModifier = androidx.compose.foundation.layout.i_2.c(companion, 1.0F);
        l0.W_2 maxSize = l0.W_2.Max;
        // The row height is set by the tallest card's maximum intrinsic height, which lets each
        // card below fill the same height.
        androidx.compose.ui.e_2 rowModifier = Ua.J_2.B(androidx.compose.foundation.layout.e_2.a(fillModifier, maxSize), Ua.J_2.L(composerImpl));
        l0.d_2 arrangement = l0.d_2.a;
        float spacing = Dimens.cardSpacing;
        // Neighbouring cards are separated by Dimens.cardSpacing.
        l0.d_2.i_2 horizontalArrangement = new l0.d_2.i_2(spacing, true, new l0.f_2(2));
        P0.d_2.b_2 verticalAlignment = P0.b_2.a_2.k;
        composerImpl.f(693286680);
        l0.l0_2 rowPolicy = l0.k0_2.b(horizontalArrangement, verticalAlignment, composerImpl, 54);
        composerImpl.f(-1323940314);
        J1.b_2 density = (J1.b_2) composerImpl.c(p1.k0_2.f_4);
        J1.l_2 layoutDirection = (J1.l_2) composerImpl.c(p1.k0_2.l_3);
        p1.q1_2 viewConfiguration = (p1.q1_2) composerImpl.c(p1.k0_2.q_3);
        o1.g_2.a_2 nodeCompanion = o1.g_2.m0;
        o1.z_2.a createNode = o1.g_2.a_2.b_5;
        L0.b_2 rowContent = m1.A_2.a(rowModifier);
        composerImpl.t();
        if (composerImpl.O) {
            composerImpl.y(createNode);
        } else {
            composerImpl.B();
        }
        composerImpl.x = false;
        D0.y1_2.I(composerImpl, rowPolicy, o1.g_2.a_2.g_5);
        D0.y1_2.I(composerImpl, density, o1.g_2.a_2.e_4);
        D0.y1_2.I(composerImpl, layoutDirection, o1.g_2.a_2.h_4);
        ComposeHelpers.invokeMaterialized(rowContent, ComposeHelpers.viewConfigurationUpdater(nodeCompanion, composerImpl, viewConfiguration, composerImpl, composerImpl), composerImpl);

        // The same element, padded by Dimens.edgeSpacing, is emitted before the card loop and
        // again after it.
        B4.e_2.i(composerImpl, androidx.compose.foundation.layout.g_2.f(companion, Dimens.edgeSpacing));
        composerImpl.f(1064810624);
        // Entries keep their list order, and only ELKData.InfoCard entries are drawn; any other
        // type is skipped without a placeholder.
        for (ELKData widget : (List<ELKData>) widgets) {
            if (widget instanceof ELKData.InfoCard) {
                // Each card fills the row height, and its width is bounded by Dimens.cardMinWidth
                // and Dimens.cardMaxWidth.
                androidx.compose.ui.e_2 cardModifier = androidx.compose.foundation.layout.i_2.m(androidx.compose.foundation.layout.e_2.b(androidx.compose.foundation.layout.i_2.b(companion,
                        1.0F), maxSize), Dimens.cardMinWidth, Dimens.cardMaxWidth);
                InfoCardStyle style = InfoCardStyles.defaultStyle;
                // changed >> 3 & 0x380 moves the callback's bits from slot 0x1c00 of this call
                // into slot 0x380 of InfoCardItem; for example, 0x800 becomes 0x100.
                InfoCardComponentsKt.InfoCardItem((ELKData.InfoCard) widget, cardModifier, onWidgetImpression, null, style, composerImpl, changed >> 3 & 0x380 | 0x30, 8);
            }
        }
        composerImpl.V(false);
        B4.e_2.i(composerImpl, androidx.compose.foundation.layout.g_2.f(companion, Dimens.edgeSpacing));
        composerImpl.V(false);
        composerImpl.V(true);
        composerImpl.V(false);
        composerImpl.V(false);
        D0.I0_2 restartScope = composerImpl.X();
        if (restartScope != null) {
            restartScope.d = new SheetBinding2(widgets, color, onWidgetImpression, changed);
        }
    }

    /**
     * The view model is shared by every call with the same data.getHashString(), so two sections
     * with equal hashes share one state.
     */
    public static final void ScrollSectionContent(ELKData.ScrollSection data, long color, Function2 onWidgetImpression, D0.l_2 composer, int changed) {
        androidx.compose.ui.e_2.a_2 companion = androidx.compose.ui.e_2.a_2.a;
        Intrinsics.checkNotNullParameter(data, "data");
        D0.m_2 composerImpl = composer.r(-1268585449);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.L(data) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            // The modifier slot is filled by comparing the companion modifier, because this
            // function takes no modifier parameter.
            dirty |= composerImpl.L(companion) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerImpl.k(color) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.m(onWidgetImpression) ? 2048 : 1024;
        }
        // 1170 is 2 | 16 | 128 | 1024, so the body runs unless all four slots are unchanged and
        // u() allows skipping.
        if ((dirty & 0x16db) != 1170 || !composerImpl.u()) {
            composerImpl.q0();
            if ((changed & 1) != 0 && !composerImpl.c0()) {
                composerImpl.x();
            }
            composerImpl.W();
            String hashString = data.getHashString();
            composerImpl.f(1890673931);
            ViewModelStoreOwner owner = K2.a_2.a(composerImpl);
            // Without a view-model store owner in the composition, the call fails at once.
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            J2.a_2 extras = Mb.a_2.a(owner, composerImpl);
            Qb.b_2 koinApplication = SdkKoin.koinApplication;
            Qb.a_2 koin;
            if (koinApplication != null) {
                koin = koinApplication.a;
            } else {
                koin = null;
            }
            Yb.b_2 scopeRegistry;
            Zb.b_2 rootScope;
            // If any link from the application holder to the root scope is missing, this throws,
            // with a message saying the library must be initialised first.
            if (koin == null || (scopeRegistry = (Yb.b_2) koin.a) == null || (rootScope = scopeRegistry.b) == null) {
                throw new IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.");
            }
            composerImpl.f(-1614864554);
            // The hashString key picks the instance within the owner's store; a new key creates a
            // new view model in the root scope.
            androidx.lifecycle.Q_2 viewModel = Nb.a_2.a(Reflection.getOrCreateKotlinClass(AnalyticsEvent.class), owner.getViewModelStore(), hashString, extras, rootScope);
            composerImpl.V(false);
            composerImpl.V(false);
            AnalyticsEvent analyticsEvent = (AnalyticsEvent) viewModel;
            Xa.d0_2 stateFlow = analyticsEvent.stateFlow;
            // Reading state.getValue() below subscribes this call, so each new state value
            // triggers recomposition.
            D0.q0_2 state = D0.s1_2.c(stateFlow, null, composerImpl, 1);
            // The effect is keyed only on the view model, so ScrollSectionLoadEffect starts once
            // for each view-model instance, not on each recomposition.
            D0.T_2.e(composerImpl, analyticsEvent, new ScrollSectionLoadEffect(analyticsEvent, data, null));
            ELKData stateData = ((ELKState) state.getValue()).data;
            // Loaded state wins only when it is a ScrollSection; null or any other type falls back
            // to the data passed in.
            ELKData.ScrollSection scrollSection = stateData instanceof ELKData.ScrollSection ? (ELKData.ScrollSection) stateData : null;
            if (scrollSection == null) {
                scrollSection = data;
            }
            // A filled section always shows the list, even while loading. If it is not filled,
            // loading true shows the loading element and loading false gives the empty branch,
            // which draws nothing.
            boolean showLoading = ((ELKState) state.getValue()).loading && !scrollSection.isFill();
            boolean empty = !(((ELKState) state.getValue()).loading || scrollSection.isFill());
            boolean fill = scrollSection.isFill();
            // ScrollSectionFillEffect restarts whenever the fill flag, the state's data or the
            // loading flag changes.
            D0.T_2.f(fill, ((ELKState) state.getValue()).data, ((ELKState) state.getValue()).loading,
                    new ScrollSectionFillEffect(fill, analyticsEvent, scrollSection, state, null), composerImpl);
            if (showLoading) {
                composerImpl.f(-438262736);
                D0.s1_2.m(companion, composerImpl, dirty >> 3 & 0xe);
                composerImpl.V(false);
            } else if (fill) {
                composerImpl.f(-438262646);
                // dirty keeps color at 0x380 and the callback at 0x1c00, which are the slots
                // InfoCardList reads.
                ScrollSections.InfoCardList(scrollSection.getWidgets(), color, onWidgetImpression, composerImpl, dirty & 0x70 | 8 | dirty & 0x380 | dirty & 0x1c00);
                composerImpl.V(false);
            } else if (empty) {
                composerImpl.f(-438262454);
                composerImpl.V(false);
            } else {
                composerImpl.f(-438262444);
                composerImpl.V(false);
            }
        } else {
            composerImpl.x();
        }
        // The restart lambda reruns the section with the same data, so the view-model key stays
        // stable.
        D0.I0_2 restartScope = composerImpl.X();
        if (restartScope != null) {
            restartScope.d = new ScrollSectionRecompose(data, color, onWidgetImpression, changed);
        }
    }
}
