/*
 * Renders an ELKData.UserInfoMini as a user row: showUserInfoMini fetches an ElkViewModel keyed by
 * the item's hash string, reads ELKState and chooses between MiniPlaceholder, nothing or
 * renderUserInfoMini. renderUserInfoMini lays out an outer column holding a row of avatar, spacer
 * and a weighted text column with the title and an optional value row, followed by a trailing
 * spacer. The spacing after the row comes from the item's own space, else from the layout
 * preferences, else from Dimens.defaultUserInfoMiniSpace. Both functions store a restart object
 * built from their arguments and the original changed mask.
 */
package app.core;

import sid.sdk.ui.models.root.Click;
import sid.sdk.ui.models.root.ELKData;
import sid.sdk.ui.utils.extensions.ArrangementExtensionsKt;

public abstract class UserInfoMiniComponentsKt {

    /**
     * Lays out one user row; defaultSpace is used only when the item has no space of its own, and
     * color goes to both the avatar and the value row.
     */
    public static final void renderUserInfoMini(
            ELKData.UserInfoMini userInfoMini,
            float defaultSpace,
            androidx.compose.ui.e_2 modifier,
            long color,
            z9.p_2 onClick,
            D0.l_2 parentComposer,
            int changed
    ) {
        D0.m_2 composer = parentComposer.r(-154751909);
        // Each parameter takes a bit group in the change mask: 4 = changed, 2 = same
        int dirty = (changed & 14) == 0 ? (composer.L(userInfoMini) ? 4 : 2) | changed : changed;
        if ((changed & 112) == 0) {
            // Groups are userInfoMini 14, defaultSpace 112, modifier 896, color 7168 and onClick
            // 57344, matching the argument order.
            dirty |= composer.h(defaultSpace) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer.L(modifier) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composer.k(color) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            dirty |= composer.m(onClick) ? 16384 : 8192;
        }
        // As in the info card, 9362 is the "same" bit of all five groups, so the body is skipped
        // only when nothing changed.
        if ((46811 & dirty) == 9362 && composer.u()) {
            composer.x();
        } else {
            String title = userInfoMini.getTitle();
            String icon = userInfoMini.getIcon();
            String badge = userInfoMini.getBadge();
            String initials = userInfoMini.getInitials();
            String value = userInfoMini.getValue();
            Click click = userInfoMini.getClick();
            Integer space = userInfoMini.getSpace();
            // Example: getSpace() returning 12 gives a 12 spacer after the row, and null falls
            // back to defaultSpace.
            float spaceAfter = space != null ? space.intValue() : defaultSpace;
            // isShowClickable() is compared with Boolean.FALSE and the result negated, so only an
            // explicit FALSE turns the clickable look off and null leaves it on.
            boolean showClickable = !A9.o_2.b(userInfoMini.isShowClickable(), Boolean.FALSE);
            composer.f(-483455358);
            l0.d_2.k verticalArrangement = l0.d_2.d;
            P0.d_2.a_2 horizontalAlignment = P0.b_2.a_2.m;
            // The same node sequence follows for each of the three nested layouts: measure policy,
            // density and layout direction are set in that order, then the content is run with the
            // view configuration.
            l0.s_2 columnPolicy = l0.r_2.a(verticalArrangement, horizontalAlignment, composer, 0);
            composer.f(-1323940314);
            D0.v1_2 localDensity = p1.k0_2.f_4;
            J1.b_2 density = (J1.b_2) composer.c(localDensity);
            D0.v1_2 localLayoutDirection = p1.k0_2.l_3;
            J1.l_2 layoutDirection = (J1.l_2) composer.c(localLayoutDirection);
            D0.v1_2 localViewConfiguration = p1.k0_2.q_3;
            p1.q1_2 viewConfiguration = (p1.q1_2) composer.c(localViewConfiguration);
            o1.g_2.a_2 nodeCompanion = o1.g_2.m0;
            o1.z_2.a nodeFactory = o1.g_2.a_2.b_5;
            L0.b_2 columnContent = m1.A_2.a(modifier);
            composer.t();
            if (composer.O) {
                composer.y(nodeFactory);
            } else {
                composer.B();
            }
            composer.x = false;
            o1.g_2.a_2.d setMeasurePolicy = o1.g_2.a_2.g_5;
            D0.y1_2.I(composer, columnPolicy, setMeasurePolicy);
            o1.g_2.a_2.b setDensity = o1.g_2.a_2.e_4;
            D0.y1_2.I(composer, density, setDensity);
            o1.g_2.a_2.c setLayoutDirection = o1.g_2.a_2.h_4;
            D0.y1_2.I(composer, layoutDirection, setLayoutDirection);
            ComposeHelpers.invokeContent(columnContent, ComposeHelpers.provideCompositionLocal(nodeCompanion, composer, viewConfiguration, composer, composer), composer);
            composer.f(693286680);
            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_2.a;
            // The row's policy is built from different arrangement and alignment values than the
            // outer column's; its density, layout direction and view configuration are read again
            // for this node.
            l0.l0_2 rowPolicy = l0.k0_2.b(l0.d_2.b, P0.b_2.a_2.j, composer, 0);
            composer.f(-1323940314);
            J1.b_2 rowDensity = (J1.b_2) composer.c(localDensity);
            J1.l_2 rowLayoutDirection = (J1.l_2) composer.c(localLayoutDirection);
            p1.q1_2 rowViewConfiguration = (p1.q1_2) composer.c(localViewConfiguration);
            L0.b_2 rowContent = m1.A_2.a(modifierCompanion);
            composer.t();
            if (composer.O) {
                composer.y(nodeFactory);
            } else {
                composer.B();
            }
            composer.x = false;
            D0.y1_2.I(composer, rowPolicy, setMeasurePolicy);
            D0.y1_2.I(composer, rowDensity, setDensity);
            D0.y1_2.I(composer, rowLayoutDirection, setLayoutDirection);
            ComposeHelpers.invokeContent(rowContent, ComposeHelpers.provideCompositionLocal(nodeCompanion, composer, rowViewConfiguration, composer, composer), composer);
            l0.n0_2 rowScope = l0.n0_2.a;
            String iconUrl = icon == null ? "" : icon;
            float baseSpacing = Dimens.baseSpacing;
            // (dirty << 15) & 234881024 moves color's group (7168) up 15 places into the bits this
            // call uses for the color argument.
            ComposeHelpers.UserAvatar(iconUrl, modifierCompanion, 0.0F, null, 0.0F, color, initials, composer, ((dirty << 15) & 234881024) | 432);
            // The spacer between avatar and text is compactSpacing when the device screen scale
            // was changed, otherwise regularSpacing.
            B4.e_2.i(composer, androidx.compose.foundation.layout.i_2.i(modifierCompanion, ArrangementExtensionsKt.isDeviceScreenScaleWasChanged(composer, 0) ? Dimens.compactSpacing : Dimens.regularSpacing));
            // Weight 1 with the true flag lets the text column take the width left over after the
            // avatar and spacer.
            androidx.compose.ui.e_2 weightedModifier = rowScope.a(modifierCompanion, 1.0F, true);
            androidx.compose.ui.e_2 textColumnModifier = rowScope.b(weightedModifier, P0.b_2.a_2.k);
            l0.d_2.c textArrangement = l0.d_2.e;
            composer.f(-483455358);
            l0.s_2 textColumnPolicy = l0.r_2.a(textArrangement, horizontalAlignment, composer, 6);
            composer.f(-1323940314);
            J1.b_2 textDensity = (J1.b_2) composer.c(localDensity);
            J1.l_2 textLayoutDirection = (J1.l_2) composer.c(localLayoutDirection);
            p1.q1_2 textViewConfiguration = (p1.q1_2) composer.c(localViewConfiguration);
            L0.b_2 textColumnContent = m1.A_2.a(textColumnModifier);
            composer.t();
            if (composer.O) {
                composer.y(nodeFactory);
            } else {
                composer.B();
            }
            composer.x = false;
            D0.y1_2.I(composer, textColumnPolicy, setMeasurePolicy);
            D0.y1_2.I(composer, textDensity, setDensity);
            D0.y1_2.I(composer, textLayoutDirection, setLayoutDirection);
            ComposeHelpers.invokeContent(textColumnContent, ComposeHelpers.provideCompositionLocal(nodeCompanion, composer, textViewConfiguration, composer, composer), composer);
            // A missing title falls back to a fixed literal, so the title line is never skipped.
            String displayTitle = title == null ? "Пользователь" : title;
            ValueText.TitleText(displayTitle, null, composer, 0);
            composer.f(-1669333854);
            // The value row and the spacer above it appear only when value is non-null; a null
            // value leaves just the title.
            if (value != null) {
                B4.e_2.i(composer, androidx.compose.foundation.layout.i_2.i(modifierCompanion, Dimens.compactSpacing));
                composer.f(511388516);
                // The click handler is rebuilt when onClick or userInfoMini changes, so it always
                // wraps the current pair.
                boolean clickChanged = composer.L(onClick) | composer.L(userInfoMini);
                Object clickHandler = composer.g();
                if (clickChanged || clickHandler == D0.l_2.a_2.a) {
                    clickHandler = new UserInfoMiniClick(onClick, userInfoMini);
                    composer.E(clickHandler);
                }
                composer.V(false);
                // (dirty >> 3) & 896 moves color's group from 7168 to 896, since color is
                // ValueRow's third argument.
                ComposeHelpers.ValueRow(value, null, color, badge, showClickable, click, (z9.l_2) clickHandler, composer, (dirty >> 3) & 896);
            }
            C3.h_2.f(composer, false, false, true, false);
            composer.V(false);
            // This spacer after the row uses spaceAfter, the item's space or defaultSpace.
            B4.e_2.i(composer, androidx.compose.foundation.layout.i_2.i(modifierCompanion, spaceAfter));
            C3.h_2.f(composer, false, true, false, false);
            C3.h_2.f(composer, false, true, false, false);
        }
        D0.I0_2 restartScope = composer.X();
        if (restartScope != null) {
            restartScope.d = new UserInfoMiniRenderer(userInfoMini, defaultSpace, modifier, color, onClick, changed);
        }
    }

    /**
     * Shows a user row bound to its view model: placeholder while loading, the row once the shown
     * item is filled, and nothing otherwise.
     */
    public static final void showUserInfoMini(
            ELKData.UserInfoMini userInfoMini,
            androidx.compose.ui.e_2 modifier,
            long color,
            z9.p_2 onClick,
            D0.l_2 parentComposer,
            int changed
    ) {
        D0.m_2 composer = parentComposer.r(-931232689);
        int dirty = (changed & 14) == 0 ? (composer.L(userInfoMini) ? 4 : 2) | changed : changed;
        if ((changed & 112) == 0) {
            dirty |= composer.L(modifier) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer.k(color) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composer.m(onClick) ? 2048 : 1024;
        }
        // With four arguments, 1170 is 2 + 16 + 128 + 1024, their "same" bits, masked by 5851.
        if ((dirty & 5851) != 1170 || !composer.u()) {
            composer.q0();
            if ((changed & 1) != 0 && !composer.c0()) {
                composer.x();
            }
            composer.W();
            String hashString = userInfoMini.getHashString();
            composer.f(1890673931);
            androidx.lifecycle.V_2 storeOwner = K2.a_2.a(composer);
            if (storeOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            J2.a_2 extras = Mb.a_2.a(storeOwner, composer);
            Qb.b_2 sdkHolder = ValueText.sdkHolder;
            Qb.a_2 application;
            if (sdkHolder != null) {
                application = sdkHolder.a;
            } else {
                application = null;
            }
            Yb.b_2 registry;
            Zb.b_2 rootScope;
            // All of ValueText.sdkHolder, its application, the registry and its root scope must be
            // non-null, or an IllegalStateException is thrown before any view model is fetched.
            if (application == null || (registry = (Yb.b_2) application.a) == null || (rootScope = registry.b) == null) {
                throw new IllegalStateException("\u0418\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0439\u0442\u0435 SID.Initializer.initialize(application: Application, clientId: String) \u0434\u043b\u044f \u0438\u043d\u0438\u0446\u0438\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u0438 \u0431\u0438\u0431\u043b\u0438\u043e\u0442\u0435\u043a\u0438, \u043f\u0440\u0435\u0436\u0434\u0435 \u0447\u0435\u043c \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c \u043c\u0435\u0442\u043e\u0434\u044b.");
            }
            composer.f(-1614864554);
            androidx.lifecycle.Q_2 viewModel = Nb.a_2.a(A9.J_2.a.b(ElkViewModel.class), storeOwner.getViewModelStore(), hashString, extras, rootScope);
            composer.V(false);
            composer.V(false);
            ElkViewModel elkViewModel = (ElkViewModel) viewModel;
            Xa.d0_2 stateFlow = elkViewModel.state;
            // Stays 1 only while the state is neither loading nor filled
            int notFilled = 1;
            // ELKState is read from the view model's flow with null as the second argument, unlike
            // the info card, which passes its hash string.
            D0.q0_2 state = D0.s1_2.c(stateFlow, null, composer, 1);
            ElkLayoutMode layoutMode = ((ELKState) state.getValue()).layoutMode;
            composer.f(1157296644);
            boolean modeChanged = composer.L(layoutMode);
            Object rememberedSpace = composer.g();
            // The spacing is recomputed only when layoutMode changes; example: preferences giving
            // 8 yield 8, and no value yields Dimens.defaultUserInfoMiniSpace.
            if (modeChanged || rememberedSpace == D0.l_2.a_2.a) {
                Integer elkSpaceUserInfoMini = ((ELKState) state.getValue()).layoutMode.preferences.getDimensions().getElkSpaceUserInfoMini();
                float spaceDp = elkSpaceUserInfoMini != null ? elkSpaceUserInfoMini.intValue() : Dimens.defaultUserInfoMiniSpace;
                rememberedSpace = B4.e_2.K(new J1.e_2(spaceDp), D0.x1_2.b);
                composer.E(rememberedSpace);
            }
            composer.V(false);
            D0.u1_2 spaceState = (D0.q0_2) rememberedSpace;
            // UserInfoMiniEffect is keyed on the view model alone.
            D0.T_2.e(composer, elkViewModel, new UserInfoMiniEffect(elkViewModel, userInfoMini, null));
            ELKData currentData = ((ELKState) state.getValue()).data;
            // The state's data wins when it is a UserInfoMini; any other type or null falls back
            // to the passed item.
            ELKData.UserInfoMini shownInfo = (ELKData.UserInfoMini) (currentData instanceof ELKData.UserInfoMini ? currentData : null);
            if (shownInfo == null) {
                shownInfo = userInfoMini;
            }
            boolean loading = ((ELKState) state.getValue()).loading;
            if (((ELKState) state.getValue()).loading || shownInfo.isFill()) {
                notFilled = 0;
            }
            boolean fill = shownInfo.isFill();
            D0.T_2.f(
                    fill,
                    ((ELKState) state.getValue()).data,
                    ((ELKState) state.getValue()).loading,
                    new UserInfoMiniCollector(fill, elkViewModel, shownInfo, state, null),
                    composer
            );
            // Example: loading true shows the placeholder whatever fill is; loading false with
            // fill false leaves notFilled at 1 and emits nothing; loading false with fill true
            // renders the row.
            if (loading) {
                composer.f(-1896623684);
                ComposeHelpers.MiniPlaceholder(modifier, composer, (dirty >> 3) & 14);
                composer.V(false);
            } else if (!fill && notFilled != 0) {
                composer.f(-1896623360);
                composer.V(false);
            } else {
                composer.f(-1896623582);
                // (dirty << 3) & 65408 moves modifier, color and onClick one group up (112 to 896,
                // 896 to 7168, 7168 to 57344) to match renderUserInfoMini; the item and space
                // groups get no bits because shownInfo and the remembered space may differ from
                // the arguments.
                renderUserInfoMini(shownInfo, ((J1.e_2) spaceState.getValue()).a, modifier, color, onClick, composer, (dirty << 3) & 65408);
                composer.V(false);
            }
        } else {
            composer.x();
        }
        D0.I0_2 restartScope = composer.X();
        if (restartScope != null) {
            // The restart object gets the original arguments and changed mask, so a restart runs
            // the whole lookup again.
            restartScope.d = new UserInfoMiniContentFactory(userInfoMini, modifier, color, onClick, changed);
        }
    }
}
