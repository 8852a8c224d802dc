/*
 * Draws a bordered selection field with a caller-supplied header, an optional trailing icon, a
 * fading caption over the top border and a popup list of count items. The field's measured width,
 * kept in fieldWidth, sets the popup's width. The expanded state is only read here: it drives the
 * arrow rotation and whether the popup shows. Closing the popup is left to the caller's
 * onDismissRequest and onItemSelected.
 */
package app.inventory3

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import app.style.AppColors
import app.style.TextStyles
import app.ui3.AppShapes
import app.ui3.DropdownDefaults
import app.ui3.LabeledIcon
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.sp
import ru.zennetix.R

@Composable
fun DropdownMenu(
    count: Int,
    labelVisible: Boolean,
    header: @Composable () -> Unit,
    itemContent: @Composable (Int) -> Unit,
    onDismissRequest: () -> Unit,
    expanded: MutableState<Boolean>,
    onItemSelected: (Int) -> Unit,
    modifier: Modifier,
    onIconClick: (() -> Unit)?,
    hasIcon: Boolean
) {

    // Ширина поля в пикселях; по ней задаётся ширина выпадающего списка
    val fieldWidth = remember { mutableIntStateOf(0) }
    // Children stack at the top-left, so the caption box overlaps the field's border, which is
    // pushed down by half the dropdown spacing.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false
    ) {
        // onGloballyPositioned comes after the top padding, so the width it reports covers the
        // border, the end padding and the content; it reads 0 until the first layout.
        Box(
            modifier = Modifier
                .padding(top = DropdownDefaults.dropdownSpacing / 2)
                .onGloballyPositioned { fieldWidth.intValue = it.size.width }
                .border(1.dp, AppColors.border, AppShapes.dropdown)
                .padding(end = 10.dp)
        ) {
            header()

            // The local copy lets the compiler smart-cast the nullable callback to non-null for
            // clickable; an action icon takes precedence over the arrow, and with neither set no
            // icon is drawn.
            val icon = onIconClick

            if (icon != null) {
                // clickable comes before padding, so the 10dp padding is part of the touch area.
                LabeledIcon(
                    icon = R.drawable.ic_dropdown_action,
                    modifier = Modifier
                        .clickable(onClick = icon)
                        .padding(10.dp)
                        .align(Alignment.CenterEnd)
                )
            } else if (hasIcon) {
                // Стрелка поворачивается при раскрытии списка
                val rotation by animateFloatAsState(
                    if (expanded.value) 180.0f else 0.0f,
                    label = "DropDownIcon"
                )
                // The arrow is not clickable; it animates from 0 to 180 degrees while expanded is
                // true.
                LabeledIcon(
                    icon = R.drawable.ic_dropdown_arrow,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 10.dp)
                        .rotate(rotation)
                )
            }
        }

        // Подпись поверх рамки поля
        val alpha by animateFloatAsState(if (labelVisible) 1.0f else 0.0f, label = "LabelAlpha")
        // The white background under the text hides the border line behind the caption; at alpha 0
        // the box still takes up layout space.
        Box(
            modifier = Modifier
                .alpha(alpha)
                .padding(horizontal = 15.dp)
                .background(Color.White)
                .padding(horizontal = DropdownDefaults.labelPadding),
            contentAlignment = Alignment.Center
        ) {
            BasicText(
                text = "Сотрудник",
                style = TextStyles.label.copy(
                    color = AppColors.label,
                    fontSize = 9.sp
                )
            )
        }

        // Reading expanded.value here makes this composable recompose when the state changes.
        val myVar = expanded.value

        // The call is fully qualified because this file's own function is also named DropdownMenu;
        // for example, a 300px field at density 2.0 gives a 150dp popup.
        androidx.compose.material3.DropdownMenu(
            expanded = myVar,
            onDismissRequest = onDismissRequest,
            modifier = Modifier
                .width(with(LocalDensity.current) { fieldWidth.intValue.toDp() })
                .background(Color.White, RoundedCornerShape(bottomEnd = 5.dp, bottomStart = 5.dp)),
            properties = PopupProperties(focusable = false)
        ) {
            // With count 0 the popup has no items; each index goes to both itemContent and
            // onItemSelected.
            for (index in 0 until count) {
                DropdownMenuItem(
                    text = { itemContent(index) },
                    onClick = {
                        onItemSelected(index)
                    }
                )
            }
        }
    }
}
