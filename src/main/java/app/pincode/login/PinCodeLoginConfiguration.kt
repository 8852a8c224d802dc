package app.pincode.login

/**
 * Layout sizes for the PIN login screen. All sizes are dp, text sizes too (the screen turns them into sp).
 */
data class PinCodeLoginConfiguration(
    val textSize: Float,
    val secondaryTextSize: Float,
    val logoHeight: Float,
    val logoTopPadding: Float,
    val logoBottomPadding: Float,
    val avatarHeight: Float,
    val greetingsTopPadding: Float,
    val greetingsBottomPadding: Float,
    val codeSpaceHeight: Float,
    val numberPadTopPadding: Float,
    val numberPadBottomPadding: Float,
    val buttonHeight: Float,
    val buttonWidth: Float,
    val buttonHorizontalPadding: Float,
    val buttonVerticalPadding: Float,
    val contactHorizontalPadding: Float
)
