/*
 * Holds reusable composable pieces for the survey screens; backButtonStyle is a RowScope lambda
 * that draws the back-arrow drawable with a content description.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.zennetix.R

@Suppress("FunctionName")

object SurveyStyles {

    val backButtonStyle: @Composable RowScope.() -> Unit = {

        Image(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = "Иконка назад"
        )
    }
}
