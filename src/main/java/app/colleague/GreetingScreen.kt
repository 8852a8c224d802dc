/*
 * Draws the employee card: a header button, quick actions, an optional birthday banner, the info
 * blocks, contact rows and, last, share actions. The contact rows appear only for whichever of
 * work phone, personal phone and email are present. While data is null none of the card is drawn,
 * and only the loading indicator stays. While state.loading is true every interactive element is
 * disabled, so taps cannot fire during a load. Taps on info-block items are reported through
 * onItemIndexChanged as a block index and an item index.
 */
package app.colleague

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.common.clickableItem
import app.common.sidePadding
import app.style.AppColors
import app.style.TextStyles
import app.ui3.AppButton
import app.ui3.ContactActions
import app.ui3.Corners
import app.ui3.LabeledIcon as DrawableImage
import app.ui3.EmployeeContactInfoModel
import app.ui3.EmployeeInfoBlock
import app.ui3.EmployeeQuickActions
import app.ui3.Indicator
import app.ui3.TrailingIcon
import app.ui3.WorkPhoneItem

@Composable
fun GreetingScreen(
    data: EmployeeItemUiState.Data?,
    state: EmployeeItemUiState,
    onProfileClick: () -> Unit,
    onRemindClick: () -> Unit,
    onPhoneClick: () -> Unit,
    onWhatsAppClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onLinkClick: () -> Unit,
    onAnimationDone: () -> Unit,
    onItemIndexChanged: (Int, Int) -> Unit,
    onBlockClick: () -> Unit,
    onPersonalClick: () -> Unit,
    onWorkClick: () -> Unit
) {
    // The Box layers its children, so the indicator drawn last sits over the scrolling column.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        if (data != null) {
            // The column scrolls because the number of blocks and contact rows changes with the
            // data.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AppButton(
                    data = data.headerModel,
                    enabled = !state.loading,
                    onClick = onProfileClick,
                    modifier = Modifier
                        .sidePadding(0.dp)
                        .fillMaxWidth()
                )
                EmployeeQuickActions(data.quickActions, !state.loading, onRemindClick, {}, onPhoneClick)
                // The banner shows only when the data asks for it, and tapping it calls
                // onAnimationDone rather than a navigation callback.
                if (data.showBirthdayButton) {
                    Box(contentAlignment = Alignment.Center) {
                        // Modifier order matters here. The outer 20dp padding lies outside both
                        // the click area and the gradient. clip comes before background so the
                        // gradient takes the rounded corners. The inner padding insets the text
                        // within the gradient.
                        BasicText(
                            text = "Поздравить с днём рождения! 🥳",
                            modifier = Modifier
                                .padding(20.dp)
                                .clickableItem(enabled = !state.loading, onClick = onAnimationDone)
                                .clip(Corners.rounded)
                                .background(
                                    Brush.horizontalGradient(
                                        listOf(AppColors.birthdayGradientStart, AppColors.birthdayGradientEnd)
                                    )
                                )
                                .padding(horizontal = 20.dp, vertical = 14.dp)
                                .fillMaxWidth(),
                            style = TextStyles.title.copy(color = Color.White)
                        )
                        // Drawn after the text in the same centred Box, so this image lies on top
                        // of the banner.
                        DrawableImage(2131230911, Modifier.fillMaxWidth())
                    }
                }
                // The lambda pairs each item's own index with the block's position in data.info,
                // so tapping item 2 of the first block calls onItemIndexChanged(0, 2). When the
                // banner is shown, the first block gets a plain 20dp horizontal padding instead of
                // sidePadding(0.dp).
                data.info.forEachIndexed { index, model ->
                    EmployeeInfoBlock(
                        data = model,
                        isExpanded = !state.loading,
                        onItemsAction = { itemIndex -> onItemIndexChanged(index, itemIndex) },
                        modifier = if (data.showBirthdayButton && index == 0)
                            Modifier.padding(horizontal = 20.dp)
                        else
                            Modifier.sidePadding(0.dp)
                    )
                }
                Spacer(modifier = Modifier.height(15.dp))
                // Each contact row is emitted only when its value is non-null, so an absent
                // contact leaves no empty row.
                data.workPhone?.let {
                    WorkPhoneItem(
                        it,
                        !state.loading,
                        onBlockClick,
                        Modifier.padding(horizontal = 20.dp, vertical = 5.dp)
                    )
                }
                data.personalPhone?.let {
                    TrailingIcon(
                        data = EmployeeContactInfoModel(
                            text = it,
                            description = "личный",
                            icon = R.drawable.ic_clear,
                            color = AppColors.personalContactIcon
                        ),
                        enabled = !state.loading,
                        onItemsAction = onPersonalClick,
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 5.dp)
                    )
                }
                data.email?.let {
                    TrailingIcon(
                        data = EmployeeContactInfoModel(
                            text = it,
                            description = "рабочий",
                            icon = R.drawable.ic_search,
                            color = AppColors.contactIcon
                        ),
                        enabled = !state.loading,
                        onItemsAction = onWorkClick,
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 5.dp)
                    )
                }
                // The WhatsApp row is keyed to the personal phone rather than to a field of its
                // own, so it appears exactly when the personal phone row does.
                if (data.personalPhone != null)
                    TrailingIcon(
                        data = EmployeeContactInfoModel(
                            text = "Написать в WhatsApp",
                            description = "личный",
                            icon = R.drawable.ic_key,
                            color = AppColors.contactIcon
                        ),
                        enabled = !state.loading,
                        onItemsAction = onWhatsAppClick,
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 5.dp)
                    )
                // The share actions have their own flag, and the 35dp top padding sets them apart
                // from the contact rows.
                if (data.showShareButtons)
                    ContactActions(
                        enabled = !state.loading,
                        onFavoriteClick = onFavoriteClick,
                        onShareClick = onLinkClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 35.dp)
                    )
                Spacer(modifier = Modifier.height(20.dp))
            }
        }

        // Placed outside the null check, so the indicator receives the loading flag even when
        // there is no data to show.
        Indicator(state.loading)
    }
}
