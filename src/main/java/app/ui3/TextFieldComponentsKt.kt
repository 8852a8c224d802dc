/*
 * Builds text input fields on BasicTextField with a custom decoration: an outlined container, an
 * optional fading label, prefix, suffix, trailing icon and placeholder. Both field variants pass
 * their arguments to TextFieldLayout through decorationBox. TextFieldLayout tags each child with a
 * layout id and hands them to one measure policy. The interactionSource is shared between the
 * editable field and the decoration, so one focus state drives the label and placeholder fades and
 * the animated border and label colors. animateBorderColor decides those colors in priority order:
 * error, then filled, then focused, then the resting color.
 */
@file:JvmName("TextFieldComponentsKt")
package app.ui3

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles
import app.util.fixedSp

/**
 * Draws only a 1 dp border in the given shape and has no content, so the outlined area is whatever
 * size its modifier and the policy's "Container" placement give it.
 */
@Composable
fun ShapedBorderBox(
    shape: Shape,
    isError: Boolean,
    interactionSource: MutableInteractionSource,
    hasText: Boolean,
    highlightFilled: Boolean,
    modifier: Modifier,
) {
    // Delegating with `by` reads the animated State, so this box recomposes on every frame while
    // the color moves toward its target.
    val borderColor by animateBorderColor(
        isError = isError,
        interactionSource = interactionSource,
        hasText = hasText,
        highlightFilled = highlightFilled,
    )
    Box(modifier.border(1.dp, borderColor, shape))
}

/**
 * Takes a TextFieldValue so the caller keeps selection and composition state; it has no prefix,
 * suffix or minLines, and only text.text reaches the decoration for the empty check.
 */
@Composable
fun TextFieldWithPlaceholder(
    text: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    label: String? = null,
    placeholder: String? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    isError: Boolean = false,
    maxLines: Int = 1,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    visualTransformation: VisualTransformation = VisualTransformation.None,
    shape: RoundedCornerShape = TextFieldShape,
    contentPadding: PaddingValues = PaddingValues(20.dp, 13.dp, 20.dp, 13.dp),
    highlightFilled: Boolean = true,
    floatingLabel: Boolean = true,
) {
    // The same interactionSource goes to the field and to the decoration, which reads focus from
    // it; with separate sources the label, placeholder and border would never see focus.
    BasicTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = TextStyles.body,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            TextFieldLayout(
                text = text.text,
                highlightFilled = highlightFilled,
                label = label,
                isError = isError,
                prefix = null,
                placeholder = placeholder,
                suffix = null,
                trailingIcon = trailingIcon,
                innerTextField = innerTextField,
                paddingValues = contentPadding,
                interactionSource = interactionSource,
                shape = shape,
                floatingLabel = floatingLabel,
            )
        },
    )
}

/**
 * String variant that adds prefix, suffix and minLines; maxLines defaults to minLines, so minLines
 * = 3 with no maxLines gives a field held at exactly three lines.
 */
@Composable
fun TextFieldWithLabel(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    label: String? = null,
    prefix: String? = null,
    placeholder: String? = null,
    suffix: String? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    isError: Boolean = false,
    minLines: Int = 1,
    maxLines: Int = minLines,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    visualTransformation: VisualTransformation = VisualTransformation.None,
    shape: RoundedCornerShape = TextFieldShape,
    contentPadding: PaddingValues = textFieldContentPadding(),
    highlightFilled: Boolean = true,
    floatingLabel: Boolean = true,
) {
    // decorationBox receives innerTextField, the editable text itself, which TextFieldLayout
    // places as its "TextField" child.
    BasicTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = TextStyles.body,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            TextFieldLayout(
                text = text,
                highlightFilled = highlightFilled,
                label = label,
                isError = isError,
                prefix = prefix,
                placeholder = placeholder,
                suffix = suffix,
                trailingIcon = trailingIcon,
                innerTextField = innerTextField,
                paddingValues = contentPadding,
                interactionSource = interactionSource,
                shape = shape,
                floatingLabel = floatingLabel,
            )
        },
    )
}

/**
 * Which children exist depends on the nullable arguments, so the measure policy gets between two
 * ("Container" and "TextField") and seven tagged children.
 */
@Composable
fun TextFieldLayout(
    text: String,
    highlightFilled: Boolean,
    label: String?,
    isError: Boolean,
    prefix: String?,
    placeholder: String?,
    suffix: String?,
    trailingIcon: (@Composable () -> Unit)?,
    innerTextField: @Composable () -> Unit,
    paddingValues: PaddingValues,
    interactionSource: MutableInteractionSource,
    shape: Shape,
    floatingLabel: Boolean,
) {
    val layoutDirection = LocalLayoutDirection.current
    // Emptiness is checked on the raw string, not the visually transformed one, so a password
    // field holding "ab" counts as filled.
    val hasText = text.isNotEmpty()
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Keyed on padding and direction so a new policy is built only when either changes; start and
    // end padding resolve differently in right-to-left layouts.
    val measurePolicy = remember(paddingValues, layoutDirection) {
        TextFieldMeasurePolicy(paddingValues, layoutDirection)
    }
    // Children are placed by the measure policy according to their layout ids.
    Layout(
        content = {
            ShapedBorderBox(
                shape,
                isError,
                interactionSource,
                hasText,
                highlightFilled,
                Modifier.layoutId("Container"),
            )
            if (label != null) {
                // With a floating label, the label is hidden while the field is empty and unfocused.
                val labelAlpha by animateFloatAsState(
                    if (floatingLabel && !isFocused && !hasText) 0.0f else 1.0f,
                    label = "LabelAlpha",
                )
                // alpha comes before background in the chain, so the white backing fades together
                // with the label text rather than staying visible while the label is hidden.
                Box(
                    Modifier
                        .layoutId("Label")
                        .alpha(labelAlpha)
                        .background(Color.White)
                        .padding(horizontal = LabelHorizontalPadding)
                        .height(LabelHeight),
                    contentAlignment = Alignment.Center,
                ) {
                    // Uses the border rule with textSecondary as the resting color, so the label
                    // turns error, filled or focused color in step with the border.
                    val labelColor by animateBorderColor(
                        isError,
                        interactionSource,
                        AppColors.textSecondary,
                        hasText,
                        highlightFilled,
                    )
                    BasicText(
                        label,
                        style = TextStyles.body.copy(color = labelColor, fontSize = fixedSp(9)),
                    )
                }
            }
            if (prefix != null) {
                // Prefix and suffix show in secondary color whenever they are non-null, regardless
                // of focus or text.
                BasicText(
                    prefix,
                    Modifier.layoutId("Prefix"),
                    style = TextStyles.body.copy(color = AppColors.textSecondary),
                )
            }
            if (suffix != null) {
                BasicText(
                    suffix,
                    Modifier.layoutId("Suffix"),
                    style = TextStyles.body.copy(color = AppColors.textSecondary),
                )
            }
            if (trailingIcon != null) {
                // Wrapping in a Box puts the layout id on one child no matter what the icon lambda
                // emits.
                Box(Modifier.layoutId("Trailing")) {
                    trailingIcon()
                }
            }
            if (placeholder != null && text.isEmpty()) {
                // Composed only while the text is empty. With a floating label it fades out as the
                // label fades in: when empty and unfocused, the label is 0 and the placeholder 1;
                // when focused, the label is 1 and the placeholder 0; after typing, the
                // placeholder is removed and the label stays 1. Without a floating label, both
                // stay at 1 until text appears.
                val placeholderAlpha by animateFloatAsState(
                    if (floatingLabel && isFocused) 0.0f else 1.0f,
                    label = "PlaceholderAlpha",
                )
                // Kept to one line with an ellipsis so a long placeholder cannot make the field
                // taller.
                BasicText(
                    placeholder,
                    Modifier.layoutId("Hint").alpha(placeholderAlpha),
                    style = TextStyles.body.copy(color = AppColors.textSecondary),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
            }
            Box(Modifier.layoutId("TextField")) {
                // BasicTextField requires the decoration box to call innerTextField exactly once,
                // and this is that call.
                innerTextField()
            }
        },
        measurePolicy = measurePolicy,
    )
}

/**
 * Returns the State rather than a Color, so callers read it with `by` and only they recompose on
 * each frame.
 */
@Composable
fun animateBorderColor(
    isError: Boolean,
    interactionSource: MutableInteractionSource,
    defaultColor: Color = AppColors.border,
    hasText: Boolean,
    highlightFilled: Boolean,
): State<Color> {
    val isFocused by interactionSource.collectIsFocusedAsState()
    // For example, an error that also has text and focus shows error. Without an error,
    // highlightFilled with text shows filled even while focused. An empty focused field shows
    // focused. With highlightFilled false, filled text shows focused while focused and the resting
    // color otherwise.
    val targetColor = when {
        isError -> AppColors.error
        highlightFilled && hasText -> AppColors.filled
        isFocused -> AppColors.focused
        else -> defaultColor
    }
    // Each call site owns its own 300 ms tween, so the border and label colors animate separately
    // but with the same timing.
    return animateColorAsState(targetColor, tween(300), label = "BorderColorAnimation")
}

/** [TextFieldWithPlaceholder] over a String (the service comment's field): [StringInputField] with no label. */
@Composable
fun TextFieldWithPlaceholder(text: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, maxLines: Int = 1) =
    StringInputField(text, onValueChange, modifier, null, null, null, maxLines == 1, false,
        KeyboardOptions.Default, KeyboardActions.Default, PaddingValues(20.dp, 13.dp, 20.dp, 13.dp))
