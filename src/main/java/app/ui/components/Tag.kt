package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.style.TextStyles
import app.ui.action.PromotionItemUIState

/** A promotion's tag (app.ui.action.ContactCardContent): its title in [textColor] on the tag's colour, [height] dp high. */
@Composable
fun Tag(tag: PromotionItemUIState.Data.Tag, modifier: Modifier, textColor: Color, height: Int) =
    BasicText(
        tag.title,
        modifier.height(height.dp).background(tag.color, RoundedCornerShape(5.dp)).padding(horizontal = 10.dp).wrapContentHeight(),
        style = TextStyles.caption.copy(color = textColor)
    )
