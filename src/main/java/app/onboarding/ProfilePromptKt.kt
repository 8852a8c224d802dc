/*
 * Builds the profile prompt: a title, an explanation, a profile image and two buttons stacked in a
 * padded column. ProfilePrompt wraps ProfilePromptContent in DismissableDialog, while
 * ProfilePromptContent can also be shown without that wrapper. The "Потом" button calls
 * onDismissRequest and "Заполнить сейчас" calls navigateNext, so the caller decides what each
 * answer does.
 */
@file:JvmName("ProfilePromptKt")
package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.Image
import androidx.compose.foundation.text.BasicText
import app.ui3.TextButton
import app.style.AppColors
import app.style.TextStyles
import app.dialog.DismissableDialog
import ru.zennetix.R

@Composable
fun ProfilePrompt(
    onDismissRequest: () -> Unit,
    navigateNext: () -> Unit
) {
    // Dismissal and onClose both go to onDismissRequest, so neither path calls navigateNext.
    DismissableDialog(onDismissRequest, onClose = onDismissRequest) {
        ProfilePromptContent(onDismissRequest, navigateNext)
    }
}

@Composable
fun ProfilePromptContent(
    onDismissRequest: () -> Unit,
    navigateNext: () -> Unit,
) {
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BasicText(text = "Представьтесь, пожалуйста", style = TextStyles.body)
            BasicText(
                "Заполните свой профиль, чтобы открыть полный функционал приложения",
                style = TextStyles.labelStyle,
                modifier = Modifier.padding(vertical = 10.dp)
            )
            // The content description is null, so accessibility services skip the image; it is
            // centred even though the column aligns its children to Start.
            Image(
                painterResource(id = R.drawable.profile), null, modifier = Modifier.align(
                    Alignment.CenterHorizontally))
            // The secondary colours set this button apart from the default-styled button below.
            TextButton(
                enabled = true,
                fontSize = 16.sp,
                onClick = onDismissRequest,
                text = "Потом",
                backgroundColor = AppColors.secondaryButtonBackground,
                textColor = AppColors.secondaryButtonText
            )
            // The top padding keeps this button 15 dp below the "Потом" button.
            TextButton(
                enabled = true,
                fontSize = 16.sp,
                onClick = navigateNext,
                text = "Заполнить сейчас",
                modifier = Modifier.padding(top = 15.dp)
            )
        }
    }
}
