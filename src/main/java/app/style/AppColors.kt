/*
 * A single object holding every named colour the screens read as a Compose Color. Fifteen private
 * base colours sit at the top, and most public names just point at one of them, so recolouring
 * happens in one place; a few names carry their own literal instead. Where two names differ only
 * by a capital first letter, both would compile to the same Java getter, so the capitalised one
 * gets a get_ prefix through @JvmName. Two names are packed Long constants for Java drawing code
 * rather than Color values.
 */
package app.style

import androidx.compose.ui.graphics.Color

/**
 * The app's colours under every name the screens use. Names that mean the same thing share a colour;
 * states (on/off, focused/filled, positive/negative, active/inactive) get colours that tell them apart,
 * and text colours stay readable on the light backgrounds.
 */
object AppColors {
    /**
     * Base palette in ARGB hex, where the top byte is alpha and FF is opaque; the public names
     * below alias these, so editing one here recolours every name that points at it.
     */
    private val navy = Color(0xFF16325C)
    private val blue = Color(0xFF1E6FD9)
    private val lightBlue = Color(0xFFE3EDFB)
    private val ink = Color(0xFF1B1B1F)
    private val textGray = Color(0xFF757575)
    private val midGray = Color(0xFFBDBDBD)
    private val lineGray = Color(0xFFE0E0E0)
    private val paleGray = Color(0xFFF4F5F7)
    private val greenBase = Color(0xFF2E9E4F)
    private val paleGreen = Color(0xFFE3F4E8)
    private val redBase = Color(0xFFD93025)
    private val paleRed = Color(0xFFFBE4E2)
    private val orange = Color(0xFFF57C00)
    private val paleOrange = Color(0xFFFFF1DC)
    private val teal = Color(0xFF00897B)

    // brand: navy for primary controls, blue for accents and links
    @get:JvmName("getPrimary") val primary = navy
    /**
     * get_Primary keeps this JVM getter apart from primary's getPrimary; Kotlin callers still read
     * AppColors.Primary.
     */
    @get:JvmName("get_Primary") val Primary = navy
    val primaryColor = navy
    val dark_primary = navy
    val primaryButton = navy
    val buttonContainer = navy
    val button = navy
    val approveButton = navy
    val newPrimary = navy
    val badgePrimary = navy
    val chartPrimary = navy
    val primaryGradientStart = navy
    val gradientStartColor = navy
    val accent = blue
    @get:JvmName("get_Accent") val Accent = blue
    val accentColor = blue
    val link = blue
    /** Read by Java drawing code as a packed Compose colour (ARGB in the upper 32 bits). */
    const val activeColor: Long = 0xFF1E6FD9L shl 32
    /**
     * activeColor above repeats blue's value as a literal, so changing blue does not change it;
     * the two have to be edited together.
     */
    val active = blue
    val selectedBorder = blue
    val selectedContent = blue
    val focused = blue
    val focusedBorder = blue
    val borderFocused = blue
    val focusedText = blue
    val cursor = blue
    val progress = blue
    val progressIndicator = blue
    @get:JvmName("get_ProgressIndicator") val ProgressIndicator = blue
    val progressColor = blue
    val indicatorColor = blue
    val sliderAccent = blue
    val toggleOn = blue
    val statusAccent = blue
    val chartLine = blue
    val contactIcon = blue
    val callButton = blue
    /**
     * cyanBlue and the other names with their own Color literal are not tied to the palette and
     * keep their value when the palette changes.
     */
    val cyanBlue = Color(0xFF0097C4)
    val personalContactIcon = teal
    val Teal = teal
    val chartSecondary = teal
    val secondaryGradientStart = teal
    val onPrimary = Color.White
    val buttonContent = navy
    val buttonLabel = Color.White
    @get:JvmName("get_ButtonText") val ButtonText = Color.White

    // light blue: containers whose content is the accent
    val buttonBackground = blue
    /**
     * buttonBackground is blue and ButtonBackground is navy; Java code reaches them as
     * getButtonBackground and get_ButtonBackground, so check which one a screen reads before
     * changing either.
     */
    @get:JvmName("get_ButtonBackground") val ButtonBackground = navy
    val secondaryContainer = lightBlue
    val secondaryButton = lightBlue
    val secondaryButtonBackground = lightBlue
    val buttonSecondary = lightBlue
    val selectedCard = lightBlue
    val optionBackground = lightBlue
    val tagBackground = lightBlue
    val labelBackground = lightBlue
    val badgeBackground = lightBlue
    val numberBackground = lightBlue
    val chipColor = lightBlue
    val surface = lightBlue
    val secondaryButtonContent = navy
    val secondaryButtonText = navy
    val usedPrimary = Color(0xFF5C6B80)

    // text
    val text = ink
    val textColor = ink
    val textPrimary = ink
    val primaryText = ink
    val filledText = ink
    val content = ink
    val onAccent = Color.White
    val CreditTextColor = ink
    val secondaryText = textGray
    @get:JvmName("get_SecondaryText") val SecondaryText = textGray
    val textSecondary = textGray
    val secondary = textGray
    @get:JvmName("get_Secondary") val Secondary = textGray
    val secondaryColor = textGray
    val smallTextColor = textGray
    val label = textGray
    val labelColor = textGray
    val usedSecondary = textGray
    val newSecondary = blue
    val badgeSecondary = textGray
    val counter = textGray
    val icon = textGray
    val iconTint = textGray
    val textAlternate = Color(0xFF3D5A80)
    /**
     * This grey is written out in six names, textTertiary through inactiveText, rather than kept
     * as a palette entry, so a change has to be made in each.
     */
    val textTertiary = Color(0xFF9E9E9E)
    val hint = Color(0xFF9E9E9E)
    val hintColor = Color(0xFF9E9E9E)
    val HintText = Color(0xFF9E9E9E)
    val unfocusedText = Color(0xFF9E9E9E)
    val inactiveText = Color(0xFF9E9E9E)
    val disabledText = midGray
    /**
     * buttonText is a dark grey literal, while ButtonText above is white; the two names differ
     * only in case.
     */
    val buttonText = Color(0xFF616161)
    val secondaryInverse = Color.White
    val barMinLabel = textGray

    // lines and borders
    val border = lineGray
    @get:JvmName("get_Border") val Border = lineGray
    val borderColor = lineGray
    val borderDefault = lineGray
    val buttonBorder = navy
    val borderFilled = ink
    val filled = ink
    val InputFieldBorderColor = lineGray
    val outline = midGray
    val grayPin = midGray
    val lightGray = lineGray
    val divider = lineGray
    @get:JvmName("get_Divider") val Divider = lineGray
    val cardDivider = lineGray
    val cardSeparator = lineGray
    val vehicleDivider = lineGray
    val fieldColor = lineGray
    val handle = midGray

    // backgrounds
    val background = paleGray
    val grayBg = paleGray
    val fieldBackground = paleGray
    val placeholder = lineGray
    val placeholderBackground = lineGray
    val imageBackground = lineGray
    val cardBackground = Color.White
    val card = Color.White
    val titleBackground = Color.White
    val default = Color.White
    val defaultColor = midGray
    val muted = Color(0xFFEEEEEE)
    val noticeBackground = paleOrange
    val tooltipBackground = Color(0xFF424242)
    val cameraBackground = Color.Black
    /**
     * The top byte is alpha: 0x66 is 102 of 255, about 40% black over the image; gradientDark's
     * 0xCC is 80%, and rippleColor is blue's RGB at 0x33, about 20%.
     */
    val imageOverlay = Color(0x66000000)
    val gradientDark = Color(0xCC000000)
    val rippleColor = Color(0x331E6FD9)
    val sliderTrack = lineGray
    val progressTrack = lineGray
    val progressBackground = lineGray

    // inactive / disabled states
    val inactive = midGray
    /**
     * This uses the same packing as activeColor: midGray's ARGB 0xFFBDBDBD moved into the upper 32
     * bits, with the low 32 bits zero. It does not follow midGray if that changes.
     */
    const val inactiveColor: Long = 0xFFBDBDBDL shl 32
    val disabledButton = textGray
    val toggleOff = midGray
    val unselectedContent = textGray
    val neutral = midGray
    @get:JvmName("get_Neutral") val Neutral = midGray
    val statusMuted = midGray
    val gray = Color(0xFF8A8A8A)

    // meaning: positive, negative, warning, highlight
    val positive = greenBase
    /**
     * positive, green, online, completed and start all share greenBase; paleGreen gives the
     * lighter background of the same state.
     */
    val green = greenBase
    @get:JvmName("get_Green") val Green = greenBase
    val online = greenBase
    val completed = greenBase
    val start = greenBase
    val Chartreuse = Color(0xFF7CB342)
    val positiveBackground = paleGreen
    val negative = redBase
    val error = redBase
    val textError = redBase
    val alert = redBase
    val red = redBase
    val stop = redBase
    val cancel = redBase
    val cancelColor = redBase
    val rejectButton = redBase
    val negativeBackground = paleRed
    val negativeGradientStart = redBase
    val negativeGradientEnd = Color(0xFFFF7A6E)
    val pending = orange
    val onApprovingColor = orange
    val pause = orange
    val highlight = orange
    @get:JvmName("get_Highlight") val Highlight = orange
    val statusHighlight = orange
    val scaleHighlight = orange
    val scaleIndicator = midGray
    val scaleIndicatorStart = redBase
    val badge = orange
    val optionIndicator = lineGray

    // gradients and charts
    val gradientEnd = blue
    val gradientEndColor = blue
    val endGradient = blue
    val baseColor = lightBlue
    val barStart = navy
    val barEnd = blue
    val birthdayGradientStart = Color(0xFFEC407A)
    val birthdayGradientEnd = Color(0xFFFFA726)
    /**
     * The invest button's gradient runs from teal to greenBase; InvestButtonStartColor repeats the
     * start, so it follows teal too.
     */
    val InvestButtonGradientStartColor = teal
    val InvestButtonGradientEndColor = greenBase
    val InvestButtonStartColor = teal
    val fuel92 = Color(0xFF43A047)
    val fuel95 = Color(0xFFFB8C00)
    val lionBackground = Color(0xFFFFE0B2)
    val doorBackground = Color(0xFFD7CCC8)

    // names other screens read through their own theme imports (BorderBrush, ColorKt, Colors)
    val primaryBackground = navy
    val primaryContent = Color.White
    val secondaryBackground = lightBlue
    val secondaryContent = navy
    val detailsText = blue
    val skipText = textGray
    /**
     * CardBackground and IconTint take get_ getters for the same reason as Primary, since
     * cardBackground and iconTint already own getCardBackground and getIconTint.
     */
    @get:JvmName("get_CardBackground") val CardBackground = Color.White
    @get:JvmName("get_IconTint") val IconTint = textGray
    val FilterChipClearFillColor = lineGray
}
