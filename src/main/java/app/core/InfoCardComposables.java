/*
 * Renders an information card from ELKData.InfoCardLong as Compose UI, showing a loading
 * placeholder, nothing, a collapsed layout or an expanded layout. InfoCardScreen resolves an
 * InfoCardViewModel using the card's hash string and observes its uiState. It prefers the state's
 * card over the passed one and hands a filled card to InfoCardExpandable. InfoCardExpandable keeps
 * a remembered expanded flag, shared by the text-layout listener and the click binding, and draws
 * InfoCardRow when the flag is true or InfoCardCollapsed when it is false, then a divider. Each
 * function packs per-parameter change flags into an int, skips its body when they all match the
 * unchanged pattern, and ends by storing an update object built from its own arguments in the
 * returned scope, if there is one.
 */
package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.Locale;
import java.util.Objects;

import sid.sdk.ui.models.root.Click;
import sid.sdk.ui.models.root.ELKData;
import sid.sdk.ui.utils.extensions.AsyncImageExtensionsKt;

public abstract class InfoCardComposables {
    /**
     * Draws the expanded layout: a padded outer row holding a weighted column, whose title row
     * carries the icon, title and click indicator, followed by a value row arranged to the end.
     * The flag slots do not follow the parameter list: bits 1-3 track modifier, then titleIcon,
     * title, description, value, click, showClickable, valueColor, titleColor and onTextLayout
     * follow in three-bit slots.
     */
    public static final void InfoCardRow(int changed, long valueColor, long titleColor, D0.l_2 composer, androidx.compose.ui.e_2.a_2 modifier, String titleIcon, String title, String description, String value, z9.l_2 onTextLayout, Click click, boolean showClickable) {
        D0.m_2 group = composer.r(-584422373);
        int dirty;
        // Each parameter owns a three-bit slot in changed; a zero slot means the caller passed no
        // flag, so the value is checked here and the slot's high or low value is written, for
        // example 4 or 2 for modifier depending on what group.L returns.
        if ((changed & 14) == 0) {
            dirty = (group.L(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= group.L(titleIcon) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= group.L(title) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= group.L(description) ? 2048 : 1024;
        }
        if ((changed & 57344) == 0) {
            dirty |= group.L(value) ? 16384 : 8192;
        }
        if ((changed & 458752) == 0) {
            dirty |= group.L(click) ? 131072 : 65536;
        }
        if ((changed & 3670016) == 0) {
            // Booleans, longs and the lambda are checked with group.d, group.k and group.m instead
            // of group.L, but the written values follow the same high-or-low pattern per slot.
            dirty |= group.d(showClickable) ? 1048576 : 524288;
        }
        if ((changed & 29360128) == 0) {
            dirty |= group.k(valueColor) ? 8388608 : 4194304;
        }
        if ((changed & 234881024) == 0) {
            dirty |= group.k(titleColor) ? 67108864 : 33554432;
        }
        if ((changed & 1879048192) == 0) {
            dirty |= group.m(onTextLayout) ? 536870912 : 268435456;
        }
        // 1533916891 keeps bit 0 plus the low and high bit of each of the ten slots, and 306783378
        // has only the low bit of each slot set; the body is skipped only when every slot has its
        // low bit set and high bit clear, bit 0 is clear, and group.u() is true.
        if ((dirty & 1533916891) == 306783378 && group.u()) {
            group.x();
        } else {
            // Dimens.cardPadding goes onto the caller's modifier before it becomes the outer row's
            // modifier, so the padding surrounds the whole card.
            androidx.compose.ui.e_2 paddedModifier = androidx.compose.foundation.layout.g_2.f(modifier, Dimens.cardPadding);
            group.f(693286680);
            l0.d_2.j startArrangement = l0.d_2.b;
            l0.l0_2 outerRowPolicy = l0.k0_2.b(startArrangement, P0.b_2.a_2.j, group, 0);
            group.f(-1323940314);
            D0.v1_2 localDensity = p1.k0_2.f_4;
            J1.b_2 density = (J1.b_2) group.c(localDensity);
            D0.v1_2 localLayoutDirection = p1.k0_2.l_3;
            J1.l_2 layoutDirection = (J1.l_2) group.c(localLayoutDirection);
            D0.v1_2 localViewConfiguration = p1.k0_2.q_3;
            p1.q1_2 viewConfiguration = (p1.q1_2) group.c(localViewConfiguration);
            o1.g_2.a_2 nodeCompanion = o1.g_2.m0;
            o1.z_2.a nodeFactory = o1.g_2.a_2.b_5;
            // Each layout node below repeats one sequence: read density, layout direction and view
            // configuration, build the materializer from its modifier, choose group.y(nodeFactory)
            // or group.B() by group.O, then set measure policy, density and layout direction
            // before applying the materializer. The setter objects created here are reused by
            // every nested node.
            L0.b_2 outerMaterializer = m1.A_2.a(paddedModifier);
            group.t();
            if (group.O) {
                group.y(nodeFactory);
            } else {
                group.B();
            }
            group.x = false;
            o1.g_2.a_2.d setMeasurePolicy = o1.g_2.a_2.g_5;
            D0.y1_2.I(group, outerRowPolicy, setMeasurePolicy);
            o1.g_2.a_2.b setDensity = o1.g_2.a_2.e_4;
            D0.y1_2.I(group, density, setDensity);
            o1.g_2.a_2.c setLayoutDirection = o1.g_2.a_2.h_4;
            D0.y1_2.I(group, layoutDirection, setLayoutDirection);
            ComposeUtils.applyMaterializer(outerMaterializer, ComposeUtils.setViewConfiguration(nodeCompanion, group, viewConfiguration, group, group), group);
            l0.n0_2 rowScope = l0.n0_2.a;
            // The column takes weight 1 with fill true inside the outer row, is sized with
            // l0.W_2.Min, and is then bounded between Dimens.contentMinSize and
            // Dimens.contentMaxSize.
            androidx.compose.ui.e_2 weightedModifier = androidx.compose.foundation.layout.e_2.a(rowScope.a(modifier, 1.0F, true), l0.W_2.Min);
            float maxSize = Dimens.contentMaxSize;
            androidx.compose.ui.e_2 columnModifier = androidx.compose.foundation.layout.i_2.a(weightedModifier, Dimens.contentMinSize, maxSize);
            l0.d_2.c centerArrangement = l0.d_2.e;
            group.f(-483455358);
            l0.s_2 columnPolicy = l0.r_2.a(centerArrangement, P0.b_2.a_2.m, group, 6);
            group.f(-1323940314);
            J1.b_2 columnDensity = (J1.b_2) group.c(localDensity);
            J1.l_2 columnLayoutDirection = (J1.l_2) group.c(localLayoutDirection);
            p1.q1_2 columnViewConfiguration = (p1.q1_2) group.c(localViewConfiguration);
            L0.b_2 columnMaterializer = m1.A_2.a(columnModifier);
            group.t();
            if (group.O) {
                group.y(nodeFactory);
            } else {
                group.B();
            }
            group.x = false;
            D0.y1_2.I(group, columnPolicy, setMeasurePolicy);
            D0.y1_2.I(group, columnDensity, setDensity);
            D0.y1_2.I(group, columnLayoutDirection, setLayoutDirection);
            ComposeUtils.applyMaterializer(columnMaterializer, ComposeUtils.setViewConfiguration(nodeCompanion, group, columnViewConfiguration, group, group), group);
            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_2.a;
            P0.d_2.b_2 centerVertically = P0.b_2.a_2.k;
            group.f(693286680);
            l0.l0_2 titleRowPolicy = l0.k0_2.b(startArrangement, centerVertically, group, 54);
            group.f(-1323940314);
            J1.b_2 titleRowDensity = (J1.b_2) group.c(localDensity);
            J1.l_2 titleRowLayoutDirection = (J1.l_2) group.c(localLayoutDirection);
            p1.q1_2 titleRowViewConfiguration = (p1.q1_2) group.c(localViewConfiguration);
            L0.b_2 titleRowMaterializer = m1.A_2.a(modifierCompanion);
            group.t();
            if (group.O) {
                group.y(nodeFactory);
            } else {
                group.B();
            }
            group.x = false;
            D0.y1_2.I(group, titleRowPolicy, setMeasurePolicy);
            D0.y1_2.I(group, titleRowDensity, setDensity);
            D0.y1_2.I(group, titleRowLayoutDirection, setLayoutDirection);
            ComposeUtils.applyMaterializer(titleRowMaterializer, ComposeUtils.setViewConfiguration(nodeCompanion, group, titleRowViewConfiguration, group, group), group);
            float iconSize = Dimens.iconSize;
            androidx.compose.ui.e_2 iconModifier = rowScope.b(androidx.compose.foundation.layout.i_2.i(modifierCompanion, iconSize), centerVertically);
            // dirty >> 3 & 126 moves the titleIcon and title slots (bits 4-9) down to bits 1-6, so
            // the image receives their change flags for its first two arguments; title is also the
            // image's second argument.
            AsyncImageExtensionsKt.AsyncImageWithCache_ylYTKUw(titleIcon, title, iconModifier, null, null, null, null, null, null, null, null, 0.0F, null, 0, group, dirty >> 3 & 126, 0, 16376);
            float spacing = Dimens.itemSpacing;
            B4.e_2.i(group, androidx.compose.foundation.layout.i_2.l(modifierCompanion, spacing));
            // A null title is shown as an empty string, while the image above still receives the
            // raw title.
            String titleText = title == null ? "" : title;
            int shiftedDirty = dirty >> 15;
            // shiftedDirty & 7168 takes bits 25-27 of dirty (titleColor) into TitleText's fourth
            // slot, and dirty >> 12 & 458752 takes bits 28-30 (onTextLayout) into its sixth slot.
            AbstractSerialCoder.TitleText(titleText, rowScope.b(rowScope.a(modifierCompanion, 1.0F, false), centerVertically), new I1.h_2(5), titleColor, false, onTextLayout, group, shiftedDirty & 7168 | dirty >> 12 & 458752, 16);
            // The indicator shows only when a click exists and showClickable is true; a null click
            // hides it even with showClickable true.
            boolean clickVisible = click != null && showClickable;
            AbstractSerialCoder.ClickIndicator(clickVisible, androidx.compose.foundation.layout.g_2.j(modifierCompanion, spacing, 0.0F, 0.0F, 0.0F, 14), group, 390, 0);
            C3.h_2.f(group, false, true, false, false);
            B4.e_2.i(group, androidx.compose.foundation.layout.i_2.l(modifierCompanion, spacing));
            androidx.compose.ui.e_2 valueRowModifier = l0.t_2.a(modifierCompanion);
            l0.d_2.e_2 endArrangement = l0.d_2.c;
            group.f(693286680);
            l0.l0_2 valueRowPolicy = l0.k0_2.b(endArrangement, centerVertically, group, 54);
            group.f(-1323940314);
            J1.b_2 valueRowDensity = (J1.b_2) group.c(localDensity);
            J1.l_2 valueRowLayoutDirection = (J1.l_2) group.c(localLayoutDirection);
            p1.q1_2 valueRowViewConfiguration = (p1.q1_2) group.c(localViewConfiguration);
            L0.b_2 valueRowMaterializer = m1.A_2.a(valueRowModifier);
            group.t();
            if (group.O) {
                group.y(nodeFactory);
            } else {
                group.B();
            }
            group.x = false;
            D0.y1_2.I(group, valueRowPolicy, setMeasurePolicy);
            D0.y1_2.I(group, valueRowDensity, setDensity);
            D0.y1_2.I(group, valueRowLayoutDirection, setLayoutDirection);
            ComposeUtils.applyMaterializer(valueRowMaterializer, ComposeUtils.setViewConfiguration(nodeCompanion, group, valueRowViewConfiguration, group, group), group);
            // The spacer width is iconSize plus itemSpacing, the same as the icon and the gap
            // after it in the title row, so the value starts under the title text.
            B4.e_2.i(group, androidx.compose.foundation.layout.i_2.l(modifierCompanion, iconSize + spacing));
            String lowerDescription;
            // Lowercasing with Locale.ROOT makes the match below ignore case independently of the
            // device locale; a null description stays null and never matches.
            if (description != null) {
                lowerDescription = description.toLowerCase(Locale.ROOT);
            } else {
                lowerDescription = null;
            }
            // A pending-payment status is highlighted with its own color
            boolean awaitingPayment = Objects.equals(lowerDescription, "\u043e\u0436\u0438\u0434\u0430\u0435\u0442 \u043e\u043f\u043b\u0430\u0442\u044b");
            group.f(-470847580);
            long textColor;
            if (awaitingPayment) {
                int colorCompanionValue = W0.I_2.j;
                ComposeUtils.startGroup(group, -2114663946);
                textColor = A.g_2.d(4294602016L);
                group.I();
            } else {
                textColor = valueColor;
            }
            group.V(false);
            // Description wins over value: description "x" with value "y" shows "x", a null
            // description with value "y" shows "y", and both null shows an empty string. The color
            // check above looks only at description, so a matching value alone keeps valueColor.
            String displayedText = description == null ? value == null ? "" : value : description;
            // shiftedDirty & 57344 carries onTextLayout's slot (bits 28-30 of dirty) into
            // ValueText's fifth slot, and 48 is OR-ed in as a fixed value for the modifier slot.
            AbstractSerialCoder.ValueText(displayedText, modifierCompanion, new I1.h_2(5), textColor, onTextLayout, group, shiftedDirty & 57344 | 48);
            C3.h_2.f(group, false, true, false, false);
            C3.h_2.f(group, false, true, false, false);
            C3.h_2.f(group, false, true, false, false);
        }
        // When group.X() returns a scope, its d field gets an InfoCardRowUpdate holding every
        // argument and the original changed, not dirty.
        D0.I0_2 scope = group.X();
        if (scope != null) {
            scope.d = new InfoCardRowUpdate(changed, valueColor, titleColor, modifier, titleIcon, title, description, value, onTextLayout, click, showClickable);
        }
    }

    /**
     * Shows one card by resolving its view model, observing uiState and choosing a placeholder,
     * the expandable card or nothing. Its five flag slots track data, onClick, modifier,
     * valueColor and titleColor.
     */
    public static final void InfoCardScreen(ELKData.InfoCardLong data, z9.p_2 onClick, androidx.compose.ui.e_2.a_2 modifier, long valueColor, long titleColor, D0.l_2 composer, int changed) {
        D0.m_2 group = composer.r(-1851089312);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (group.L(data) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= group.m(onClick) ? 32 : 16;
        }
        // The modifier slot (bits 7-9) is set to 384 without any check; under the 46811 mask this
        // reads as the low bit only, so the modifier never prevents skipping.
        dirty |= 384;
        if ((changed & 7168) == 0) {
            dirty |= group.k(valueColor) ? 2048 : 1024;
        }
        if ((changed & 57344) == 0) {
            dirty |= group.k(titleColor) ? 16384 : 8192;
        }
        androidx.compose.ui.e_2.a_2 actualModifier;
        // 46811 keeps bit 0 and the low and high bits of the five slots, and 9362 holds the low
        // bit of each; the body runs unless all five match and group.u() is true.
        if ((dirty & 46811) != 9362 || !group.u()) {
            group.q0();
            // actualModifier keeps the caller's modifier only when bit 0 of changed is set and
            // group.c0() is false; otherwise the default companion modifier replaces it.
            if ((changed & 1) != 0 && !group.c0()) {
                group.x();
                actualModifier = modifier;
            } else {
                actualModifier = androidx.compose.ui.e_2.a_2.a;
            }
            group.W();
            // The card's hash string is later passed, together with the owner's ViewModelStore,
            // when the view model is resolved.
            String hashString = data.getHashString();
            group.f(1890673931);
            ViewModelStoreOwner owner = K2.a_2.a(group);
            // Throws IllegalStateException when no ViewModelStoreOwner is found.
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            J2.a_2 extras = Mb.a_2.a(owner, group);
            Qb.b_2 container = AbstractSerialCoder.sdkContainer;
            Qb.a_2 instance;
            if (container != null) {
                instance = container.a;
            } else {
                instance = null;
            }
            Yb.b_2 registry;
            Zb.b_2 rootScope;
            // The whole chain from sdkContainer to the root scope must be present: a null
            // container, instance, registry or root scope throws before any view model is
            // resolved.
            if (instance == null || (registry = (Yb.b_2) instance.a) == null || (rootScope = registry.b) == null) {
                throw new IllegalStateException("\u0418\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0439\u0442\u0435 SID.Initializer.initialize(application: Application, clientId: String) \u0434\u043b\u044f \u0438\u043d\u0438\u0446\u0438\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u0438 \u0431\u0438\u0431\u043b\u0438\u043e\u0442\u0435\u043a\u0438, \u043f\u0440\u0435\u0436\u0434\u0435 \u0447\u0435\u043c \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c \u043c\u0435\u0442\u043e\u0434\u044b.");
            }
            group.f(-1614864554);
            ViewModel resolved = Nb.a_2.a(A9.J_2.a.b(InfoCardViewModel.class), owner.getViewModelStore(), hashString, extras, rootScope);
            group.V(false);
            group.V(false);
            // The resolved object is cast without a check, so the resolver must return an
            // InfoCardViewModel for the class it was given.
            InfoCardViewModel viewModel = (InfoCardViewModel) resolved;
            Xa.d0_2 stateFlow = viewModel.uiState;
            boolean showEmpty = true;
            D0.q0_2 state = D0.s1_2.c(stateFlow, null, group, 1);
            D0.T_2.e(group, viewModel, new InfoCardCoroutine(viewModel, data, null));
            ELKData currentData = ((ELKState) state.getValue()).data;
            // The state's data replaces the argument only when it is an InfoCardLong; any other
            // type or null falls back to data.
            ELKData.InfoCardLong card = (ELKData.InfoCardLong) (!(currentData instanceof ELKData.InfoCardLong) ? null : currentData);
            if (card == null) {
                card = data;
            }
            // Worked cases: loading and not filled gives the placeholder, not loading and not
            // filled sets showEmpty and draws nothing, and a filled card goes to
            // InfoCardExpandable whether loading or not.
            boolean showLoading = ((ELKState) state.getValue()).isLoading && !card.isFill();
            if (((ELKState) state.getValue()).isLoading || card.isFill()) {
                showEmpty = false;
            }
            boolean fill = card.isFill();
            // fill, the state's data and isLoading are passed with an InfoCardCoroutineEffect that
            // also receives the view model, the chosen card and the state.
            D0.T_2.f(fill, ((ELKState) state.getValue()).data, ((ELKState) state.getValue()).isLoading, new InfoCardCoroutineEffect(fill, viewModel, card, state, null), group);
            if (showLoading) {
                group.f(-1706040584);
                // dirty >> 6 & 14 moves the modifier slot (bits 7-9, always 384 here) down to bits
                // 1-3 for LoadingPlaceholder.
                ComposeUtils.LoadingPlaceholder(actualModifier, group, dirty >> 6 & 14);
                group.V(false);
            } else if (fill) {
                group.f(-1706040517);
                // dirty & 65520 keeps bits 4-15, forwarding the flags for onClick, modifier,
                // valueColor and titleColor while clearing the data slot, so InfoCardExpandable
                // checks its data itself. It receives card, which can be the state's card rather
                // than data.
                InfoCardExpandable(card, onClick, actualModifier, valueColor, titleColor, new ClearErrorAction(viewModel), group, dirty & 65520);
                group.V(false);
            } else if (showEmpty) {
                group.f(-1706040275);
                group.V(false);
            } else {
                group.f(-1706040268);
                group.V(false);
            }
        } else {
            group.x();
            actualModifier = modifier;
        }
        D0.I0_2 scope = group.X();
        if (scope != null) {
            // The update captures actualModifier, so when the default modifier was chosen above it
            // is passed on instead of the original argument.
            scope.d = new InfoCardScreenUpdate(data, onClick, actualModifier, valueColor, titleColor, changed);
        }
    }

    /**
     * Wraps a card in a box built from the Binding, which switches between the expanded and
     * collapsed layouts, and draws a divider after it. Its six flag slots track data, onClick,
     * modifier, valueColor, titleColor and clearErrorAction.
     */
    public static final void InfoCardExpandable(ELKData.InfoCardLong data, z9.p_2 onClick, androidx.compose.ui.e_2.a_2 modifier, long valueColor, long titleColor, ClearErrorAction clearErrorAction, D0.l_2 composer, int changed) {
        D0.m_2 group = composer.r(-262284334);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (group.L(data) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= group.m(onClick) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= group.L(modifier) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= group.k(valueColor) ? 2048 : 1024;
        }
        if ((changed & 57344) == 0) {
            dirty |= group.k(titleColor) ? 16384 : 8192;
        }
        if ((changed & 458752) == 0) {
            dirty |= group.m(clearErrorAction) ? 131072 : 65536;
        }
        // 374491 keeps bit 0 and the low and high bit of the six slots, and 74898 holds the low
        // bit of each; only a full match with group.u() true skips the body.
        if ((374491 & dirty) == 74898 && group.u()) {
            group.x();
        } else {
            group.q0();
            if ((changed & 1) != 0 && !group.c0()) {
                group.x();
            }
            group.W();
            String title = data.getTitle();
            String titleIcon = data.getTitleIcon();
            String description = data.getDescription();
            String value = data.getValue();
            Click click = data.getClick();
            Boolean showClickable = data.isShowClickable();
            Boolean falseValue = Boolean.FALSE;
            // Only an explicit Boolean.FALSE hides the indicator; null and TRUE both make
            // clickable true.
            boolean clickable = !Objects.equals(showClickable, falseValue);
            group.f(-492369756);
            Object remembered = group.g();
            D0.l_2.a_2.a empty = D0.l_2.a_2.a;
            // On the first pass the stored value equals the empty sentinel, so a new state holding
            // false is created and stored, which means the card starts in the collapsed branch.
            if (remembered == empty) {
                remembered = B4.e_2.K(falseValue, D0.x1_2.b);
                group.E(remembered);
            }
            group.V(false);
            D0.q0_2 expandedState = (D0.q0_2) remembered;
            group.f(1157296644);
            boolean stateChanged = group.L(expandedState);
            Object listener = group.g();
            // The listener is rebuilt when expandedState differs from the stored one or nothing is
            // stored yet, so it always refers to the current flag.
            if (stateChanged || listener == empty) {
                listener = new TextLayoutListener(expandedState);
                group.E(listener);
            }
            group.V(false);
            z9.l_2 onTextLayout = (z9.l_2) listener;
            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_2.a;
            // Binding receives onClick, the card, its click and expandedState, and is attached to
            // the box modifier together with p1.D0_2.a_6.
            Binding binding = new Binding(onClick, data, click, expandedState);
            androidx.compose.ui.e_2 boxModifier = androidx.compose.ui.c_2.a(modifierCompanion, p1.D0_2.a_6, binding);
            group.f(733328855);
            l0.k boxPolicy = D0.s1_2.g(group);
            J1.b_2 density = (J1.b_2) group.c(p1.k0_2.f_4);
            J1.l_2 layoutDirection = (J1.l_2) group.c(p1.k0_2.l_3);
            p1.q1_2 viewConfiguration = (p1.q1_2) group.c(p1.k0_2.q_3);
            o1.g_2.a_2 nodeCompanion = o1.g_2.m0;
            o1.z_2.a nodeFactory = o1.g_2.a_2.b_5;
            L0.b_2 materializer = m1.A_2.a(boxModifier);
            group.t();
            if (group.O) {
                group.y(nodeFactory);
            } else {
                group.B();
            }
            group.x = false;
            D0.y1_2.I(group, boxPolicy, o1.g_2.a_2.g_5);
            D0.y1_2.I(group, density, o1.g_2.a_2.e_4);
            D0.y1_2.I(group, layoutDirection, o1.g_2.a_2.h_4);
            ComposeUtils.applyMaterializer(materializer, ComposeUtils.setViewConfiguration(nodeCompanion, group, viewConfiguration, group, group), group);
            // The expanded flag chooses the layout; clearErrorAction is invoked on every pass
            // through the expanded branch, before InfoCardRow is drawn.
            if ((Boolean) expandedState.getValue()) {
                group.f(1064811627);
                clearErrorAction.invoke();
                // dirty >> 6 & 14 moves the modifier slot to bits 1-3, and dirty << 12 moves
                // valueColor (bits 10-12) to 22-24 and titleColor (13-15) to 25-27, the slots
                // InfoCardRow uses for them.
                int shiftedDirty = dirty << 12;
                InfoCardRow(dirty >> 6 & 14 | 29360128 & shiftedDirty | 234881024 & shiftedDirty, valueColor, titleColor, group, modifier, titleIcon, title, description, value, onTextLayout, click, clickable);
                group.V(false);
            } else {
                group.f(1064811973);
                // A shift of 9 instead moves valueColor to bits 19-21 and titleColor to 22-24,
                // matching InfoCardCollapsed's slot order.
                int shiftedDirty = dirty << 9;
                InfoCardCollapsed(dirty >> 6 & 14 | 3670016 & shiftedDirty | 29360128 & shiftedDirty, valueColor, titleColor, group, modifier, titleIcon, title, description, value, onTextLayout, click, clickable);
                group.V(false);
            }
            C3.h_2.f(group, false, true, false, false);
            // The divider is drawn after the box closes, so it sits outside the clickable area in
            // both branches.
            AbstractSerialCoder.CardDivider(null, 0L, 0.0F, group, 0, 7);
        }
        D0.I0_2 scope = group.X();
        if (scope != null) {
            // The ActionContentUpdate carries the same arguments and the original changed.
            scope.d = new ActionContentUpdate(data, onClick, modifier, valueColor, titleColor, clearErrorAction, changed);
        }
    }

    /**
     * Draws the collapsed layout: one padded row with the title group on the left and a weighted
     * value row on the right. Compared with InfoCardRow, click, showClickable, valueColor,
     * titleColor and onTextLayout each sit one slot earlier, and value takes the last slot at bits
     * 28-30.
     */
    public static final void InfoCardCollapsed(int changed, long valueColor, long titleColor, D0.l_2 composer, androidx.compose.ui.e_2.a_2 modifier, String titleIcon, String title, String description, String value, z9.l_2 onTextLayout, Click click, boolean showClickable) {
        D0.m_2 group = composer.r(-1930608285);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (group.L(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= group.L(titleIcon) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= group.L(title) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= group.L(description) ? 2048 : 1024;
        }
        if ((changed & 57344) == 0) {
            dirty |= group.L(click) ? 16384 : 8192;
        }
        if ((changed & 458752) == 0) {
            dirty |= group.d(showClickable) ? 131072 : 65536;
        }
        if ((changed & 3670016) == 0) {
            dirty |= group.k(valueColor) ? 1048576 : 524288;
        }
        if ((changed & 29360128) == 0) {
            dirty |= group.k(titleColor) ? 8388608 : 4194304;
        }
        if ((changed & 234881024) == 0) {
            dirty |= group.m(onTextLayout) ? 67108864 : 33554432;
        }
        if ((changed & 1879048192) == 0) {
            dirty |= group.L(value) ? 536870912 : 268435456;
        }
        // The same skip test as InfoCardRow, applied to this method's own slot order.
        if ((dirty & 1533916891) == 306783378 && group.u()) {
            group.x();
        } else {
            androidx.compose.ui.e_2 rowModifier = androidx.compose.foundation.layout.e_2.a(androidx.compose.foundation.layout.i_2.c(androidx.compose.foundation.layout.g_2.f(modifier, Dimens.cardPadding), 1.0F), l0.W_2.Min);
            P0.d_2.b_2 centerVertically = P0.b_2.a_2.k;
            group.f(693286680);
            l0.d_2.j startArrangement = l0.d_2.b;
            l0.l0_2 outerRowPolicy = l0.k0_2.b(startArrangement, centerVertically, group, 48);
            group.f(-1323940314);
            D0.v1_2 localDensity = p1.k0_2.f_4;
            J1.b_2 density = (J1.b_2) group.c(localDensity);
            D0.v1_2 localLayoutDirection = p1.k0_2.l_3;
            J1.l_2 layoutDirection = (J1.l_2) group.c(localLayoutDirection);
            D0.v1_2 localViewConfiguration = p1.k0_2.q_3;
            p1.q1_2 viewConfiguration = (p1.q1_2) group.c(localViewConfiguration);
            o1.g_2.a_2 nodeCompanion = o1.g_2.m0;
            o1.z_2.a nodeFactory = o1.g_2.a_2.b_5;
            L0.b_2 outerMaterializer = m1.A_2.a(rowModifier);
            group.t();
            if (group.O) {
                group.y(nodeFactory);
            } else {
                group.B();
            }
            group.x = false;
            o1.g_2.a_2.d setMeasurePolicy = o1.g_2.a_2.g_5;
            D0.y1_2.I(group, outerRowPolicy, setMeasurePolicy);
            o1.g_2.a_2.b setDensity = o1.g_2.a_2.e_4;
            D0.y1_2.I(group, density, setDensity);
            o1.g_2.a_2.c setLayoutDirection = o1.g_2.a_2.h_4;
            D0.y1_2.I(group, layoutDirection, setLayoutDirection);
            ComposeUtils.applyMaterializer(outerMaterializer, ComposeUtils.setViewConfiguration(nodeCompanion, group, viewConfiguration, group, group), group);
            l0.n0_2 rowScope = l0.n0_2.a;
            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_2.a;
            group.f(693286680);
            l0.l0_2 titleRowPolicy = l0.k0_2.b(startArrangement, centerVertically, group, 54);
            group.f(-1323940314);
            J1.b_2 titleRowDensity = (J1.b_2) group.c(localDensity);
            J1.l_2 titleRowLayoutDirection = (J1.l_2) group.c(localLayoutDirection);
            p1.q1_2 titleRowViewConfiguration = (p1.q1_2) group.c(localViewConfiguration);
            L0.b_2 titleRowMaterializer = m1.A_2.a(modifierCompanion);
            group.t();
            if (group.O) {
                group.y(nodeFactory);
            } else {
                group.B();
            }
            group.x = false;
            D0.y1_2.I(group, titleRowPolicy, setMeasurePolicy);
            D0.y1_2.I(group, titleRowDensity, setDensity);
            D0.y1_2.I(group, titleRowLayoutDirection, setLayoutDirection);
            ComposeUtils.applyMaterializer(titleRowMaterializer, ComposeUtils.setViewConfiguration(nodeCompanion, group, titleRowViewConfiguration, group, group), group);
            androidx.compose.ui.e_2 iconModifier = rowScope.b(androidx.compose.foundation.layout.i_2.i(modifierCompanion, Dimens.iconSize), centerVertically);
            // Forwards the titleIcon and title flags to the image in the same way as the expanded
            // layout.
            AsyncImageExtensionsKt.AsyncImageWithCache_ylYTKUw(titleIcon, title, iconModifier, null, null, null, null, null, null, null, null, 0.0F, null, 0, group, dirty >> 3 & 126, 0, 16376);
            float spacing = Dimens.itemSpacing;
            B4.e_2.i(group, androidx.compose.foundation.layout.i_2.l(modifierCompanion, spacing));
            String titleText = title == null ? "" : title;
            androidx.compose.ui.e_2 titleModifier = rowScope.b(rowScope.a(modifierCompanion, 1.0F, false), centerVertically);
            I1.h_2 startAlign = new I1.h_2(5);
            int shiftedDirty = dirty >> 12;
            // With shiftedDirty = dirty >> 12, & 7168 picks bits 22-24 (titleColor), and dirty >>
            // 9 & 458752 picks bits 25-27 (onTextLayout), which are the collapsed slot positions.
            AbstractSerialCoder.TitleText(titleText, titleModifier, startAlign, titleColor, false, onTextLayout, group, shiftedDirty & 7168 | dirty >> 9 & 458752, 16);
            boolean clickVisible = click != null && showClickable;
            AbstractSerialCoder.ClickIndicator(clickVisible, androidx.compose.foundation.layout.g_2.j(modifierCompanion, spacing, 0.0F, 0.0F, 0.0F, 14), group, 390, 0);
            C3.h_2.f(group, false, true, false, false);
            // The value row takes weight 1 with fill true, so it claims the width left after the
            // title group.
            androidx.compose.ui.e_2 valueRowModifier = rowScope.a(modifierCompanion, 1.0F, true);
            l0.d_2.e_2 endArrangement = l0.d_2.c;
            group.f(693286680);
            l0.l0_2 valueRowPolicy = l0.k0_2.b(endArrangement, centerVertically, group, 54);
            group.f(-1323940314);
            J1.b_2 valueRowDensity = (J1.b_2) group.c(localDensity);
            J1.l_2 valueRowLayoutDirection = (J1.l_2) group.c(localLayoutDirection);
            p1.q1_2 valueRowViewConfiguration = (p1.q1_2) group.c(localViewConfiguration);
            L0.b_2 valueRowMaterializer = m1.A_2.a(valueRowModifier);
            group.t();
            if (group.O) {
                group.y(nodeFactory);
            } else {
                group.B();
            }
            group.x = false;
            D0.y1_2.I(group, valueRowPolicy, setMeasurePolicy);
            D0.y1_2.I(group, valueRowDensity, setDensity);
            D0.y1_2.I(group, valueRowLayoutDirection, setLayoutDirection);
            ComposeUtils.applyMaterializer(valueRowMaterializer, ComposeUtils.setViewConfiguration(nodeCompanion, group, valueRowViewConfiguration, group, group), group);
            // A null description skips lowercasing and never matches the status below.
            String lowerDescription;
            if (description != null) {
                lowerDescription = description.toLowerCase(Locale.ROOT);
            } else {
                lowerDescription = null;
            }
            // A pending-payment status is highlighted with its own color
            boolean awaitingPayment = Objects.equals(lowerDescription, "\u043e\u0436\u0438\u0434\u0430\u0435\u0442 \u043e\u043f\u043b\u0430\u0442\u044b");
            group.f(-1195394174);
            long textColor;
            if (awaitingPayment) {
                int colorCompanionValue = W0.I_2.j;
                ComposeUtils.startGroup(group, -2114663946);
                textColor = A.g_2.d(4294602016L);
                group.I();
            } else {
                textColor = valueColor;
            }
            group.V(false);
            // Same precedence as the expanded layout: description first, then value, then an empty
            // string.
            String displayedText = description == null ? value == null ? "" : value : description;
            // The text takes weight 1 with fill true inside the value row and uses I1.h_2(6)
            // rather than the 5 given to the title; shiftedDirty & 57344 forwards onTextLayout's
            // slot (bits 25-27).
            AbstractSerialCoder.ValueText(displayedText, rowScope.a(modifierCompanion, 1.0F, true), new I1.h_2(6), textColor, onTextLayout, group, shiftedDirty & 57344);
            C3.h_2.f(group, false, true, false, false);
            C3.h_2.f(group, false, true, false, false);
        }
        D0.I0_2 scope = group.X();
        if (scope != null) {
            // The InfoCardContentUpdate holds every argument and the original changed.
            scope.d = new InfoCardContentUpdate(changed, valueColor, titleColor, modifier, titleIcon, title, description, value, onTextLayout, click, showClickable);
        }
    }
}
