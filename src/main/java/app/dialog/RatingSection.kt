/*
 * Draws a titled row of tappable star images for a rating. showRating lays out stars 1 to maxStars
 * and reports a tap on a star as its position through onChanged. drawStar lights a star when its
 * position is at or below the shared state value, so the stars only change once the caller writes
 * the new rating into that state.
 */
@file:JvmName("RatingSection")
package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.zennetix.R
import app.style.TextStyles

@Composable
fun drawStar(
    modifier: Modifier,
    state: MutableState<Int>,
    position: Int,
    onClick: () -> Unit
) {
    // Example: with state 3, stars 1–3 show star_on and stars 4 and up show star_off; a state of 0
    // leaves all of them off.
    Image(
        painter = painterResource(
            if (position <= state.value) R.drawable.star_on else R.drawable.star_off
        ),
        contentDescription = "",
        modifier = modifier.clickable(onClick = onClick)
    )
}

@Composable
fun showRating(
    modifier: Modifier,
    title: String,
    state: MutableState<Int>,
    maxStars: Int,
    onChanged: (Int) -> Unit
) {
    Column(modifier = modifier) {
        Text(
            title,
            style = TextStyles.heading.copy(fontSize = 18.sp)
        )
        Row(modifier = Modifier.padding(top = 12.dp)) {
            // A maxStars below 1 gives an empty range, so no stars are drawn.
            for (i in 1..maxStars) {
                drawStar(
                    modifier = Modifier.padding(end = 20.dp).size(35.dp),
                    state = state,
                    position = i,
                    onClick = { onChanged(i) }
                )
            }
        }
    }
}
