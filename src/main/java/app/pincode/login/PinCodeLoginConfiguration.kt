package app.pincode.login

import androidx.compose.ui.unit.Dp

/**
 * Layout sizes for the PIN login screen. Text sizes are Dp as well, not sp.
 */
data class PinCodeLoginConfiguration(
    val textSize: Dp,
    val secondaryTextSize: Dp,
    val logoHeight: Dp,
    val logoTopPadding: Dp,
    val logoBottomPadding: Dp,
    val avatarHeight: Dp,
    val greetingsTopPadding: Dp,
    val greetingsBottomPadding: Dp,
    val codeSpaceHeight: Dp,
    val numberPadTopPadding: Dp,
    val numberPadBottomPadding: Dp,
    val buttonHeight: Dp,
    val buttonWidth: Dp,
    val buttonHorizontalPadding: Dp,
    val buttonVerticalPadding: Dp,
    val contactHorizontalPadding: Dp
)
