/*
 * Draws the bonus block of the profile screen inside a column. It first shows the bonus balance,
 * then takes one of two paths depending on whether `state.data.bonusCard` is present. With a card
 * it shows a header row with a label and a toggle image, the level progress bar, an optional "to
 * next level" row, and a row of two buttons. Without a card it shows a single card button.
 * `state.loading` disables every clickable element, and the caller's callbacks are passed straight
 * through to them.
 */
package app.profile

import D0.B0_2
import D0.x1_2
import D0.y1_2

import l0.g0_2
import l0.k0_2
import l0.l0_2
import l0.n0_2

import spay.sdk.internal.Q5_2

import app.core2.Q0_2

import app.style.AppColors
import app.style.TextStyles as AppTypography

import uikit.AppButton
import uikit.AppImage
import uikit.BonusBalance
import uikit.LevelProgress

import app.common.j0_2

/**
 * Each callback is only forwarded to an element. The toggle, primary and secondary callbacks are
 * used only when a bonus card exists, and `onCardClick` only when it does not.
 */
class BonusCardContent(
   val state: ProfileUiState,
   val onCardClick: Function0<Unit>,
   val onToggleClick: Function0<Unit>,
   val onPrimaryClick: Function0<Unit>,
   val onSecondaryClick: Function0<Unit>
) : Function3<l0.t_2, D0.l_2, Int, Unit> {
   public override operator fun invoke(columnScope: l0.t_2, composer: D0.l_2, changed: Int) {
      // With changed = 16, 16 and 17 gives 16, so the body runs only if `composer.u()` is false.
      // Otherwise `composer.x()` is called. With changed = 17, the mask gives 17, which is not 16,
      // so the body always runs.
      if ((changed and 17) != 16 || !composer.u()) {
         val modifier = androidx.compose.ui.e_2.a_2.a
         // This single 20 value is the outer column spacing, the top offset of the header and
         // button rows, and all four sides of the fallback card padding. Changing it moves all of
         // them together.
         val outerPadding = 20f
         val columnModifier = androidx.compose.foundation.layout.g_2.f(modifier, outerPadding)
         val columnPolicy: l0.s_2 = l0.r_2.a(l0.d_2.d, P0.b_2.a_2.m, composer, 0)
         val columnKeyHash: Int = composer.F()
         val columnLocals: B0_2 = composer.A()
         val columnMaterialized = androidx.compose.ui.c_2.c(composer, columnModifier)
         val nodeFactory = o1.g_2.a_2.b_5
         if (composer.w() == null) {
            x1_2.b()
         }

         composer.t()
         if (composer.o()) {
            composer.y(nodeFactory)
         } else {
            composer.B()
         }

         // These setters are read once here and reused by every nested row below. Each row repeats
         // the same order: measure policy, locals, conditional key hash, then modifier.
         val setMeasurePolicy = o1.g_2.a_2.g_5
         y1_2.I(composer, columnPolicy, setMeasurePolicy)
         val setLocals = o1.g_2.a_2.f_4
         y1_2.I(composer, columnLocals, setLocals)
         val setCompositeKeyHash = o1.g_2.a_2.j
         // The key-hash setter runs only when `composer.o()` is true or the stored `composer.g()`
         // differs from the hash captured above.
         if (composer.o() || composer.g() != columnKeyHash) {
            A9.n_2.f(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
         }

         val setModifier = o1.g_2.a_2.d_4
         y1_2.I(composer, columnMaterialized, setModifier)
         val data = state.data
         BonusBalance.render(data.bonusAmount, data.bonusDetails, true, "Доступно бонусов", composer, 3456, 0)
         val bonusCard = data.bonusCard
         val loading: Boolean = state.loading
         // A present card selects the full layout. A null card falls to the single-button branch.
         // Each branch passes its own key to `composer.M` and ends with `composer.D()`, so the two
         // layouts stay separate.
         if (bonusCard != null) {
            composer.M(1698798346)
            val headerModifier = androidx.compose.foundation.layout.g_2.j(modifier, 0.0f, outerPadding, 0.0f, 0.0f, 13)
            val headerAlignment: P0.d_2.b_2 = P0.b_2.a_2.k
            val rowArrangement = l0.d_2.b
            val headerPolicy: l0_2 = k0_2.b(rowArrangement, headerAlignment, composer, 48)
            val headerKeyHash: Int = composer.F()
            val headerLocals: B0_2 = composer.A()
            val headerMaterialized = androidx.compose.ui.c_2.c(composer, headerModifier)
            if (composer.w() == null) {
               x1_2.b()
            }

            composer.t()
            if (composer.o()) {
               composer.y(nodeFactory)
            } else {
               composer.B()
            }

            y1_2.I(composer, headerPolicy, setMeasurePolicy)
            y1_2.I(composer, headerLocals, setLocals)
            if (composer.o() || composer.g() != headerKeyHash) {
               A9.n_2.f(headerKeyHash, composer, headerKeyHash, setCompositeKeyHash)
            }

            y1_2.I(composer, headerMaterialized, setModifier)
            val bodyStyle = AppTypography.body
            s0.z_2.b("Уровень карты и кэшбэк, %", null, bodyStyle, null, 0, false, 0, 0, composer, 390, 506)
            // This one flag is shared by the toggle image and both buttons. The fallback branch
            // recomputes it inline as `!loading`.
            val enabled = !loading
            // The toggle callback reaches the screen only through this modifier on the image.
            // While loading, `enabled` is false.
            val toggleModifier = j0_2.c(modifier, enabled, this.onToggleClick)
            val spacing = 10f
            AppImage.render(2131231348, androidx.compose.foundation.layout.g_2.h(toggleModifier, spacing, 0.0f, 2), null, null, null, composer, 6, 28)
            // The header row is closed here, so `LevelProgress` sits directly in the outer column
            // rather than in the row.
            composer.J()
            LevelProgress.render(bonusCard.current, androidx.compose.foundation.layout.g_2.j(modifier, 0.0f, spacing, 0.0f, 0.0f, 13), bonusCard.levels, composer, 48)
            // This group wraps only the optional level row. Its matching `composer.D()` below runs
            // whether or not the row was emitted.
            composer.M(1578859233)
            val rowAlignment: P0.d_2.b_2 = P0.b_2.a_2.j
            val rowScope = n0_2.a
            // When `toNextLevel` is null, the whole caption-and-value row is skipped, and the
            // button row follows the progress bar directly.
            if (data.toNextLevel != null) {
               val levelModifier = androidx.compose.foundation.layout.i_2.c(androidx.compose.foundation.layout.g_2.j(modifier, 0.0f, spacing, 0.0f, 0.0f, 13), 1.0f)
               val levelPolicy: l0_2 = k0_2.b(rowArrangement, rowAlignment, composer, 0)
               val levelKeyHash: Int = composer.F()
               val levelLocals: B0_2 = composer.A()
               val levelMaterialized = androidx.compose.ui.c_2.c(composer, levelModifier)
               if (composer.w() == null) {
                  x1_2.b()
               }

               composer.t()
               if (composer.o()) {
                  composer.y(nodeFactory)
               } else {
                  composer.B()
               }

               y1_2.I(composer, levelPolicy, setMeasurePolicy)
               y1_2.I(composer, levelLocals, setLocals)
               if (composer.o() || composer.g() != levelKeyHash) {
                  A9.n_2.f(levelKeyHash, composer, levelKeyHash, setCompositeKeyHash)
               }

               y1_2.I(composer, levelMaterialized, setModifier)
               val textColor: Long = AppColors.text
               // The caption style and the value style are built with identical arguments, so both
               // texts share the body style, the text colour and the size from `Q0_2.w(14)`.
               val captionStyle = x1.D_2.c(bodyStyle, textColor, Q0_2.w(14), null, null, null, 0L, 0, 0L, null, null, 16777212)
               // The caption gets `rowScope.a(modifier, 1.0f, true)` with the 10 spacing in the
               // third padding slot. The value text that follows uses the bare style with no
               // modifier.
               s0.z_2.b("до следующего уровня осталось", androidx.compose.foundation.layout.g_2.j(rowScope.a(modifier, 1.0f, true), 0.0f, 0.0f, spacing, 0.0f, 11), captionStyle, null, 0, false, 1, 0, composer, 1572870, 440)
               val valueStyle = x1.D_2.c(bodyStyle, textColor, Q0_2.w(14), null, null, null, 0L, 0, 0L, null, null, 16777212)
               s0.z_2.b(data.toNextLevel, null, valueStyle, null, 0, false, 0, 0, composer, 0, 506)
               composer.J()
            }

            composer.D()
            val buttonsModifier = androidx.compose.foundation.layout.g_2.j(modifier, 0.0f, outerPadding, 0.0f, 0.0f, 13)
            val buttonsPolicy: l0_2 = k0_2.b(rowArrangement, rowAlignment, composer, 0)
            val buttonsKeyHash: Int = composer.F()
            val buttonsLocals: B0_2 = composer.A()
            val buttonsMaterialized = androidx.compose.ui.c_2.c(composer, buttonsModifier)
            if (composer.w() == null) {
               x1_2.b()
            }

            composer.t()
            if (composer.o()) {
               composer.y(nodeFactory)
            } else {
               composer.B()
            }

            y1_2.I(composer, buttonsPolicy, setMeasurePolicy)
            y1_2.I(composer, buttonsLocals, setLocals)
            if (composer.o() || composer.g() != buttonsKeyHash) {
               A9.n_2.f(buttonsKeyHash, composer, buttonsKeyHash, setCompositeKeyHash)
            }

            y1_2.I(composer, buttonsMaterialized, setModifier)
            // The primary button puts `spacing` in the third padding slot and the secondary in the
            // first. Both go through `rowScope.a(modifier, 1.0f, true)`.
            val primaryModifier = androidx.compose.foundation.layout.g_2.j(rowScope.a(modifier, 1.0f, true), 0.0f, 0.0f, spacing, 0.0f, 11)
            val primaryColors = Q5_2.c(AppColors.buttonContainer, composer, 390, 2)
            val primaryPadding: g0_2 = Q5_2.h(composer)
            // The content is built from `HistoryButtonContent(state)`, so the label and icon
            // colour of the primary button follow `state.loading`.
            val historyContent: L0.b_2 = L0.d_2.c(1505569894, HistoryButtonContent(state), composer)
            AppButton.render(primaryModifier, enabled, this.onPrimaryClick, primaryColors, null, null, primaryPadding, historyContent, composer, 12582912, 48)
            val secondaryModifier = androidx.compose.foundation.layout.g_2.j(rowScope.a(modifier, 1.0f, true), spacing, 0.0f, 0.0f, 0.0f, 14)
            val secondaryPadding: g0_2 = Q5_2.h(composer)
            val secondaryContent: L0.b_2 = ProfileComposables.secondButtonContent
            AppButton.render(secondaryModifier, enabled, this.onSecondaryClick, null, null, null, secondaryPadding, secondaryContent, composer, 12582912, 56)
            // `composer.J()` closes the button row, and `composer.D()` closes the card group
            // opened with `composer.M(1698798346)`.
            composer.J()
            composer.D()
         } else {
            composer.M(1704702823)
            // In the fallback the card button has 20 padding on every side plus the same 20 top
            // offset that the card rows use.
            val cardPadding = g0_2(outerPadding, outerPadding, outerPadding, outerPadding)
            val cardModifier = androidx.compose.foundation.layout.g_2.j(modifier, 0.0f, outerPadding, 0.0f, 0.0f, 13)
            val cardContent: L0.b_2 = ProfileComposables.cardButtonContent
            AppButton.render(cardModifier, !loading, this.onCardClick, null, null, null, cardPadding, cardContent, composer, 14155782, 56)
            composer.D()
         }

         // This final `composer.J()` closes the outer column whose node was started before either
         // branch.
         composer.J()
      } else {
         composer.x()
      }
   }
}
