/*
 * Builds the app's error dialogs. Several composable entry points differ only in their defaults,
 * and each one ends in showErrorDialogContent, which lays out a title, a message, an error image,
 * a repeat button, an optional call button and an optional close icon. showCallErrorDialog and
 * showErrorDialogWithDefaults put that content in a full-width Dialog window, while
 * showRepeatErrorDialog draws the same card without a window and turns plain text into an
 * AnnotatedString. The remaining helpers preset the labels and callbacks for one-button notices
 * and for phone-call errors. JvmName fixes the name of the facade class that Java callers see.
 */
@file:JvmName("ErrorDialogKt")
package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui3.appButtonColors as solidButtonColors
import app.common.callDefaultPhone
import app.ui3.AppButton
import app.style.AppColors
import app.style.TextStyles
import ru.zennetix.R

/**
 * Shows the card in a window that ignores back presses and outside taps. It never shows the close
 * icon, because null is passed as the content's dismiss callback, so the dialog goes away only
 * when the caller stops composing it, for example from one of the button callbacks.
 */
@Composable
fun showCallErrorDialog(
    onDismissRequest: () -> Unit,
    onRepeatRequest: () -> Unit,
    onCallPhoneRequest: () -> Unit,
    text: AnnotatedString,
    needToCall: Boolean,
    repeatButtonStyle: RepeatButtonStyle = RepeatButtonStyle.DEFAULT,
    labelOnRepeat: String,
    labelOnCall: String = "Позвонить",
    title: String = "Ошибка!"
) {
    // Setting usePlatformDefaultWidth to false lets the card span the window width, minus its own
    // 20dp side padding, instead of the platform's narrower dialog width.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = true
        )
    ) {
        showErrorDialogContent(
            onRepeatRequest = onRepeatRequest,
            onCallPhoneRequest = onCallPhoneRequest,
            onDismissRequest = null,
            text = text,
            needToCall = needToCall,
            repeatButtonStyle = repeatButtonStyle,
            labelOnRepeat = labelOnRepeat,
            labelOnCall = labelOnCall,
            title = title
        )
    }
}

/**
 * Here window dismissal can be configured. onDismissRequest is reached only through a back press
 * or an outside tap, and only when those flags are enabled. The close icon on the card is driven
 * separately by onCancel. With the defaults (both flags false, onCancel null) the user can leave
 * only through the buttons.
 */
@Composable
fun showErrorDialogWithDefaults(
    onDismissRequest: () -> Unit,
    onRepeatRequest: () -> Unit,
    onCallPhoneRequest: () -> Unit,
    onCancel: (() -> Unit)? = null,
    text: String = "Что-то пошло не так. Повторите операцию.",
    dismissOnBackPress: Boolean = false,
    dismissOnClickOutside: Boolean = false,
    needToCall: Boolean = true,
    repeatButtonStyle: RepeatButtonStyle = RepeatButtonStyle.DEFAULT,
    labelOnRepeat: String = "Повторить запрос",
    labelOnCall: String = "Позвонить",
    title: String = "Ошибка!"
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = true
        )
    ) {
        // onCancel becomes the content's dismiss callback, so passing null for onCancel hides the
        // close icon.
        showRepeatErrorDialog(
            onRepeatRequest = onRepeatRequest,
            onCallPhoneRequest = onCallPhoneRequest,
            onDismissRequest = onCancel,
            text = text,
            needToCall = needToCall,
            repeatButtonStyle = repeatButtonStyle,
            labelOnRepeat = labelOnRepeat,
            labelOnCall = labelOnCall,
            title = title
        )
    }
}

/**
 * Draws the card inline with no Dialog window. Plain text is wrapped as an AnnotatedString that
 * carries no styling.
 */
@Composable
fun showRepeatErrorDialog(
    onRepeatRequest: () -> Unit,
    onCallPhoneRequest: () -> Unit,
    modifier: Modifier = Modifier,
    onDismissRequest: (() -> Unit)? = null,
    text: String = "Что-то пошло не так. Повторите операцию.",
    needToCall: Boolean = true,
    repeatButtonStyle: RepeatButtonStyle = RepeatButtonStyle.DEFAULT,
    labelOnRepeat: String = "Повторить запрос",
    labelOnCall: String = "Позвонить",
    title: String = "Ошибка!"
) {
    // The arguments are positional, so their order must follow showErrorDialogContent's parameter
    // list. Reordering either signature would silently swap lambdas or strings of the same type.
    showErrorDialogContent(
        onRepeatRequest,
        onCallPhoneRequest,
        modifier,
        onDismissRequest,
        buildAnnotatedString { append(text) },
        needToCall,
        repeatButtonStyle,
        labelOnRepeat,
        labelOnCall,
        title
    )
}

/**
 * A Box stacks the close icon over the content column. The buttons call the given lambdas
 * directly, and nothing is remembered between recompositions.
 */
@Composable
fun showErrorDialogContent(
    onRepeatRequest: () -> Unit,
    onCallPhoneRequest: () -> Unit,
    modifier: Modifier = Modifier,
    onDismissRequest: (() -> Unit)?,
    text: AnnotatedString,
    needToCall: Boolean,
    repeatButtonStyle: RepeatButtonStyle,
    labelOnRepeat: String,
    labelOnCall: String,
    title: String
) {
    DialogCardComponent(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
    ) {
        Box {
            Column(
                modifier = Modifier.padding(20.dp)
            ) {
                // The 25dp end padding keeps the title from running under the close icon drawn at
                // the top-right corner.
                Text(
                    text = title,
                    modifier = Modifier.padding(end = 25.dp),
                    style = TextStyles.heading
                )
                Text(
                    text = text,
                    modifier = Modifier.padding(top = 10.dp),
                    style = TextStyles.body
                )
                // The image is drawn whatever the style or the button settings.
                Image(
                    painter = painterResource(R.drawable.image_error),
                    contentDescription = "Картинка ошибки",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 13.dp)
                )

                // Цвет кнопки повтора зависит от стиля диалога
                val repeatButtonColor = when (repeatButtonStyle.ordinal) {
                    // Only ordinals 0 and 1 map to a colour; any further constant in the RepeatButtonStyle
                    // enum throws NoWhenBranchMatchedException while the dialog is composing.
                    0 -> AppColors.primary
                    1 -> AppColors.secondary
                    else -> throw NoWhenBranchMatchedException()
                }
                // The repeat button is always present, and its colour comes from the style mapping
                // above.
                AppButton(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .fillMaxWidth(),
                    enabled = true,
                    onClick = onRepeatRequest,
                    colors = solidButtonColors(repeatButtonColor),
                    shape = RoundedCornerShape(5),
                    content = {
                        Text(text = labelOnRepeat)
                    }
                )

                // When needToCall is false, onCallPhoneRequest is never invoked, which is why the
                // one-button helpers pass an empty lambda.
                if (needToCall) {
                    AppButton(
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .fillMaxWidth(),
                        enabled = true,
                        onClick = onCallPhoneRequest,
                        colors = solidButtonColors(AppColors.secondary),
                        content = {
                            Text(text = labelOnCall)
                        }
                    )
                }
            }

            // A null callback removes the close icon entirely instead of disabling it.
            if (onDismissRequest != null) {
                // The icon is aligned to the Box's TopEnd, so it overlays the column without
                // taking layout space, and a click calls onDismissRequest.
                Image(
                    painter = painterResource(R.drawable.image_error_dialog),
                    contentDescription = "Кнопка закрытия",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 15.dp, end = 15.dp)
                        .clickable { onDismissRequest() }
                )
            }
        }
    }
}

/**
 * A one-button notice: the "Понятно" button reuses onDismissRequest, there is no call button, and
 * there is no close icon because onCancel stays null. Back presses and outside taps are ignored by
 * default.
 */
@Composable
fun showErrorMessage(
    text: String,
    title: String = "Ошибка!",
    onDismissRequest: () -> Unit,
) {
    showErrorDialogWithDefaults(
        onDismissRequest = onDismissRequest,
        onRepeatRequest = onDismissRequest,
        onCallPhoneRequest = {},
        text = text,
        needToCall = false,
        labelOnRepeat = "Понятно",
        title = title
    )
}

/**
 * The same one-button notice as showErrorMessage, but for styled text. It goes through
 * showCallErrorDialog, which keeps the window non-dismissable.
 */
@Composable
fun showAnnotatedErrorDialog(
    text: AnnotatedString,
    onDismissRequest: () -> Unit,
) {
    showCallErrorDialog(
        onDismissRequest = onDismissRequest,
        onRepeatRequest = onDismissRequest,
        onCallPhoneRequest = {},
        text = text,
        needToCall = false,
        labelOnRepeat = "Понятно"
    )
}

/**
 * A repeat/call error that the user can also close with the icon, because onDismissRequest is
 * passed as onCancel as well.
 */
@Composable
fun showPhoneErrorDialog(
    text: String,
    onDismissRequest: () -> Unit,
    onRepeatRequest: () -> Unit,
) {
    // The context is read during composition because composition locals cannot be read inside a
    // click callback. The bound reference captures it for callDefaultPhone.
    val context = LocalContext.current
    showErrorDialogWithDefaults(
        onDismissRequest = onDismissRequest,
        onRepeatRequest = onRepeatRequest,
        onCallPhoneRequest = context::callDefaultPhone,
        onCancel = onDismissRequest,
        text = text
    )
}
