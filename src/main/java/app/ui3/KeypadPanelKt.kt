/*
 * Lays out a PIN entry screen: a PIN indicator above a keypad, each centered horizontally in a
 * column that is centered vertically in the box. All display state is read from the PinCodeModel.
 * Key presses and side-button presses pass straight through to the caller's callbacks. The visible
 * flag is handed to the keypad as pinEnabled and does not hide the panel.
 */
@file:JvmName("KeypadPanelKt")
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun KeypadPanel(
    visible: Boolean,
    modifier: Modifier = Modifier,
    model: PinCodeModel,
    onKeyClick: (Int) -> Unit,
    onLeftButtonClick: () -> Unit,
    onRightButtonClick: () -> Unit,
) = Box(
    modifier = modifier,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
    ) {
        // Arrangement.Center centers the whole group, so this 26dp spacer pushes the indicator and
        // keypad down by 13dp.
        Spacer(modifier = Modifier.height(26.dp))
        PinCode(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            title = model.title,
            filled = model.filled,
            length = model.total,
            enabled = model.accentTitle
        )
        // Each side button has its own flag: mainButtonEnable governs the left and showButton the
        // right. rightButtonScanMode only chooses the right button's alternate icon.
        drawKeypad(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            pinEnabled = visible,
            onKeyClick = onKeyClick,
            leftButtonVisible = model.mainButtonEnable,
            onLeftButtonClick = onLeftButtonClick,
            rightButtonVisible = model.showButton,
            onRightButtonClick = onRightButtonClick,
            alternateRightIcon = model.rightButtonScanMode,
        )
    }
}
