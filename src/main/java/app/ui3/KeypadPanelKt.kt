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
    // The spacer is part of the centred group, so the PIN and keypad sit 13.dp below true centre.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
    ) {
        Spacer(modifier = Modifier.height(26.dp))
        PinCode(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = model.title,
            filledCount = model.filled,
            totalCount = model.total,
            accentColor = model.accentTitle
        )
        // visible reaches only the keypad. The PIN title and dots are always shown.
        PinKeypad(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            visible = visible,
            onClick = onKeyClick,
            leftActionIconResId = model.leftIcon,
            leftActionOnClick = onLeftButtonClick,
            rightIcon = model.rightIcon,
            rightOnClick = onRightButtonClick,
            rightText = model.rightText,
        )
    }
}
