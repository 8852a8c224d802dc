/*
 * Builds the profile screen inside a top-level box. When the state has a user, the box holds a
 * scrollable column with pull-to-refresh; a refresh indicator and an optional overlay are then
 * drawn over it. The column stacks a clickable header row, an actions card, a vehicles section
 * with two category cards side by side, one card per menu item, a footer button and an app version
 * line. Every layout node is emitted by hand in one fixed sequence: applier check, start reusable
 * node, create or reuse, set measure policy, locals, key hash and modifier, children, endNode. One
 * flag taken from isRefreshing is shared by the header, the category cards, the footer and the
 * version text.
 */
package app.profile

import alignment.Alignment
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.i_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.c_2
import colors.ColorConversions
import components.AvatarKt
import components.CardKt
import components.ImageKt
import components.OverlayKt
import components.RefreshIndicatorKt
import components.ShapeKt
import draw.Clip
import graphics.BlendFilterApi29
import graphics.BlendModes
import graphics.TintFilter
import helpers.CompositionHelpers
import lambdas.ComposableLambdas
import layout.Arrangement
import layout.BoxLayouts
import layout.ColumnLayouts
import layout.RowLayouts
import layout.RowScopeInstance
import menu.MenuItemContent
import modifiers.ModifierExtensions
import node.UiNode
import refresh.PullRefreshModifier
import refresh.PullRefreshState
import runtime.Composables
import parsing.Composer
import runtime.Updater
import scrolling.Scrolling
import text.BasicTextKt
import app.style.AppColors as ColorKt
import app.style.TextStyles as TypeKt
import typography.TextStyle
import units.TextUnits

/**
 * Implements (Composer, Int) -> Unit so an instance can be used wherever a composable body of that
 * shape is expected. The properties are read again on each invoke. Each callback is wired to one
 * spot in the tree: onItemClick to the header, onAction1..4 to ActionsCardContent, the two item
 * clicks to the category cards, onListItemSelected to the menu cards, onSelect to the footer,
 * onDetailsClick to the version text and onClose to the overlay.
 */
class VehicleInfoContent(
    val state: ProfileState,
    val interactionSource: PullRefreshState,
    val onClose: () -> Unit,
    val onItemClick: () -> Unit,
    val onSelect: () -> Unit,
    val onDetailsClick: () -> Unit,
    val onAction1: () -> Unit,
    val onAction2: () -> Unit,
    val onAction3: () -> Unit,
    val onAction4: () -> Unit,
    val onFirstItemClick: () -> Unit,
    val onSecondItemClick: () -> Unit,
    val onListItemSelected: (Int, Int) -> Unit
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // reports skipping. For example, changed = 2 with skipping true jumps to the else branch,
        // while changed = 0 always recomposes.
        if ((changed and 3) != 2 || !composer.skipping) {
            val modifier = Modifier
            val fillElement = i_2.c

            // The outer box places children at top-start and stacks them in call order, so the
            // refresh indicator and overlay emitted later draw over the column.
            val rowMeasurePolicy = BoxLayouts.boxMeasurePolicy(Alignment.TopStart, false)

            // The names are swapped relative to the values: compositionLocalMap holds the compound
            // key hash and slotTable holds the current composition-local map. The same pattern
            // repeats for each numbered pair below.
            val compositionLocalMap = composer.compoundKeyHash
            val slotTable = composer.currentCompositionLocalMap

            val contentModifier = c_2.c(composer, fillElement)

            // Passed to createNode as the factory for every node in this method, including rows
            // and columns; their layout differs only through the measure policy set afterwards.
            val measurePolicy = UiNode.Constructor

            // The applier check must come before startReusableNode; every node emission below
            // repeats this guard.
            if (composer.applier == null) {
                Composables.invalidApplier()
            }
            composer.startReusableNode()

            // A new node is built only on first insertion; on recomposition the existing node at
            // this slot is reused and only its properties are updated.
            if (composer.inserting) {
                composer.createNode(measurePolicy)
            } else {
                composer.useNode()
            }

            Updater.set(composer, rowMeasurePolicy, UiNode.SetMeasurePolicy)
            Updater.set(composer, slotTable, UiNode.SetResolvedCompositionLocals)

            val updateCompositionLocalMap = UiNode.SetCompositeKeyHash

            // The key hash is written on insertion, or when the remembered value differs from the
            // current hash, which avoids a redundant update on an unchanged recomposition.
            if (composer.inserting || composer.rememberedValue() != compositionLocalMap) {
                CompositionHelpers.updateCompositeKeyHash(compositionLocalMap, composer, compositionLocalMap, updateCompositionLocalMap)
            }

            Updater.set(composer, contentModifier, UiNode.SetModifier)

            // The group wraps the whole user-dependent column, so its appearing or disappearing
            // when user turns null is tracked as one unit; it closes at the endReplaceGroup after
            // the column's endNode.
            composer.startReplaceGroup(-636096737)

            // State fields are read once into locals so the whole pass uses one consistent
            // snapshot of user and isRefreshing.
            val screenState = state
            val user = screenState.user
            val refreshState = interactionSource
            val isRefreshing = screenState.isRefreshing

            // With no user, no column is emitted and the pull-to-refresh modifier is not attached
            // anywhere; only the indicator and possibly the overlay remain.
            if (user != null) {
                // Scrollable profile content
                val columnModifier = Scrolling.verticalScroll(
                    PullRefreshModifier.pullRefresh(modifier, refreshState, true).then(fillElement),
                    Scrolling.rememberScrollState(composer)
                )

                val arrangements = Arrangement.Top
                val alignment = Alignment.Start
                // The same Top arrangement and Start alignment are reused for the main column, the
                // header's info column and the vehicles column.
                val rowMeasurePolicy2 = ColumnLayouts.columnMeasurePolicy(arrangements, alignment, composer, 0)

                val compositionLocalMap2 = composer.compoundKeyHash
                val slotTable2 = composer.currentCompositionLocalMap

                val modifier2 = c_2.c(composer, columnModifier)

                if (composer.applier == null) {
                    Composables.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(measurePolicy)
                } else {
                    composer.useNode()
                }

                Updater.set(composer, rowMeasurePolicy2, UiNode.SetMeasurePolicy)
                Updater.set(composer, slotTable2, UiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != compositionLocalMap2) {
                    CompositionHelpers.updateCompositeKeyHash(compositionLocalMap2, composer, compositionLocalMap2, updateCompositionLocalMap)
                }
                Updater.set(composer, modifier2, UiNode.SetModifier)

                // Profile header row
                val elevation = 0f
                var updatedModifier = ModifierExtensions.withElevation(modifier, elevation)
                val cardShape = ShapeKt.CardShape
                // The clip is applied before the click modifier so the ripple stays within
                // cardShape; the background then uses the same shape.
                updatedModifier = Clip.clip(updatedModifier, cardShape)
                // The flag is false while a refresh is in progress and is passed to the header
                // click, both category cards, the footer button and the version text, so these
                // elements follow the refresh state together.
                val valueTrue = !isRefreshing
                updatedModifier = ModifierExtensions.clickableWithRipple(updatedModifier, valueTrue, 0L, 0f, onItemClick, 14)

                updatedModifier = updatedModifier.background(ColorKt.CardBackground, cardShape)
                val largePadding = 20f
                updatedModifier = g_2.f(updatedModifier, largePadding)

                // The header row centres its children vertically, so the avatar, text column and
                // trailing icon line up regardless of how tall the text column becomes.
                val alignment2 = RowLayouts.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)

                val compositionLocalMap3 = composer.compoundKeyHash
                val slotTable3 = composer.currentCompositionLocalMap

                updatedModifier = c_2.c(composer, updatedModifier)

                if (composer.applier == null) {
                    Composables.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(measurePolicy)
                } else {
                    composer.useNode()
                }

                Updater.set(composer, alignment2, UiNode.SetMeasurePolicy)
                Updater.set(composer, slotTable3, UiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != compositionLocalMap3) {
                    CompositionHelpers.updateCompositeKeyHash(compositionLocalMap3, composer, compositionLocalMap3, updateCompositionLocalMap)
                }
                Updater.set(composer, updatedModifier, UiNode.SetModifier)

                val scope = RowScopeInstance
                val vehicleImageBig = user
                // Each branch has its own group key, so switching between the fallback car image
                // and the avatar replaces the slot content instead of reusing mismatched slots.
                if (vehicleImageBig.avatar == null) {
                    composer.startReplaceGroup(1973816936)
                    ImageKt.ResourceImage(R.drawable.icon_car, i_2.i(modifier, 70f), null, null, null, composer, 54, 28)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1974048165)
                    AvatarKt.Avatar(vehicleImageBig.avatar, null, null, 70, null, composer, 3072, 22)
                    composer.endReplaceGroup()
                }

                // Info column
                updatedModifier = g_2.j(scope.weight(modifier, 1.0f, true), largePadding, 0f, 0f, 0f, 14)
                // The info column is weighted 1 with fill, so it takes the width left over after
                // the avatar and trailing icon are measured.
                val alignment4 = ColumnLayouts.columnMeasurePolicy(arrangements, alignment, composer, 0)

                val compositionLocalMap4 = composer.compoundKeyHash
                val slotTable4 = composer.currentCompositionLocalMap

                updatedModifier = c_2.c(composer, updatedModifier)

                if (composer.applier == null) {
                    Composables.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(measurePolicy)
                } else {
                    composer.useNode()
                }

                Updater.set(composer, alignment4, UiNode.SetMeasurePolicy)
                Updater.set(composer, slotTable4, UiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != compositionLocalMap4) {
                    CompositionHelpers.updateCompositeKeyHash(compositionLocalMap4, composer, compositionLocalMap4, updateCompositionLocalMap)
                }
                Updater.set(composer, updatedModifier, UiNode.SetModifier)

                val titleStyle = TypeKt.TitleStyle
                BasicTextKt.BasicText(vehicleImageBig.name, null, titleStyle, null, 0, false, 0, 0, composer, 0x180, 506)

                // The optional subtitle is inside its own group so its presence can change between
                // recompositions; when subtitle is null, only the name is shown.
                composer.startReplaceGroup(1578773644)
                val versionInfo = vehicleImageBig.subtitle
                if (versionInfo != null) {
                    val textStyle = TextStyle.copyWithDefaults(
                        TypeKt.BodyStyle, ColorKt.SecondaryText, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214
                    )
                    BasicTextKt.BasicText(
                        versionInfo,
                        g_2.j(modifier, 0f, 10f, 0f, 0f, 13),
                        textStyle,
                        null, 0, false, 0, 0, composer, 48, 504
                    )
                }
                composer.endReplaceGroup()
                // Closes the info column; the next endNode, after the trailing icon, closes the
                // header row.
                composer.endNode()

                // Tinted trailing icon of the header row
                val tint = ColorKt.IconTint
                // The tint filter is built from the IconTint colour and mode value 5. On SDK 29
                // and later the BlendFilterApi29 path is used; on older devices a
                // PorterDuffColorFilter is made from the ARGB form of the same tint and the mode
                // converted from the same value.
                val colorFilter = TintFilter(
                    tint, 5,
                    if (Build.VERSION.SDK_INT >= 29) BlendFilterApi29.create(tint, 5)
                    else PorterDuffColorFilter(ColorConversions.toArgb(tint), BlendModes.toPorterDuffMode(5))
                )
                val smallPadding = 10f
                ImageKt.ResourceImage(
                    R.drawable.ic_group_79,
                    i_2.j(g_2.j(modifier, smallPadding, 0f, largePadding, 0f, 10), 11f, 18f),
                    null,
                    colorFilter,
                    null,
                    composer,
                    3126, 20
                )
                composer.endNode()

                // The actions card gets its content from a remembered lambda wrapping
                // ActionsCardContent, which receives the screen state and the four action
                // callbacks.
                CardKt.SectionCard(
                    ModifierExtensions.withElevation(modifier, elevation), 0f, 0L, null,
                    ComposableLambdas.rememberLambda(
                        -1072568981,
                        ActionsCardContent(screenState, onAction1, onAction2, onAction3, onAction4),
                        composer
                    ),
                    composer, 24576, 14
                )

                // Vehicles section
                val vehiclesModifier = ModifierExtensions.withElevation(modifier, elevation)
                // The vehicles section is its own column: a title line followed by a row holding
                // the two category cards.
                val vehiclesColumnPolicy = ColumnLayouts.columnMeasurePolicy(arrangements, alignment, composer, 0)

                val compositionLocalMap5 = composer.compoundKeyHash
                val slotTable5 = composer.currentCompositionLocalMap

                val vehiclesContentModifier = c_2.c(composer, vehiclesModifier)

                if (composer.applier == null) {
                    Composables.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(measurePolicy)
                } else {
                    composer.useNode()
                }

                Updater.set(composer, vehiclesColumnPolicy, UiNode.SetMeasurePolicy)
                Updater.set(composer, slotTable5, UiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != compositionLocalMap5) {
                    CompositionHelpers.updateCompositeKeyHash(compositionLocalMap5, composer, compositionLocalMap5, updateCompositionLocalMap)
                }
                Updater.set(composer, vehiclesContentModifier, UiNode.SetModifier)

                BasicTextKt.BasicText(
                    "\u041c\u043e\u044f \u0442\u0435\u0445\u043d\u0438\u043a\u0430", null, titleStyle, null, 0, false, 0,
                    0, composer, 390, 506
                )

                val categoriesModifier = g_2.j(modifier, 0f, 16f, 0f, 0f, 13)
                val categoriesRowPolicy = RowLayouts.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)

                val compositionLocalMap6 = composer.compoundKeyHash
                val slotTable6 = composer.currentCompositionLocalMap

                val categoriesContentModifier = c_2.c(composer, categoriesModifier)

                if (composer.applier == null) {
                    Composables.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(measurePolicy)
                } else {
                    composer.useNode()
                }

                Updater.set(composer, categoriesRowPolicy, UiNode.SetMeasurePolicy)
                Updater.set(composer, slotTable6, UiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != compositionLocalMap6) {
                    CompositionHelpers.updateCompositeKeyHash(compositionLocalMap6, composer, compositionLocalMap6, updateCompositionLocalMap)
                }
                Updater.set(composer, categoriesContentModifier, UiNode.SetModifier)

                // Both category cards use aspect ratio 1.234 and weight 1, so they split the row
                // width equally and each is about 1.234 times as wide as it is tall. A card 150
                // wide, for example, is about 121.6 high.
                val carsModifier = g_2.j(
                    scope.weight(modifier.aspectRatio(1.234f, false), 1.0f, true), 0f, 0f, smallPadding, 0f, 11
                )
                ProfileScreenKt.VehicleCategoryCard(
                    "\u0410\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u0438", vehicleImageBig.cars, 2131231521, valueTrue,
                    onFirstItemClick, carsModifier, composer, 390
                )
                val motorcyclesModifier = g_2.j(
                    scope.weight(modifier.aspectRatio(1.234f, false), 1.0f, true), smallPadding, 0f, 0f, 0f, 14
                )
                ProfileScreenKt.VehicleCategoryCard(
                    "\u041c\u043e\u0442\u043e\u0442\u0435\u0445\u043d\u0438\u043a\u0430", vehicleImageBig.motorcycles, 2131231522,
                    valueTrue, onSecondItemClick, motorcyclesModifier, composer, 390
                )
                // The first endNode closes the categories row and the second closes the vehicles
                // column.
                composer.endNode()
                composer.endNode()

                composer.startReplaceGroup(1788979960)
                // One SectionCard is emitted per menu item, each given its index together with
                // onListItemSelected. An empty list emits nothing, and the surrounding group lets
                // the number of cards change between recompositions.
                ProfileScreenKt.menuItems.forEachIndexed { index, item ->
                    CardKt.SectionCard(
                        ModifierExtensions.withElevation(modifier, elevation), 0f, 0L, null,
                        ComposableLambdas.rememberLambda(-2044231609, MenuItemContent(item, onListItemSelected, index), composer),
                        composer, 24576, 14
                    )
                }
                composer.endReplaceGroup()

                ProfileScreenKt.FooterButton(
                    432, composer, i_2.c(ModifierExtensions.withElevation(modifier, elevation), 1.0f), onSelect, valueTrue
                )

                // The version line is the fixed prefix joined with screenState.appVersion. It is
                // centred horizontally and reacts to clicks through onDetailsClick, with no
                // ripple.
                val appVersionText =
                    "\u0412\u0435\u0440\u0441\u0438\u044f \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f " +
                        screenState.appVersion
                // The style starts from BodyStyle, with the SecondaryText colour and a 14 sp font
                // size.
                val versionStyle = TextStyle.copyWithDefaults(
                    TypeKt.BodyStyle, ColorKt.SecondaryText, TextUnits.sp(14), null, null, null, 0L, 0, 0L, null, null, 16773116
                )
                BasicTextKt.BasicText(
                    appVersionText,
                    ModifierExtensions.clickableNoRipple(
                        g_2.f(HorizontalAlignElement(Alignment.CenterHorizontally), 40f), valueTrue, onDetailsClick
                    ),
                    versionStyle, null, 0, false, 0, 0, composer, 0, 504
                )
                // Closes the scrollable column; the outer box stays open so the indicator and
                // overlay can be added after it.
                composer.endNode()
            }
            composer.endReplaceGroup()

            // Pull-to-refresh indicator drawn over the content
            RefreshIndicatorKt.RefreshIndicator(isRefreshing, refreshState, composer, 518)

            composer.startReplaceGroup(-635676626)
            // The overlay fills the box when showOverlay is set and sits above everything else.
            // Its group keeps the slot layout stable when the flag toggles.
            if (screenState.showOverlay) {
                OverlayKt.Overlay(i_2.c, onClose, composer, 6, 0)
            }
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            // When skipped, the previously composed content of this group is kept as it was.
            composer.skipToGroupEnd()
        }
    }
}
