/*
 * Draws a large icon with a clickable panel laid over its right edge. The panel holds a small
 * image above two lines of white text and calls onClick with a white ripple. The caller's modifier
 * sizes and places the outer Box. The panel aligns to the Box's center-end while the icon takes
 * the default top-start position, so the two overlap wherever the Box is narrower than both.
 */
@file:JvmName("IconTextButtons")

package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import colors.blendColors
import app.style.AppColors
import app.style.TextStyles
import app.util.fixedSp
import ru.zennetix.R

@Composable
fun IconTextButton(
	onClick: () -> Unit,
	modifier: Modifier
) {
	Box(
		modifier = modifier
	) {
		LabeledIcon(R.drawable.image_empty_large, Modifier.size(120.dp))
		// Clip comes before background and clickable, so both the fill and the ripple follow the
		// rounded left corners. The right corners stay square where the panel meets the Box edge.
		// The vertical padding is applied after clickable, so it lies inside the touch area.
		Column(
			modifier = Modifier
				.align(Alignment.CenterEnd)
				.clip(RoundedCornerShape(topStart = 15.dp, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart = 15.dp))
				.background(blendColors(AppColors.primary, AppColors.secondary), RectangleShape)
				.clickable(
					interactionSource = remember { MutableInteractionSource() },
					indication = ripple(color = Color.White),
					enabled = true,
					onClick = onClick
				)
				.padding(vertical = 20.dp)
		) {
			Image(
				painter = painterResource(R.drawable.subtract),
				contentDescription = null,
				modifier = Modifier.align(Alignment.CenterHorizontally)
			)
			// The newline in the text forces two lines whatever the width. The uneven start and
			// end padding sets the text's horizontal inset inside the coloured panel.
			BasicText(
				text = "Открыть\nшлагбаум",
				modifier = Modifier
					.padding(start = 10.dp, top = 20.dp, end = 5.dp),
				style = TextStyles.label.copy(color = Color.White, fontSize = fixedSp(16))
			)
		}
	}
}
