/*
 * Builds the fleet section: a title, a single-line numeric field for the car count, a card button
 * that calls onAction, and an animated row of car chips shown only while state.cars has entries.
 * Each input is disabled while state.isLoading is true. The edits and the button are reported
 * through the two callbacks rather than written into state here, and the outer column animates its
 * height as the chip row appears or disappears.
 */
package app.contact

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.common.sectionPadding
import app.contact.ServiceComposables.brandButtonContent as carsButtonContent
import app.contact.ServiceComposables.iconContent as carCountSlot
import app.style.TextStyles
import app.ui3.ClickableCard
import app.ui3.TextFieldWithPlaceholder

// Fleet section card content
internal class CarsSectionContent(
    private val state: ContactFormState,
    private val onCountChanged: (String) -> Unit,
    private val onAction: () -> Unit
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(Modifier.animateContentSize()) {
            BasicText("Автопарк", Modifier.sectionPadding(0.dp), style = TextStyles.title)
            // Shows state.carCount and passes every edit to onCountChanged; the keyboard options
            // ask for a decimal keypad with a Next key.
            TextFieldWithPlaceholder(
                state.carCount,
                onCountChanged,
                Modifier.fillMaxWidth().padding(start = 20.dp, top = 15.dp, end = 20.dp),
                placeholder = "Количество автомобилей",
                trailing = carCountSlot,
                enabled = !state.isLoading,
                maxLines = 1,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Next)
            )
            // The card's visuals come from ServiceComposables.brandButtonContent, imported under
            // the local alias carsButtonContent.
            ClickableCard(
                Modifier.sectionPadding(0.dp).fillMaxWidth(),
                enabled = !state.isLoading,
                onClick = onAction,
                content = carsButtonContent
            )
            // AnimatedVisibility fades and resizes the chip row in and out as the list changes
            // between empty and non-empty.
            AnimatedVisibility(state.cars.isNotEmpty()) {
                AnimatedTagsContent(state)(this)
            }
            // With no cars the chip row and its 20 dp bottom padding are gone, so this 20 dp
            // spacer keeps the section's bottom gap the same in both cases.
            if (state.cars.isEmpty()) {
                Spacer(Modifier.size(20.dp))
            }
        }
    }
}
