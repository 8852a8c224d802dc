/*
 * Draws the update prompt as a column with a heading, a note, a picture and two full-width
 * buttons, and lays a progress spinner over the centre of the box while loading. It keeps no state
 * of its own: the caller passes the loading flag and both click handlers. While loading, the
 * picture is dimmed and both buttons are disabled, so neither handler can fire until loading ends.
 */
package app.update.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.zennetix.R
import app.style.AppColors
import app.style.TextStyles
import app.ui3.AppButton
import app.ui3.appButtonColors

object NewVersionContent {

    @Composable
    fun content(
        loading: Boolean,
        onSkipUpdateClick: () -> Unit,
        onUpdateClick: () -> Unit,
    ) {
        // The Box lets the spinner sit on top of the column instead of pushing it down; as the
        // later child it is drawn above the content.
        Box(contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BasicText(text = "Пора обновиться", style = TextStyles.body)
                BasicText(
                    text = "Новая версия приложения уже доступна для загрузки",
                    modifier = Modifier.padding(top = 20.dp), style = TextStyles.labelStyle
                )
                // Dimmed while the versions are still loading
                Image(
                    painter = painterResource(id = R.drawable.update_image_placeholder),
                    contentDescription = null,
                    modifier = Modifier
                        .alpha(if (loading) 0.5f else 1f)
                        .padding(vertical = 20.dp)
                        .align(
                            Alignment.CenterHorizontally
                        )
                )

                // While loading, this button is disabled and its label is drawn white instead of
                // black.
                AppButton(
                    onClick = onSkipUpdateClick,
                    enabled = !loading,
                    colors = appButtonColors(AppColors.secondaryButton),
                    contentPadding = PaddingValues(20.dp, 13.dp, 20.dp, 13.dp),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    BasicText(
                        text = "Потом",
                        style = TextStyles.labelStyle
                            .copy(color = if (loading) Color.White else Color.Black)
                    )
                }

                // Uses default button colours and takes its label from UpdateButtonHolder; the top
                // padding puts a 10 dp gap under the skip button.
                AppButton(
                    onClick = onUpdateClick,
                    enabled = !loading,
                    contentPadding = PaddingValues(20.dp, 13.dp, 20.dp, 13.dp),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    content = UpdateButtonHolder.updateButton
                )
            }
            // Shown only while loading and centred over the whole box, so it covers the dimmed
            // picture and the disabled buttons.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.progress
                )
            }
        }
    }


}
