package app.service.booking

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The forms the test-drive booking card calls these with: label first, or no modifier. */

@Composable
internal fun LabeledValueRow(label: String, value: String, modifier: Modifier) = LabeledValueRow(modifier, label, value)

@Composable
internal fun BookingButton(modifier: Modifier?, enabled: Boolean, label: String, @DrawableRes icon: Int, onClick: () -> Unit) =
    BookingButton(modifier ?: Modifier, enabled, label, icon, onClick)

