/*
 * Renders a themed error screen with Jetpack Compose in several layouts, with ErrorByType as the
 * entry point. ErrorByType picks ErrorPlain, ErrorWithIcons, ErrorWithLayout or ErrorColumn from
 * the error type in SIDPreferences and a compact flag. The layouts that draw their text here read
 * the title and description from sidPreferences.getTexts(), fall back to an empty string, and end
 * with a button wired to onClick. Each function builds a bitmask of which arguments changed, skips
 * its body when none did, and then registers a restart object holding its arguments. ErrorByType
 * owns the one remembered state, a Boolean passed down as replaceCarriage, together with a
 * remembered callback that receives that state.
 */
package app.core;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import sid.sdk.global.models.SIDErrorTypes;
import sid.sdk.global.models.SIDPreferences;
import sid.sdk.global.models.SIDTexts;
import sid.sdk.ui.utils.extensions.StringExtensionsKt;

public abstract class ErrorComposables {

    // The color values built here are discarded.
    static {
        A.g_2.d(4279966749L);
        A.g_2.d(4293783538L);
    }

    /**
     * Draws a column holding a gap, a box of side iconSize with three images stacked in it, the
     * title, the description and a button between two gaps. Only the middle image is tinted, with
     * the theme color. The caller's modifier is applied to the outer column only; every inner
     * element starts from a fresh modifier. onTextLayout must be non-null.
     */
    public static final void ErrorWithIcons(
            androidx.compose.ui.e_2 modifier,
            SIDPreferences sidPreferences,
            float iconSize,
            boolean replaceCarriage,
            Function1 onTextLayout,
            Function0 onClick,
            D0.l_2 composer,
            int changed
    ) {
        // A null callback fails here, and the error message names it textLayoutResult rather than
        // onTextLayout.
        Intrinsics.checkNotNullParameter(onTextLayout, "textLayoutResult");
        D0.m_2 composerImpl = composer.r(-1591872699);

        // Collect which parameters changed since the last composition
        int dirty;
        // Each parameter owns a three-bit slot: modifier 14, sidPreferences 112, iconSize 896,
        // replaceCarriage 7168, onTextLayout 57344, onClick 458752. A slot the caller left at zero
        // gets 4 times its base when the composer reports the value as changed and 2 times its
        // base when not. For example, sidPreferences gets 32 or 16. Slots the caller already
        // filled are kept.
        if ((changed & 14) == 0) {
            dirty = (composerImpl.L(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.L(sidPreferences) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.h(iconSize) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composerImpl.d(replaceCarriage) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            dirty |= composerImpl.m(onTextLayout) ? 16384 : 8192;
        }
        int dirtyFlags = (458752 & changed) == 0 ? dirty | (composerImpl.m(onClick) ? 131072 : 65536) : dirty;
        // Skips the body only when the bits selected by 374491 equal 74898
        // (2+16+128+1024+8192+65536, the unchanged value in all six slots) and composerImpl.u()
        // returns true. Example: if only iconSize changed, its slot holds 256 instead of 128, the
        // masked value no longer equals 74898, and the whole layout is emitted again.
        if ((374491 & dirtyFlags) != 74898 || !composerImpl.u()) {
            // Theme color from sidPreferences, reused for the middle image's tint and for three of
            // the four button color inputs.
            long resolveThemeColor = D0.s1_2.u(sidPreferences, composerImpl);
            l0.d_2.c verticalArrangement = l0.d_2.e;
            P0.d_2.a_2 horizontalAlignment = P0.b_2.a_2.n;
            composerImpl.f(-483455358);
            l0.s_2 columnPolicy = l0.r_2.a(verticalArrangement, horizontalAlignment, composerImpl, 54);
            composerImpl.f(-1323940314);
            // Density, layout direction and view configuration are read from composition locals
            // once here and written into the column's node. The icon box below repeats the same
            // reads for its own node.
            D0.v1_2 densityLocal = p1.k0_2.f_4;
            J1.b_2 density = (J1.b_2) composerImpl.c(densityLocal);
            D0.v1_2 layoutDirectionLocal = p1.k0_2.l_3;
            J1.l_2 layoutDirection = (J1.l_2) composerImpl.c(layoutDirectionLocal);
            D0.v1_2 viewConfigurationLocal = p1.k0_2.q_3;
            p1.q1_2 viewConfiguration = (p1.q1_2) composerImpl.c(viewConfigurationLocal);
            o1.g_2.a_2 nodeCompanion = o1.g_2.m0;
            nodeCompanion.getClass();
            o1.z_2.a nodeFactory = o1.g_2.a_2.b_5;
            L0.b_2 materializer = m1.A_2.a(modifier);
            composerImpl.t();
            if (composerImpl.O) {
                composerImpl.y(nodeFactory);
            } else {
                composerImpl.B();
            }
            composerImpl.x = false;
            o1.g_2.a_2.d setMeasurePolicy = o1.g_2.a_2.g_5;
            D0.y1_2.I(composerImpl, columnPolicy, setMeasurePolicy);
            o1.g_2.a_2.b setDensity = o1.g_2.a_2.e_4;
            D0.y1_2.I(composerImpl, density, setDensity);
            o1.g_2.a_2.c setLayoutDirection = o1.g_2.a_2.h_4;
            D0.y1_2.I(composerImpl, layoutDirection, setLayoutDirection);
            ComposeHelpers.applyMaterializer(materializer,
                    ComposeHelpers.setViewConfiguration(nodeCompanion, composerImpl, viewConfiguration, composerImpl, composerImpl),
                    composerImpl);
            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_2.a;
            // Element sized by Dimens.iconTopSpacing, emitted before the icon box. The same
            // B4.e_2.i call later emits the textSpacing and buttonSpacing elements.
            B4.e_2.i(composerImpl, androidx.compose.foundation.layout.i_2.d(modifierCompanion, Dimens.iconTopSpacing));

            // When reached from ErrorByType, iconSize here is always Dimens.errorIconSize.
            androidx.compose.ui.e_2 iconBoxModifier = androidx.compose.foundation.layout.i_2.d(modifierCompanion, iconSize);
            composerImpl.f(733328855);
            l0.k boxPolicy = D0.s1_2.g(composerImpl);
            J1.b_2 boxDensity = (J1.b_2) composerImpl.c(densityLocal);
            J1.l_2 boxLayoutDirection = (J1.l_2) composerImpl.c(layoutDirectionLocal);
            p1.q1_2 boxViewConfiguration = (p1.q1_2) composerImpl.c(viewConfigurationLocal);
            L0.b_2 boxMaterializer = m1.A_2.a(iconBoxModifier);
            composerImpl.t();
            if (composerImpl.O) {
                composerImpl.y(nodeFactory);
            } else {
                composerImpl.B();
            }

            composerImpl.x = false;
            D0.y1_2.I(composerImpl, boxPolicy, setMeasurePolicy);
            D0.y1_2.I(composerImpl, boxDensity, setDensity);
            D0.y1_2.I(composerImpl, boxLayoutDirection, setLayoutDirection);
            ComposeHelpers.applyMaterializer(boxMaterializer,
                    ComposeHelpers.setViewConfiguration(nodeCompanion, composerImpl, boxViewConfiguration, composerImpl, composerImpl),
                    composerImpl);

            // First of three images placed in the same box. All three use the same description
            // string resource, and only the second gets a color filter, which is null here.
            g0.U_2.a(t1.b_2.a(2131231426, 0, composerImpl), app.core2.Z0_2.i(composerImpl, 2131952192), null, null, null, 0.0f, null, composerImpl, 8, 124);

            b1.b_2 tintPainter = t1.b_2.a(2131231428, 0, composerImpl);
            String iconDescriptionText = app.core2.Z0_2.i(composerImpl, 2131952192);

            final ColorFilter colorFilter;
            // From API 29 the platform filter comes from W0.A_2.a.a. Below that it is a
            // PorterDuffColorFilter built from the ARGB int of the theme color. Both branches use
            // the same mode argument 5 that is also given to W0.z_2.
            if (Build.VERSION.SDK_INT >= 29) {
                colorFilter = W0.A_2.a.a(resolveThemeColor, 5);
            } else {
                int argb = A.g_2.R(resolveThemeColor);
                PorterDuff.Mode mode = W0.m_2.b(5);
                colorFilter = new PorterDuffColorFilter(argb, mode);
            }
            g0.U_2.a(tintPainter, iconDescriptionText, null, null, null, 0.0f, new W0.z_2(resolveThemeColor, 5, colorFilter), composerImpl, 8, 60);

            g0.U_2.a(t1.b_2.a(2131231427, 0, composerImpl), app.core2.Z0_2.i(composerImpl, 2131952192), null, null, null, 0.0f, null, composerImpl, 8, 124);
            // Called with the same false/true/false/false pattern as the four V calls that end the
            // column below.
            C3.h_2.f(composerImpl, false, true, false, false);

            float textSpacing = Dimens.textSpacing;
            B4.e_2.i(composerImpl, androidx.compose.foundation.layout.i_2.d(modifierCompanion, textSpacing));
            // A null sidPreferences, null texts or a null title all yield an empty title instead
            // of an exception. The description below follows the same rule after
            // replaceCarriageTransfer.
            SIDTexts sidTexts = sidPreferences != null ? sidPreferences.getTexts() : null;
            String titleElkErrorText = sidTexts != null ? sidTexts.getTitleError() : null;
            titleElkErrorText = titleElkErrorText == null ? "" : titleElkErrorText;
            TextComposables.TitleText(titleElkErrorText, null, 0, 0, 0L, composerImpl, 0, 30);

            B4.e_2.i(composerImpl, androidx.compose.foundation.layout.i_2.d(modifierCompanion, textSpacing));

            SIDTexts sidTexts2 = sidPreferences != null ? sidPreferences.getTexts() : null;
            String desc = sidTexts2 != null ? sidTexts2.getDescriptionError() : null;

            // (dirtyFlags >> 6) & 112 moves replaceCarriage's slot from 7168 down to 112, the slot
            // of replaceCarriageTransfer's second argument, so its change state carries over.
            desc = StringExtensionsKt.replaceCarriageTransfer(desc, replaceCarriage, null, composerImpl, (dirtyFlags >> 6) & 112, 2);
            // (dirtyFlags << 3) & 458752 moves onTextLayout's slot from 57344 to 458752, the slot
            // of LabelText's sixth argument, which is onTextLayout.
            TextComposables.LabelText(desc == null ? "" : desc, null, new I1.h_2(3), 0, 0L, onTextLayout, composerImpl, (dirtyFlags << 3) & 458752, 26);

            float buttonSpacing = Dimens.buttonSpacing;
            B4.e_2.i(composerImpl, androidx.compose.foundation.layout.i_2.d(modifierCompanion, buttonSpacing));

            // Chain of i_2.c with fraction 1.0f, then i_2.f with buttonMinHeight, then g_2.h with
            // horizontalPadding. ErrorPlain builds the same chain without the i_2.c step.
            final androidx.compose.ui.e_2 buttonModifier = androidx.compose.foundation.layout.g_2.h(
                    androidx.compose.foundation.layout.i_2.f(androidx.compose.foundation.layout.i_2.c(modifierCompanion, 1.0f),
                            Dimens.buttonMinHeight, 0.0f, 2),
                    Dimens.horizontalPadding, 0.0f, 2);
            l0.g0_2 buttonPaddings = x0.a_2.a;
            D0.v1_2 colorsLocal = x0.g_2.a_6;
            // The theme color fills three of the four color inputs. The remaining one combines the
            // current x0.g_2.a_6 colors after applying 0.8f to one of them.
            x0.j_2 buttonColors = x0.a_2.a(resolveThemeColor,
                    x0.g_2.a(A.g_2.q(W0.I_2.b(0.8f, ((x0.f_2) composerImpl.c(colorsLocal)).a()),
                            ((x0.f_2) composerImpl.c(colorsLocal)).b()), composerImpl),
                    resolveThemeColor, resolveThemeColor, composerImpl, 0, 0);

            // (dirtyFlags >> 15) & 14 moves onClick's slot from 458752 to 14, the slot of the
            // button's first argument, which is onClick. The button content only receives
            // sidPreferences.
            x0.e_2.a(onClick, buttonModifier, false, null, r0.f_2.a(Dimens.buttonCornerRadius), buttonColors, null,
                    L0.d_2.b(composerImpl, -1535648737, new ErrorWithIconsButtonContent(sidPreferences)), composerImpl,
                    (dirtyFlags >> 15) & 14 | 805306416);
            B4.e_2.i(composerImpl, androidx.compose.foundation.layout.i_2.d(modifierCompanion, buttonSpacing));
            // These four closing calls end the column begun above; their count and order must
            // match its openings.
            composerImpl.V(false);
            composerImpl.V(true);
            composerImpl.V(false);
            composerImpl.V(false);
        } else {
            // Nothing changed and skipping was allowed, so the body is skipped.
            composerImpl.x();
        }

        // When X() returns null, no restart is registered. Otherwise the restart object gets the
        // caller's changed value, not dirtyFlags, so the slots are worked out afresh on each
        // restart.
        D0.I0_2 scope = composerImpl.X();
        if (scope != null) {
            scope.d = new ErrorWithIconsRestart(modifier, sidPreferences, iconSize, replaceCarriage, onTextLayout, onClick, changed);
        }
    }

    /**
     * Draws a padded, full-width column with the title, the description and a button, with no
     * icons and no panel. It uses the same five-slot mask as ErrorWithLayout and ErrorColumn:
     * modifier 14, sidPreferences 112, replaceCarriage 896, onTextLayout 7168, onClick 57344.
     */
    public static final void ErrorPlain(
            androidx.compose.ui.e_2 modifier,
            SIDPreferences sidPreferences,
            boolean replaceCarriage,
            Function1 onTextLayout,
            Function0 onClick,
            D0.l_2 composer,
            int changed
    ) {
        Intrinsics.checkNotNullParameter(onTextLayout, "textLayoutResult");
        D0.m_2 composerImpl = composer.r(1381478284);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (composerImpl.L(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 112) == 0) {
            dirty |= composerImpl.L(sidPreferences) ? 32 : 16;
        }

        if ((changed & 896) == 0) {
            dirty |= composerImpl.d(replaceCarriage) ? 256 : 128;
        }

        if ((changed & 7168) == 0) {
            dirty |= composerImpl.m(onTextLayout) ? 2048 : 1024;
        }

        int dirtyFlags = (57344 & changed) == 0 ? dirty | (composerImpl.m(onClick) ? 16384 : 8192) : dirty;

        // Skips only when all five slots hold the unchanged value (9362 = 2+16+128+1024+8192) and
        // composerImpl.u() returns true.
        if ((46811 & dirtyFlags) != 9362 || !composerImpl.u()) {
            // Used below to move replaceCarriage's slot from 896 to 112 for
            // replaceCarriageTransfer's second argument.
            int shiftedFlags = dirtyFlags >> 3;

            long resolveThemeColor = D0.s1_2.u(sidPreferences, composerImpl);

            androidx.compose.ui.e_2 fullWidthModifier = androidx.compose.foundation.layout.i_2.c(modifier, 1.0f);
            float columnVerticalPadding = Dimens.columnVerticalPadding;
            float horizontalPadding = Dimens.horizontalPadding;
            // Unlike ErrorWithIcons, the caller's modifier is widened and padded with
            // horizontalPadding and columnVerticalPadding before it becomes the column's modifier.
            androidx.compose.ui.e_2 paddedModifier = androidx.compose.foundation.layout.g_2.g(fullWidthModifier, horizontalPadding, columnVerticalPadding);

            l0.d_2.c verticalArrangement = l0.d_2.e;

            P0.d_2.a_2 horizontalAlignment = P0.b_2.a_2.n;

            composerImpl.f(-483455358);
            l0.s_2 columnPolicy = l0.r_2.a(verticalArrangement, horizontalAlignment, composerImpl, 54);
            composerImpl.f(-1323940314);

            J1.b_2 density = (J1.b_2) composerImpl.c(p1.k0_2.f_4);
            J1.l_2 layoutDirection = (J1.l_2) composerImpl.c(p1.k0_2.l_3);
            p1.q1_2 viewConfiguration = (p1.q1_2) composerImpl.c(p1.k0_2.q_3);
            o1.g_2.a_2 nodeCompanion = o1.g_2.m0;
            nodeCompanion.getClass();
            o1.z_2.a nodeFactory = o1.g_2.a_2.b_5;
            L0.b_2 materializer = m1.A_2.a(paddedModifier);
            composerImpl.t();
            if (composerImpl.O) {
                composerImpl.y(nodeFactory);
            } else {
                composerImpl.B();
            }
            composerImpl.x = false;
            D0.y1_2.I(composerImpl, columnPolicy, o1.g_2.a_2.g_5);
            D0.y1_2.I(composerImpl, density, o1.g_2.a_2.e_4);
            D0.y1_2.I(composerImpl, layoutDirection, o1.g_2.a_2.h_4);
            ComposeHelpers.applyMaterializer(materializer,
                    ComposeHelpers.setViewConfiguration(nodeCompanion, composerImpl, viewConfiguration, composerImpl, composerImpl),
                    composerImpl);

            SIDTexts sidTexts = sidPreferences != null ? sidPreferences.getTexts() : null;
            String titleElkErrorText = sidTexts != null ? sidTexts.getTitleError() : null;
            titleElkErrorText = titleElkErrorText == null ? "" : titleElkErrorText;
            TextComposables.TitleText(titleElkErrorText, null, 0, 0, 0L, composerImpl, 0, 30);
            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_2.a;

            B4.e_2.i(composerImpl, androidx.compose.foundation.layout.i_2.d(modifierCompanion, Dimens.textSpacing));

            SIDTexts sidTexts2 = sidPreferences != null ? sidPreferences.getTexts() : null;
            String desc = sidTexts2 != null ? sidTexts2.getDescriptionError() : null;
            desc = StringExtensionsKt.replaceCarriageTransfer(desc, replaceCarriage, null, composerImpl, shiftedFlags & 112, 2);
            // (dirtyFlags << 6) & 458752 moves onTextLayout from slot 7168 into LabelText's
            // onTextLayout slot 458752.
            TextComposables.LabelText(desc == null ? "" : desc, null, new I1.h_2(3), 0, 0L, onTextLayout, composerImpl, (dirtyFlags << 6) & 458752, 26);
            B4.e_2.i(composerImpl, androidx.compose.foundation.layout.i_2.d(modifierCompanion, Dimens.buttonSpacing));
            // No full-width step here, only buttonMinHeight and horizontal padding.
            final androidx.compose.ui.e_2 buttonModifier = androidx.compose.foundation.layout.g_2.h(
                    androidx.compose.foundation.layout.i_2.f(modifierCompanion, Dimens.buttonMinHeight, 0.0f, 2),
                    horizontalPadding, 0.0f, 2);
            l0.g0_2 buttonPaddings = x0.a_2.a;

            D0.v1_2 colorsLocal = x0.g_2.a_6;
            x0.j_2 buttonColors = x0.a_2.a(resolveThemeColor,
                    x0.g_2.a(A.g_2.q(W0.I_2.b(0.8f, ((x0.f_2) composerImpl.c(colorsLocal)).a()),
                            ((x0.f_2) composerImpl.c(colorsLocal)).b()), composerImpl),
                    resolveThemeColor, resolveThemeColor, composerImpl, 0, 0);

            // (dirtyFlags >> 12) & 14 moves onClick from slot 57344 into the button's first slot.
            x0.e_2.a(onClick, buttonModifier, false, null, r0.f_2.a(Dimens.buttonCornerRadius), buttonColors, null,
                    L0.d_2.b(composerImpl, 47187186, new ErrorPlainButtonContent(sidPreferences)), composerImpl,
                    (dirtyFlags >> 12) & 14 | 805306416);
            // Ends the column with the same helper and arguments ErrorWithIcons uses to end its
            // icon box.
            C3.h_2.f(composerImpl, false, true, false, false);
        } else {
            composerImpl.x();
        }

        D0.I0_2 scope = composerImpl.X();
        if (scope != null) {
            // Shares ErrorRestart with ErrorWithLayout and ErrorColumn; only the last argument
            // differs, 1 here and 2 and 0 there.
            scope.d = new ErrorRestart(modifier, sidPreferences, replaceCarriage, onTextLayout, onClick, changed, 1);
        }
    }

    /**
     * Chooses an error layout from sidPreferences.getElkErrorType() and the compact flag, and
     * gives the chosen layout a remembered Boolean state and a text-layout callback. Bit 8 of
     * defaults makes compact default to false.
     */
    public static final void ErrorByType(
            SIDPreferences sidPreferences,
            androidx.compose.ui.e_2 modifier,
            float iconSize,
            boolean compact,
            Function0 onClick,
            D0.l_2 composer,
            int changed,
            int defaults
    ) {
        SIDErrorTypes sIDErrorTypes;

        D0.m_2 composerImpl = composer.r(473980000);

        int dirty;
        // Slots here are sidPreferences 14, modifier 112, iconSize 896, compact 7168, onClick
        // 57344. sidPreferences comes first, unlike in the layouts it calls.
        if ((changed & 14) == 0) {
            dirty = (composerImpl.L(sidPreferences) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.L(modifier) ? 32 : 16;
        }
        // iconSize's slot is filled with 0x180 (128|256) without asking the composer. The skip
        // mask keeps bit 128 and not 256, so this slot always matches and never by itself prevents
        // skipping.
        int dirtyFlags = dirty | 0x180;
        int compactDefault = defaults & 8;
        // With defaults & 8 set, compact's slot is forced to 0xc00 on top of iconSize's 0x180,
        // giving 0xd80, and compact becomes false in the body. Example: defaults = 8 with compact
        // = true still renders the non-compact layout.
        if (compactDefault != 0) {
            dirtyFlags = dirty | 0xd80;
        } else if ((changed & 7168) == 0) {
            dirtyFlags |= composerImpl.d(compact) ? 2048 : 1024;
        }
        if ((changed & 57344) == 0) {
            dirtyFlags |= composerImpl.m(onClick) ? 16384 : 8192;
        }

        if ((46811 & dirtyFlags) != 9362 || !composerImpl.u()) {
            // The icon size is always taken from the dimensions.
            iconSize = Dimens.errorIconSize;
            if (compactDefault != 0) {
                compact = false;
            }
            // Remembers a Boolean state that starts false. It is created and stored with E only
            // while the slot still holds emptyValue, so later passes reuse the same state object.
            composerImpl.f(-492369756);
            Object rememberedState = composerImpl.g();

            D0.l_2.a_2.a emptyValue = D0.l_2.a_2.a;

            if (rememberedState == emptyValue) {
                rememberedState = B4.e_2.K(Boolean.FALSE, D0.x1_2.b);
                composerImpl.E(rememberedState);
            }
            composerImpl.V(false);

            D0.q0_2 replaceCarriageState = (D0.q0_2) rememberedState;
            // The callback is rebuilt only when the composer reports replaceCarriageState as
            // changed or nothing is stored yet. Otherwise the same Function1 instance is passed
            // down.
            composerImpl.f(1157296644);
            boolean stateChanged = composerImpl.L(replaceCarriageState);
            Object rememberedCallback = composerImpl.g();

            if (stateChanged || rememberedCallback == emptyValue) {
                rememberedCallback = new TextLayoutStateUpdater(replaceCarriageState, 0);
                composerImpl.E(rememberedCallback);
            }

            composerImpl.V(false);
            // This callback and the state's current value are what the chosen layout receives as
            // onTextLayout and replaceCarriage.
            Function1 onTextLayout = (Function1) rememberedCallback;

            if (sidPreferences != null) {
                sIDErrorTypes = sidPreferences.getElkErrorType();
            } else {
                sIDErrorTypes = null;
            }

            // A null error type, including one caused by a null sidPreferences, becomes -1.
            int errorTypeCase = sIDErrorTypes == null ? -1 : SidErrorTypeMapping.$SwitchMap$sid$sdk$global$models$SIDErrorTypes[sIDErrorTypes.ordinal()];

            // Chooses the layout for the configured error type
            branches:
            {
                // Case 1 picks ErrorPlain when compact and ErrorWithLayout otherwise. Case 2
                // always picks ErrorWithIcons. Cases 3, 4 and -1 fall through to ErrorPlain or
                // ErrorColumn. Any other value opens and closes an empty group and draws nothing.
                // Each branch uses its own f key.
                if (errorTypeCase != -1) {
                    if (errorTypeCase == 1) {
                        composerImpl.f(1733885433);
                        if (compact) {
                            composerImpl.f(1733885452);
                            // The compact variant adds contentVerticalPadding through g_2.h and
                            // leaves the modifier slot at zero. dirtyFlags << 3 & 112 moves
                            // sidPreferences from slot 14 to 112, and onClick stays at 57344.
                            ErrorPlain(androidx.compose.foundation.layout.g_2.h(modifier, 0.0f, Dimens.contentVerticalPadding, 1), sidPreferences,
                                    ((Boolean) replaceCarriageState.getValue()).booleanValue(), onTextLayout, onClick, composerImpl,
                                    SIDPreferences.$stable << 3 | dirtyFlags << 3 & 112 | dirtyFlags & 57344);
                            composerImpl.V(false);
                        } else {
                            composerImpl.f(1733885674);
                            // dirtyFlags >> 3 & 14 moves the unpadded modifier's slot from 112 to
                            // 14. The replaceCarriage and onTextLayout slots stay zero, so
                            // ErrorWithLayout asks the composer about them.
                            ErrorWithLayout(modifier, sidPreferences, ((Boolean) replaceCarriageState.getValue()).booleanValue(), onTextLayout, onClick, composerImpl,
                                    dirtyFlags >> 3 & 14 | SIDPreferences.$stable << 3 | dirtyFlags << 3 & 112 | 57344 & dirtyFlags);
                            composerImpl.V(false);
                        }
                        composerImpl.V(false);
                        break branches;
                    }
                    if (errorTypeCase == 2) {
                        composerImpl.f(1733885888);
                        boolean replaceCarriage = ((Boolean) replaceCarriageState.getValue()).booleanValue();
                        int modifierFlags = dirtyFlags >> 3 & 14 | SIDPreferences.$stable << 3;
                        int shiftedFlags = dirtyFlags << 3;
                        // The flags move modifier to 14 and sidPreferences to 112, keep iconSize
                        // at 896 (the forced 0x180), and move onClick from 57344 to 458752.
                        // compact is not forwarded, since ErrorWithIcons takes no such argument.
                        ErrorWithIcons(
                                modifier,
                                sidPreferences,
                                iconSize,
                                replaceCarriage,
                                onTextLayout,
                                onClick,
                                composerImpl,
                                modifierFlags | shiftedFlags & 112 | dirtyFlags & 896 | shiftedFlags & 458752
                        );
                        composerImpl.V(false);
                        break branches;
                    }
                    if (errorTypeCase != 3 && errorTypeCase != 4) {
                        composerImpl.f(1733886598);
                        composerImpl.V(false);
                        break branches;
                    }
                }
                // Shared by -1, 3 and 4.
                composerImpl.f(1733886158);
                if (compact) {
                    composerImpl.f(1733886177);
                    ErrorPlain(androidx.compose.foundation.layout.g_2.h(modifier, 0.0f, Dimens.contentVerticalPadding, 1), sidPreferences,
                            ((Boolean) replaceCarriageState.getValue()).booleanValue(), onTextLayout, onClick, composerImpl,
                            SIDPreferences.$stable << 3 | dirtyFlags << 3 & 112 | dirtyFlags & 57344);
                    composerImpl.V(false);
                } else {
                    composerImpl.f(1733886399);
                    ErrorColumn(modifier, sidPreferences, ((Boolean) replaceCarriageState.getValue()).booleanValue(), onTextLayout, onClick, composerImpl,
                            dirtyFlags >> 3 & 14 | SIDPreferences.$stable << 3 | dirtyFlags << 3 & 112 | 57344 & dirtyFlags);
                    composerImpl.V(false);
                }
                composerImpl.V(false);
            }
        } else {
            composerImpl.x();
        }

        D0.I0_2 scope = composerImpl.X();
        if (scope != null) {
            // When the body ran, the restart object holds the updated values: iconSize set to
            // Dimens.errorIconSize and compact possibly reset to false. It also holds the original
            // changed and defaults.
            scope.d = new ErrorByTypeRestart(sidPreferences, modifier, iconSize, compact, onClick, changed, defaults);
        }
    }

    /**
     * Resolves four colors from sidPreferences. It passes them, with both callbacks,
     * replaceCarriage and dirtyFlags, to ErrorWithLayoutContent. That becomes the content of a
     * Panels.ColoredPanel filled with backgroundColor, whose modifier adds i_2.f with
     * panelMinHeight.
     */
    public static final void ErrorWithLayout(
            androidx.compose.ui.e_2 modifier,
            SIDPreferences sidPreferences,
            boolean replaceCarriage,
            Function1 onTextLayout,
            Function0 onClick,
            D0.l_2 composer,
            int changed
    ) {
        Intrinsics.checkNotNullParameter(onTextLayout, "textLayoutResult");
        D0.m_2 composerImpl = composer.r(-460997430);

        int dirty;
        if ((changed & 14) == 0) {
            dirty = (composerImpl.L(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.L(sidPreferences) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.d(replaceCarriage) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composerImpl.m(onTextLayout) ? 2048 : 1024;
        }
        int dirtyFlags = (57344 & changed) == 0 ? dirty | (composerImpl.m(onClick) ? 16384 : 8192) : dirty;
        if ((46811 & dirtyFlags) != 9362 || !composerImpl.u()) {
            // These are longs captured by the content lambda, so a new lambda carrying them is
            // made each time this body runs.
            long primaryTextColor = D0.s1_2.b(sidPreferences, composerImpl);
            long secondaryTextColor = D0.s1_2.w(sidPreferences, composerImpl);
            long resolveThemeColor = D0.s1_2.u(sidPreferences, composerImpl);
            long backgroundColor = D0.s1_2.x(sidPreferences, composerImpl);

            Panels.ColoredPanel(
                    androidx.compose.foundation.layout.i_2.f(modifier, Dimens.panelMinHeight, 0.0f, 2),
                    backgroundColor,
                    0.0f,
                    0.0f,
                    L0.d_2.b(composerImpl, -1640469540, new ErrorWithLayoutContent(resolveThemeColor, onClick, dirtyFlags, sidPreferences,
                            primaryTextColor, replaceCarriage, secondaryTextColor, onTextLayout)),
                    composerImpl,
                    100663296,
                    252
            );
        } else {
            composerImpl.x();
        }

        D0.I0_2 scope = composerImpl.X();
        if (scope != null) {
            scope.d = new ErrorRestart(modifier, sidPreferences, replaceCarriage, onTextLayout, onClick, changed, 2);
        }
    }

    /**
     * Wraps ErrorColumnContent in a Panels.ColoredPanel colored by
     * ComposeHelpers.defaultPanelColor, with the caller's modifier plus contentVerticalPadding.
     * Unlike ErrorWithLayout, it reads no colors from sidPreferences itself.
     */
    public static final void ErrorColumn(
            androidx.compose.ui.e_2 modifier,
            SIDPreferences sidPreferences,
            boolean replaceCarriage,
            Function1 onTextLayout,
            Function0 onClick,
            D0.l_2 composer,
            int changed
    ) {
        Intrinsics.checkNotNullParameter(onTextLayout, "textLayoutResult");
        D0.m_2 composerImpl = composer.r(-57579782);

        int dirty;
        if ((14 & changed) == 0) {
            dirty = (composerImpl.L(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((112 & changed) == 0) {
            dirty |= composerImpl.L(sidPreferences) ? 32 : 16;
        }
        if ((896 & changed) == 0) {
            dirty |= composerImpl.d(replaceCarriage) ? 256 : 128;
        }
        if ((7168 & changed) == 0) {
            dirty |= composerImpl.m(onTextLayout) ? 2048 : 1024;
        }
        int dirtyFlags = (57344 & changed) == 0 ? dirty | (composerImpl.m(onClick) ? 16384 : 8192) : dirty;
        if ((46811 & dirtyFlags) != 9362 || !composerImpl.u()) {
            androidx.compose.ui.e_2 paddedModifier = androidx.compose.foundation.layout.g_2.h(modifier, 0.0f, Dimens.contentVerticalPadding, 1);
            int colorConstant = W0.I_2.j;
            Panels.ColoredPanel(
                    paddedModifier,
                    ComposeHelpers.defaultPanelColor(composerImpl),
                    0.0f,
                    0.0f,
                    L0.d_2.b(composerImpl, -1911953524, new ErrorColumnContent(sidPreferences, replaceCarriage, onTextLayout, onClick, dirtyFlags)),
                    composerImpl,
                    100663296,
                    252
            );
        } else {
            composerImpl.x();
        }

        D0.I0_2 scope = composerImpl.X();
        if (scope != null) {
            scope.d = new ErrorRestart(modifier, sidPreferences, replaceCarriage, onTextLayout, onClick, changed, 0);
        }
    }
}
