/*
 * Shows a stacked message: an optional heading, the body text, and an info illustration centered
 * beneath them. EmptyListPlaceholder reuses it with the model's text and a fixed heading for an
 * empty favourites list.
 */
@file:JvmName("MessagePlaceholderKt")
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.style.TextStyles as AppTypography
import ru.zennetix.R

@Composable
fun MessagePlaceholder(
    text: String,
    modifier: Modifier,
    subtitle: String?
) {
    Column(
        modifier = modifier,
    ) {
        // A null subtitle drops the heading along with its 20dp bottom padding, so the body text
        // moves to the top.
        subtitle?.let {
            BasicText(
                modifier = Modifier.padding(bottom = 20.dp),
                text = it,
                style = AppTypography.heading
            )
        }
        BasicText(
            text = text,
            style = AppTypography.body
        )
        // Only the image is centered; both texts keep the column's default start alignment. The
        // 40dp top padding separates the image from the body.
        Image(
            painter = painterResource(R.drawable.ic_infocard),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 40.dp)
                .align(Alignment.CenterHorizontally)
        )
    }
}

/**
 * Because a subtitle is always passed, this placeholder always shows the heading.
 */
@Composable
fun EmptyListPlaceholder(
    model: EmptyDataModel,
    modifier: Modifier,
) = MessagePlaceholder(
    modifier = modifier,
    text = model.text,
    subtitle = "В избранном ничего нет"
)
