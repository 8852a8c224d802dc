/*
 * Renders an ELKData.InfoCard in two stages: showInfoCard looks up an ElkViewModel keyed by the
 * card's hash string, reads its ELKState and chooses between a placeholder, the filled card or
 * nothing, and renderInfoCard draws the card itself. Both functions first build a bit mask from
 * their arguments and skip their body when every group reports "same" and the composer's check
 * passes. Each then hands its restart scope an object built from the same arguments and the
 * caller's original mask. When the view model's state carries an InfoCard, that card is shown in
 * place of the one passed in.
 */
package app.core;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import sid.sdk.ui.models.root.Click;
import sid.sdk.ui.models.root.ELKData;
import sid.sdk.ui.utils.UiColorHandlerKt;

public abstract class InfoCardComponentsKt {
    /**
     * Draws one info card inside HotKeySamples.HotKeyContainer with the given background color;
     * the card's text, icon, currency and single-line flag all go to an ELKMessageBubble content
     * object. onAction is handed to that bubble, while onClick reaches both ComposedClickModifier
     * and the clickable check.
     */
    public static final void renderInfoCard(ELKData.InfoCard infoCard,
                                            long color,
                                            z9.p_2 onClick,
                                            androidx.compose.ui.e_2 modifier,
                                            z9.l_2 onAction,
                                            D0.l_2 parentComposer,
                                            int changed
    ) {
        D0.m_2 composer = parentComposer.r(-1095111578);
        int dirty = changed;
        // Each argument owns a three-bit group in the mask (infoCard 14, color 112, onClick 896,
        // modifier 7168, onAction 57344); a group is only probed here when the caller left it at
        // zero, and the probe sets the higher bit (changed) or the lower bit (same).
        if ((changed & 14) == 0) {
            dirty = (composer.L(infoCard) ? 4 : 2) | changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.k(color) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer.m(onClick) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composer.L(modifier) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            dirty |= composer.m(onAction) ? 16384 : 8192;
        }
        // 9362 is 2 + 16 + 128 + 1024 + 8192, the "same" bit of all five groups, so the masked
        // mask equals it only when every argument reports unchanged and bit 0 is clear.
        if ((46811 & dirty) == 9362 && composer.u()) {
            composer.x();
        } else {
            composer.q0();
            if ((changed & 1) != 0 && !composer.c0()) {
                composer.x();
            }
            composer.W();
            String title = infoCard.getTitle();
            String titleIcon = infoCard.getTitleIcon();
            String value = infoCard.getValue();
            String currency = infoCard.getCurrency();
            String description = infoCard.getDescription();
            Boolean singleLine = infoCard.isSingleLine();
            // The three flags below follow the same pattern: a holder is built only when the keyed
            // probe reports a change or the slot read back is the empty marker; otherwise the
            // holder read back is reused, so a card whose flag stays the same keeps its holder.
            composer.f(1157296644);
            boolean singleLineChanged = composer.L(singleLine);
            Object rememberedSingleLine = composer.g();
            D0.l_2.a_2.a emptySlot = D0.l_2.a_2.a;
            D0.x1_2 equalityPolicy = D0.x1_2.b;
            if (singleLineChanged || rememberedSingleLine == emptySlot) {
                // The holder's value is derived from isSingleLine() checked against Boolean.TRUE,
                // so a null flag is not treated the same as an explicit TRUE.
                rememberedSingleLine = B4.e_2.K(A9.o_2.b(infoCard.isSingleLine(), Boolean.TRUE), equalityPolicy);
                composer.E(rememberedSingleLine);
            }
            composer.V(false);
            D0.q0_2 singleLineState = (D0.q0_2) rememberedSingleLine;
            Boolean iconTint = infoCard.isIconTint();
            composer.f(1157296644);
            boolean iconTintChanged = composer.L(iconTint);
            Object rememberedIconTint = composer.g();
            if (iconTintChanged || rememberedIconTint == emptySlot) {
                rememberedIconTint = B4.e_2.K(A9.o_2.b(infoCard.isIconTint(), Boolean.TRUE), equalityPolicy);
                composer.E(rememberedIconTint);
            }
            composer.V(false);
            D0.u1_2 iconTintState = (D0.q0_2) rememberedIconTint;
            Boolean showClickable = infoCard.isShowClickable();
            composer.f(1157296644);
            boolean showClickableChanged = composer.L(showClickable);
            Object rememberedShowClickable = composer.g();
            if (showClickableChanged || rememberedShowClickable == emptySlot) {
                rememberedShowClickable = B4.e_2.K(A9.o_2.b(infoCard.isShowClickable(), Boolean.TRUE), equalityPolicy);
                composer.E(rememberedShowClickable);
            }
            composer.V(false);
            D0.u1_2 showClickableState = (D0.q0_2) rememberedShowClickable;
            Click click = infoCard.getClick();
            // A card counts as clickable only when all three hold: the card has a Click, the
            // caller passed an onClick, and the remembered showClickable value is true; dropping
            // any one of them falls back to the regular padding.
            boolean clickable = click != null && onClick != null && (Boolean) showClickableState.getValue();
            float padding = clickable ? Dimens.clickablePadding : Dimens.regularPadding;
            composer.f(-1860102049);
            W0.z_2 iconColorFilter;
            // No color filter is built unless the remembered iconTint value is true; otherwise
            // null goes to the bubble and the icon keeps its own colors.
            if ((Boolean) iconTintState.getValue()) {
                int tintConstant = W0.I_2.j;
                composer.f(-1836803914);
                long tintColor;
                // The tint follows the theme: one fixed color in dark theme, another in light
                // theme, chosen on every pass through this branch.
                if (UiColorHandlerKt.isDarkTheme(composer, 0)) {
                    tintColor = W0.I_2.c;
                } else {
                    tintColor = W0.I_2.b;
                }
                composer.V(false);
                // From API 29 the filter comes from the W0.A_2 helper; below that a
                // PorterDuffColorFilter is built from the same tint and mode 5.
                iconColorFilter = new W0.z_2(tintColor, 5,
                        Build.VERSION.SDK_INT >= 29 ? W0.A_2.a.a(tintColor, 5)
                        : new PorterDuffColorFilter(A.g_2.R(tintColor), W0.m_2.b(5)));
            } else {
                iconColorFilter = null;
            }
            composer.V(false);
            ComposedClickModifier collector = new ComposedClickModifier(onClick, infoCard, click);
            // The color group (bits 112) is passed on at the same position because color is the
            // second argument here as well; the other bits come from a fixed constant.
            HotKeySamples.HotKeyContainer(
                    androidx.compose.ui.c_2.a(modifier, p1.D0_2.a_6, collector),
                    color,
                    0.0F,
                    0.0F,
                    L0.d_2.b(composer, -1627324552, new ELKMessageBubble(padding, clickable, value, title, description, onAction, titleIcon, singleLineState, iconColorFilter, currency)),
                    composer,
                    (dirty & 112) | 100663296,
                    252
            );
        }
        // The restart object gets the caller's original changed mask, not the computed dirty mask.
        D0.I0_2 restartScope = composer.X();
        if (restartScope != null) {
            restartScope.d = new InfoCardRenderer(infoCard, color, onClick, modifier, onAction, changed);
        }
    }

    /**
     * Shows the info card bound to its view model: loading with no filled data gives
     * CardPlaceholder, filled data gives renderInfoCard, and anything else emits nothing. onHide
     * is only handed to DelayedCardCallback. The defaults mask marks arguments the caller left
     * out.
     */
    public static final void showInfoCard(
            ELKData.InfoCard infoCard,
            androidx.compose.ui.e_2 modifier,
            z9.p_2 onClick,
            z9.l_2 onAction,
            z9.l_2 onHide,
            D0.l_2 parentComposer,
            int changed,
            int defaults
    ) {
        D0.m_2 composer = parentComposer.r(-1635332348);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty = (composer.L(infoCard) ? 4 : 2) | changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.L(modifier) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer.m(onClick) ? 256 : 128;
        }
        // Bit 8 of the defaults mask means onAction was not passed
        int actionDefault = defaults & 8;
        z9.l_2 action;
        if (actionDefault != 0) {
            // 3072 is 1024 + 2048, both bits of onAction's group, so a defaulted onAction never
            // makes the mask match the unchanged pattern on its own.
            dirty |= 3072;
            action = onAction;
        } else if ((changed & 7168) == 0) {
            action = onAction;
            dirty |= composer.m(onAction) ? 2048 : 1024;
        } else {
            action = onAction;
        }
        // onHide is the fifth group (57344) and is probed only when the caller left that group at
        // zero.
        int fullDirty = (changed & 57344) == 0 ? dirty | (composer.m(onHide) ? 16384 : 8192) : dirty;
        if ((46811 & fullDirty) != 9362 || !composer.u()) {
            // A defaulted onAction becomes null only on this path; the restart object below
            // receives action together with the original defaults mask.
            if (actionDefault != 0) {
                action = null;
            }
            // The hash string is the key under which the view model is fetched, so cards with
            // equal hash strings get the same ElkViewModel from one store.
            String hashString = infoCard.getHashString();
            composer.f(1890673931);
            androidx.lifecycle.V_2 storeOwner = K2.a_2.a(composer);
            // Throws when no store owner is available, since the view model lookup below needs its
            // store.
            if (storeOwner == null) {
                throw new IllegalStateException(
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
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
            // non-null before any card can be shown; if any link is missing an
            // IllegalStateException is thrown.
            if (application == null || (registry = (Yb.b_2) application.a) == null || (rootScope = registry.b) == null) {
                throw new IllegalStateException("\u0418\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0439\u0442\u0435 SID.Initializer.initialize(application: Application, clientId: String) \u0434\u043b\u044f \u0438\u043d\u0438\u0446\u0438\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u0438 \u0431\u0438\u0431\u043b\u0438\u043e\u0442\u0435\u043a\u0438, \u043f\u0440\u0435\u0436\u0434\u0435 \u0447\u0435\u043c \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c \u043c\u0435\u0442\u043e\u0434\u044b.");
            }
            composer.f(-1614864554);
            androidx.lifecycle.Q_2 viewModel = Nb.a_2.a(
                    A9.J_2.a.b(ElkViewModel.class),
                    storeOwner.getViewModelStore(),
                    hashString,
                    extras,
                    rootScope
            );
            composer.V(false);
            composer.V(false);
            ElkViewModel elkViewModel = (ElkViewModel) viewModel;
            // ELKState is read from elkViewModel.state with the card's hash string as the initial
            // value argument; every field below is read through this holder.
            D0.q0_2 state = D0.s1_2.c(
                    elkViewModel.state,
                    infoCard.getHashString(),
                    composer,
                    0
            );
            // InfoCardEffect is keyed on the view model alone, so a new card with the same view
            // model does not give a new key here.
            D0.T_2.e(
                    composer,
                    elkViewModel,
                    new InfoCardEffect(elkViewModel, infoCard, null)
            );
            ElkLayoutMode layoutMode = ((ELKState) state.getValue()).layoutMode;
            composer.f(-1449002704);
            long backgroundColor = D0.s1_2.x(
                    layoutMode.preferences,
                    composer
            );
            composer.V(false);
            ELKData currentData = ((ELKState) state.getValue()).data;
            ELKData.InfoCard element = (ELKData.InfoCard) (currentData instanceof ELKData.InfoCard ? currentData : null);
            // Example: if the state's data is a UserInfoMini or null, the cast gives null and the
            // passed infoCard is used.
            ELKData.InfoCard shownCard = element == null ? infoCard : element;
            // With fill false, loading true gives the placeholder and loading false gives hidden;
            // with fill true both are false and the filled card is drawn.
            int showPlaceholder = ((ELKState) state.getValue()).loading && !shownCard.isFill() ? 1 : 0;
            boolean hidden = !((ELKState) state.getValue()).loading && !shownCard.isFill();
            boolean fill = shownCard.isFill();
            // InfoCardCollectorEffect is keyed on fill, the state's data and its loading flag.
            D0.T_2.f(
                    fill,
                    ((ELKState) state.getValue()).data,
                    ((ELKState) state.getValue()).loading,
                    new InfoCardCollectorEffect(fill, elkViewModel, shownCard, state, null),
                    composer
            );
            Object[] effectKeys = new Object[]{
                    fill,
                    ((ELKState) state.getValue()).data,
                    ((ELKState) state.getValue()).loading,
                    hidden
            };
            // The callback is rebuilt when hidden, fill, onHide or infoCard changes; it is then
            // passed to the effect keyed on fill, data, loading and hidden.
            Object[] callbackKeys = new Object[]{hidden, fill, onHide, infoCard};
            composer.f(-568225417);
            boolean keysChanged = false;
            for (Object key : callbackKeys) {
                keysChanged |= composer.L(key);
            }
            Object rememberedCallback = composer.g();
            if (keysChanged || rememberedCallback == D0.l_2.a_2.a) {
                DelayedCardCallback callback = new DelayedCardCallback(hidden, fill, onHide, infoCard, null);
                composer.E(callback);
                rememberedCallback = callback;
            }
            composer.V(false);
            D0.T_2.h(effectKeys, (z9.p_2) rememberedCallback, composer);
            if (showPlaceholder != 0) {
                composer.f(1476257004);
                // (fullDirty >> 3) & 14 moves modifier's group (112) down to the first group,
                // since modifier is CardPlaceholder's first argument.
                ValueText.CardPlaceholder(modifier, composer, (fullDirty >> 3) & 14);
                composer.V(false);
            } else if (fill) {
                composer.f(1476257064);
                // The mask is remapped to renderInfoCard's argument order: onClick keeps bits 896,
                // modifier moves from 112 to 7168 (shift 6) and action from 7168 to 57344 (shift
                // 3); infoCard and color get no bits because shownCard and backgroundColor may
                // differ from the arguments.
                renderInfoCard(
                        shownCard,
                        backgroundColor,
                        onClick,
                        modifier,
                        action,
                        composer,
                        (fullDirty & 896) | ((fullDirty << 6) & 7168) | ((fullDirty << 3) & 57344)
                );
                composer.V(false);
            } else if (hidden) {
                composer.f(1476257305);
                composer.V(false);
            } else {
                composer.f(1476257315);
                composer.V(false);
            }
        } else {
            composer.x();
        }

        D0.I0_2 restartScope = composer.X();
        if (restartScope != null) {
            restartScope.d = new InfoCardComposable(infoCard, modifier, onClick, action, onHide, changed, defaults);
        }
    }
}
