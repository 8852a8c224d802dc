/*
 * Small composables that build a promotion page from shared app pieces. CustomCard places a
 * DefaultCard 20.dp below whatever comes before it and pads its column 20.dp inside.
 * CustomBorderedBox runs the HTML block composable in a full-width column. The button and image
 * helpers only forward their arguments, with preset colours or parameter names.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.ui.action.ItemCardContent

/* The blocks of the promotion's page (app.ui.action.ActionScreen). */

/** A white card with the screen's top spacing. */
@Composable
fun CustomCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    DefaultCard(modifier = modifier.padding(top = 20.dp), content = { Column(Modifier.padding(20.dp), content = content) })

/** One block of the article's HTML, laid out at the given width, its links handed to onLinkClick. */
@Composable
fun CustomBorderedBox(content: HtmlContentModel, width: Float, onLinkClick: (String) -> Unit) =
    Column(Modifier.fillMaxWidth()) { ItemCardContent(content, width, onLinkClick)(this) }

/**
 * A plain Material3 Button that sets only the container and content colours. Unlike PrimaryButton,
 * a disabled button here keeps Button's default disabled colours.
 */
@Composable
fun CustomButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
    colors: ButtonColors = ButtonDefaults.buttonColors(containerColor = AppColors.primaryButton, contentColor = Color.White),
    content: @Composable RowScope.() -> Unit,
) = Button(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors, content = content)

/**
 * Forwards only the image URL and the modifier to RetryableImage.
 */
@Composable
fun RetryableNetworkImage(imageUrl: String, modifier: Modifier = Modifier) = RetryableImage(image = imageUrl, modifier = modifier)
