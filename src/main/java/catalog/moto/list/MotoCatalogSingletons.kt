/*
 * Holds one shared composable lambda for the empty result of a lazy list: a text saying nothing
 * was found and suggesting other filter settings, above a centered banner image.
 */
package catalog.moto.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.style.TextStyles as AppTextStyles
import ru.zennetix.R

internal object MotoCatalogSingletons {
    /**
     * Being a val in an object, the lambda is created once and the same instance is reused
     * wherever it is passed as item content.
     */
    val emptyStateLambda: @Composable LazyItemScope.() -> Unit = {
        Column(modifier = Modifier.padding(20.dp)) {
            BasicText(
                text = "Ничего не найдено. Попробуйте изменить выбранные параметры фильтров.",
                style = AppTextStyles.body
            )
            // A null contentDescription marks the image as decorative; align comes from the Column
            // scope.
            Image(
                painter = painterResource(R.drawable.image_catalog_banner),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 40.dp)
                    .align(Alignment.CenterHorizontally)
            )
        }
    }
}
