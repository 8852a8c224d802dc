/*
 * Renders a scrollable list of service type cards with a firework overlay, driven by
 * ServiceTypesViewModel state. ServiceTypeListScreen collects uiState, sends NavigateNext events
 * to the navigateNext callback, and hands view model methods to the stateless
 * ServiceTypeListContent. A click reports the card's position in state.items, not the model
 * itself. toServiceTypeItem turns each ServiceType entry into an icon, a display name and a
 * subtitle.
 */
package ui.service

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.clickableRipple
import app.common.withBorder
import app.events.LaunchedActionEffect
import app.servicetype.displayName
import app.style.AppColors
import app.style.TextStyles
import app.ui3.BorderedBox
import app.ui3.FireworkAnimationComponent
import app.ui3.TitledSection
import ru.zennetix.R
import ru.zennetix.domain.ServiceType

/**
 * Built once when the file is first used, in the enum's declaration order, so position i holds the
 * model for ServiceType.entries[i].
 */
val serviceTypeItems = ServiceType.entries.map { it.toServiceTypeItem() }

@Composable
fun ServiceTypeItemCard(
    model: ServiceTypeModel,
    modifier: Modifier,
    onClick: () -> Unit
) {
    val padding = 10.dp
    // Clip comes before the border and click modifiers, so the card's contents are cut to the same
    // 10.dp rounded corners the border draws.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(padding))
            .border(1.dp, AppColors.dark_primary, RoundedCornerShape(padding))
            .clickableRipple(onClick = onClick)
    ) {
        Image(
            painter = painterResource(model.imageResource),
            contentDescription = null,
            modifier = Modifier.padding(padding).size(40.dp)
        )
        // The start inset of 60.dp clears the icon: 10.dp icon padding plus the 40.dp icon leaves
        // 10.dp of gap before the text.
        Column(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 60.dp, top = padding, end = padding, bottom = padding)
        ) {
            BasicText(text = model.title, modifier = Modifier.padding(bottom = 2.dp), style = TextStyles.labelStyle)
            BasicText(text = model.subtitle, style = TextStyles.labelStyle.copy(color = AppColors.secondaryText))
        }
    }
}

@Composable
fun ServiceTypeListScreen(
    navigateBack: () -> Unit,
    navigateNext: (ServiceType, String?, String?, String) -> Unit,
    viewModel: ServiceTypesViewModel = viewModel()
) {

    // Each new uiState value triggers recomposition with the latest state.
    val state by viewModel.uiState.collectAsState()

    // The lambda receives state.event; only NavigateNext is acted on, and its four fields go to
    // navigateNext in declaration order.
    LaunchedActionEffect(viewModel, state.event) { event ->
        if (event is ServiceTypeListUIState.ServiceTypeListEvent.NavigateNext) {
            navigateNext(event.serviceType, event.vin, event.manager, event.analytics)
        }
    }

    ServiceTypeListContent(
        state = state,
        navigateBack = navigateBack,
        onItemClick = viewModel::onItemClick,
        onAnimationEnd = viewModel::onAnimationEnd
    )
}

@Composable
fun ServiceTypeListContent(
    state: ServiceTypeListUIState,
    navigateBack: () -> Unit,
    onItemClick: (Int) -> Unit,
    onAnimationEnd: () -> Unit
) {
    TitledSection(
        title = "Выберите направление",
        onNavigateBack = navigateBack
    ) {
        Box {
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                BorderedBox(modifier = Modifier.padding(20.dp).fillMaxWidth()) {
                    // onItemClick receives the index in state.items, so any handler that looks
                    // items up by position depends on this list keeping the same order.
                    state.items.forEachIndexed { index, item ->

                        ServiceTypeItemCard(
                            model = item,
                            modifier = Modifier.fillMaxWidth().withBorder(width = 1.dp, color = AppColors.dark_primary),
                            onClick = { onItemClick(index) }
                        )
                    }
                }
            }
            // Declared after the Column inside the Box, so the animation is drawn on top of the
            // list and fills it; it stays while showAnimation is true.
            if (state.showAnimation) {
                FireworkAnimationComponent(
                    modifier = Modifier.fillMaxSize(),
                    onAnimationEnd = onAnimationEnd
                )
            }
        }
    }
}

/**
 * A when used as an expression on an enum must cover every entry, so adding a ServiceType without
 * a branch here fails to compile.
 */
fun ServiceType.toServiceTypeItem() =
    when (this) {
        ServiceType.SERVICE -> ServiceTypeModel(
            imageResource = R.drawable.ic_4,
            title = displayName(),
            subtitle = "и слесарный ремонт"
        )
        ServiceType.ADDITIONAL -> ServiceTypeModel(
            imageResource = R.drawable.ic_3,
            title = displayName(),
            subtitle = "сигнализация, мультимедиа, навигация, антикоррозийное покрытие, шумоизоляция"
        )
        ServiceType.PAINT -> ServiceTypeModel(
            imageResource = R.drawable.ic_2,
            title = displayName(),
            subtitle = "также при ДТП за счёт страховой"
        )
        ServiceType.DETAILING -> ServiceTypeModel(
            imageResource = R.drawable.ic_1,
            title = displayName(),
            subtitle = "полировка, керамическое покрытие, антидождь, глубокая химчистка, восстановление салона, ремонт сколов и царапин, покраска дисков"
        )
        ServiceType.MOTO -> ServiceTypeModel(
            imageResource = R.drawable.ic_6,
            title = displayName(),
            subtitle = "диагностика и ремонт мотоциклов и другой мототехники"
        )
    }
