/*
 * The manager panel's button labels (app/contact2/PanelContent.kt): the call-back request and the
 * service booking, the texts the manager's card gives those actions.
 */
package app.ui

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import app.style.AppColors
import app.style.TextStyles

@Composable
fun CallbackButtonLabel() = BasicText("Заказать обратный звонок", style = TextStyles.body.copy(color = AppColors.ButtonText))

@Composable
fun ServiceButtonLabel() = BasicText("Записаться на сервис", style = TextStyles.body.copy(color = AppColors.ButtonText))
