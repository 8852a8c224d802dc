/*
 * Holds a composable list-item lambda for an empty catalog: a message asking the user to change
 * the filters, with a banner icon centered below it.
 */
package app.catalog2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.TextStyles
import app.ui3.LabeledIcon
import ru.zennetix.R

object CarCatalogLambdas {

    // List item shown when the catalog has no results for the current filters.
    val componentLambda: @Composable LazyItemScope.() -> Unit = {
        Column(Modifier.padding(20.dp)) {
            BasicText(
                "Ничего не найдено. Попробуйте изменить выбранные параметры фильтров.",
                style = TextStyles.message
            )
            // align is available because the icon sits in a Column, and the 40 dp top padding puts
            // space between it and the message.
            LabeledIcon(
                R.drawable.image_catalog_banner,
                Modifier
                    .padding(top = 40.dp)
                    .align(Alignment.CenterHorizontally)
            )
        }
    }

}
