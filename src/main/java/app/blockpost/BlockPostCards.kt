/*
 * Draws a block post card in Compose: a title row with an optional "недостаточно проездов" label,
 * optional driveway info, and one row per barrier. BlockPostCard walks barrierItems and hands each
 * to BarrierItem with a lambda that captures the item's position, so a click reaches the caller as
 * that index. The card keeps its own showDialog state. A click on the label opens the dialog, and
 * it closes when the dialog is dismissed or when enabled turns false. BarrierItem turns "<->" and
 * "->" in the title into raised arrow glyphs styled by arrowSpanStyle.
 */
@file:JvmName("BlockPostCards")

package app.blockpost

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.topPadding
import app.common.clickableWithAlpha
import app.common.clickableWithAlpha as simpleClickable
import app.style.AppColors
import app.style.TextStyles
import app.ui3.Corners
import app.ui3.DefaultCard
import app.ui3.LabeledIcon
import app.ui3.DrivewayInfoContent
import ru.zennetix.R

/** Стиль стрелок в названии пропуска: стрелка приподнята над базовой линией. */
val arrowSpanStyle = SpanStyle(baselineShift = BaselineShift(0.2f))

/**
 * Элемент шлагбаума.
 *
 * @param model данные элемента
 * @param onClick обработчик клика по элементу
 * @param modifier модификатор
 * @param enabled доступность клика
 */
@Composable
fun BarrierItem(
    model: BarrierModel,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
) {
    // The same shape is used for the row's clip and background and for the number box's background
    // and border, so all the corners match.
    val shape = Corners.cornerSmall
    // Визуально показываем, что элемент не активен.
    val contentAlpha = if (model.enabled) 1f else 0.5f

    // Alpha comes first so the whole row dims. Padding comes last, so it lies inside the
    // background and click area and the padded edges are also tinted and clickable. The row reacts
    // to clicks only when both model.enabled and the enabled parameter are true.
    Row(
        modifier = modifier
            .alpha(contentAlpha)
            .clip(shape)
            .background(model.backgroundColor, shape)
            .clickableWithAlpha(model.enabled && enabled, onClick = onClick)
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The number model supplies the text and the box's fill, border and text colors.
        val number = model.number

        // Кружок с номером
        Box(
            modifier = Modifier
                .size(35.dp)
                .background(number.background, shape)
                .border(1.dp, number.border, shape),
            contentAlignment = Alignment.Center,
        ) {
            BasicText(
                text = number.value,
                style = TextStyles.heading.copy(
                    color = number.color,
                    fontSize = 18.sp,
                ),
            )
        }
        // weight(1f) gives this column all the width left after the number box and the icons, so
        // the icons stay at the right edge.
        Column(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .weight(1f, fill = true),
        ) {
            val title = model.title
            // Название пропуска: «<->» и «->» заменяются стрелками
            BasicText(
                text = buildAnnotatedString {
                    // "<->" is handled before "->" because a search for "->" alone would match
                    // inside "<->" and leave a stray "<". For example, "A->B<->C->D": the first
                    // loop finds "<->" at 4, emits A, →, B and ↔, and leaves "C->D". The second
                    // loop emits C and →, and the final append adds D, giving "A→B↔C→D".
                    var text = title.text
                    var index = text.indexOf("<->")
                    while (index > -1) {
                        // This is the segment before this "<->". Any plain "->" in it splits it
                        // into parts, and an arrow goes between neighbouring parts (i > 0), so
                        // "A->B" yields A→B.
                        text.substring(0, index).split("->").forEachIndexed { i, part ->
                            if (i > 0) withStyle(arrowSpanStyle) { append("\u2192") }
                            append(part)
                        }
                        withStyle(arrowSpanStyle) {
                            append("\u2194")
                        }
                        // Step past the three characters of "<->" so the rest of the text starts
                        // just after it.
                        index += 3
                        text = text.substring(index, text.length)
                        index = text.indexOf("<->")
                    }
                    var arrowIndex = text.indexOf("->")
                    while (arrowIndex > -1) {
                        append(text.substring(0, arrowIndex))
                        withStyle(arrowSpanStyle) {
                            append("\u2192")
                        }
                        // Skip the two characters of "->". The text shrinks on every pass, so the
                        // loop ends.
                        text = text.substring(arrowIndex + 2, text.length)
                        arrowIndex = text.indexOf("->")
                    }
                    // Appends the tail after the last arrow, or the whole title if it had no
                    // arrows.
                    append(text)
                },
                style = TextStyles.body.copy(color = title.color),
            )
            // Название шлагбаума
            model.description?.let { description ->
                BasicText(
                    text = description.text,
                    style = TextStyles.body.copy(
                        color = description.color,
                        fontSize = 14.sp,
                    ),
                )
            }
        }

        // The optional icon sits between the title column and the trailing arrow. When icon is
        // null, nothing is drawn there.
        model.icon?.let { iconRes ->
            LabeledIcon(
                iconRes,
                Modifier.padding(start = 10.dp, end = 20.dp),
            )
        }

        // Стрелка
        LabeledIcon(
            R.drawable.ic_block_post,
            Modifier.padding(end = 10.dp),
            colorFilter = ColorFilter.tint(model.arrowColor),
        )
    }
}

/**
 * Карточка блок поста.
 *
 * @param modifier модификатор
 * @param model данные карточки
 * @param enabled доступность кликов внутри карточки
 * @param onClick обработчик клика по шлагбауму, получает его индекс
 */
@Composable
fun BlockPostCard(
    modifier: Modifier,
    model: BlockPostCardModel,
    enabled: Boolean,
    onClick: (Int) -> Unit,
) {
    // Plain remember keeps the dialog flag only while this card stays in composition. It is not
    // saved across configuration changes.
    var showDialog by remember { mutableStateOf(false) }
    // The effect restarts whenever enabled changes. On a switch to false it closes an open dialog.
    // On a first run with enabled already false it only sets a value that is already false.
    LaunchedEffect(enabled) {
        if (!enabled) {
            showDialog = false
        }
    }

    DefaultCard(modifier.fillMaxWidth()) {
        // Заголовок
        Row(modifier = Modifier.topPadding(0)) {
            BasicText(
                text = model.title,
                modifier = Modifier.weight(1f, fill = true),
                style = TextStyles.heading,
            )

            // Надпись «недостаточно проездов», по клику открывает диалог
            if (model.showNoDrivewaysLabel) {
                // The label opens the dialog only when enabled is true. The border is drawn
                // between the two paddings, so the outer padding separates the label from the
                // title and the inner padding keeps the text off the frame.
                BasicText(
                    text = "недостаточно проездов",
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .simpleClickable(enabled) { showDialog = true }
                        .border(1.dp, AppColors.textTertiary, RoundedCornerShape(5))
                        .padding(
                            start = 10.dp,
                            top = 1.dp,
                            end = 10.dp,
                            bottom = 2.dp,
                        ),
                    style = TextStyles.body.copy(
                        color = AppColors.textTertiary,
                        fontSize = 15.sp,
                    ),
                )
            }
        }

        // Информация о проездах
        model.drivewayInfoModel?.let {
            // The let block returns the Column's Unit result, which is not null. The elvis Spacer
            // therefore appears only when drivewayInfoModel is null, and it keeps the same 15dp
            // gap that the Column's bottom padding gives.
            Column(
                modifier = Modifier.padding(
                    start = 20.dp,
                    top = 10.dp,
                    end = 20.dp,
                    bottom = 15.dp
                ),
            ) {
                DrivewayInfoContent(it, enabled, 10.dp)
            }
        } ?: Spacer(modifier = Modifier.height(15.dp))

        // Список шлагбаумов
        model.barrierItems.forEachIndexed { index, item ->
            BarrierItem(
                item,
                { onClick(index) },
                Modifier
                    .padding(horizontal = 20.dp, vertical = 5.dp)
                    .fillMaxWidth(),
                enabled,
            )
        }
        // Closing gap below the last barrier row, or below the header when the list is empty.
        Spacer(modifier = Modifier.height(15.dp))
    }

    // The dialog is composed outside DefaultCard. Its dismiss callback resets showDialog, which
    // removes the dialog on the next recomposition.
    if (showDialog) {
        NoDrivewaysDialog { showDialog = false }
    }
}
