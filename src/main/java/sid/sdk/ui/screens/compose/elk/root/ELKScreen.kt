/*
 * Renders a root screen whose content comes from an ElkViewModel. On first composition it sends
 * the view model a first-show intent, then collects the view model's state and draws one of three
 * things: an error view, a loading placeholder or the widget list. Clicks from every widget go
 * through one callback that turns them into ClickIntent. Delayed effects report to the view model
 * when an error or the data has settled on screen. ShowContent walks the root's widgets in order
 * and hands each one to a renderer chosen by its type. The private sample lists feed only the
 * preview. The view model is looked up in the SDK's Koin root scope, so SDK initialization has to
 * run before this composable.
 */
package sid.sdk.ui.screens.compose.elk.root

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.core.ClickIntent
import app.core.ComposeHelpers
import app.core.DataShowEvent
import app.core.Dimens
import app.core.ElkViewModel
import app.core.ErrorComposables
import app.core.FirstShowEvent
import app.core.HideScreenState
import app.core.KoinContextHolder
import app.core.NoScrollSection
import app.core.ReloadIntent
import app.core.ScrollSectionContent
import app.core.ShowErrorState
import app.core.showListSection
import app.core.showPhoneBlock
import app.core.showUserInfo
import app.core.showUserInfoMini
import app.concurrency.CardStyle
import app.notification.BorderBrush
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import parsing.SidComposables
import sid.sdk.ui.models.root.Click
import sid.sdk.ui.models.root.ELKData
import sid.sdk.ui.models.root.ELKRootTypes

/**
 * Long cards used in the preview. The first card has isActive false and no click form, and the
 * other two carry an empty Click, so both tappable and non-tappable variants are drawn.
 */
private val listOfInfoCardLong = listOf(
    ELKData.InfoCardLong(
        icon = "https://vk.com/sticker/1-6157-512",
        title = "Подписка+",
        description = "Активна",
        isActive = false,
        clickForm = null,
        analytics = null
    ),
    ELKData.InfoCardLong(
        icon = "https://vk.com/sticker/1-6157-512",
        title = "Бонусы",
        description = "Очень длинное описание",
        clickForm = Click(),
        analytics = null
    ),
    ELKData.InfoCardLong(
        icon = "https://vk.com/sticker/1-6157-512",
        title = "Бонусы",
        description = "12345",
        clickForm = Click(),
        analytics = null
    )
)

/**
 * Short cards for the preview's NoScrollSection, one without a click form and one with one.
 */
private val listOfInfoCard = listOf(
    ELKData.InfoCard(
        icon = "https://vk.com/sticker/1-6157-512",
        title = "Подписка+",
        description = "Активна",
        clickForm = null,
        analytics = null
    ),
    ELKData.InfoCard(
        icon = "https://vk.com/sticker/1-6157-512",
        title = "Бонусы",
        description = "12345",
        clickForm = Click(),
        analytics = null
    )
)

/**
 * Items for the preview's second ListSection. Their descriptions differ in length, and the list
 * mixes entries that have click forms with entries that do not.
 */
private val listOfItemsDataButtonBlock = listOf(
    ELKData.ItemDataButtonBlock(
        icon = "https://vk.com/sticker/1-6157-512",
        description = "+7 (999) 999-99-99",
        clickForm = null
    ),
    ELKData.ItemDataButtonBlock(
        icon = "https://vk.com/sticker/1-6157-512",
        description = "+7 (999) 999-999-99-99",
        clickForm = null
    ),
    ELKData.ItemDataButtonBlock(
        icon = "https://vk.com/sticker/1-6157-512",
        description = "+7 (999) 999-999-99-99",
        clickForm = Click()
    ),
    ELKData.ItemDataButtonBlock(
        icon = "https://vk.com/sticker/1-6157-512",
        description = "user@mail.example",
        clickForm = Click()
    )
)

/**
 * Hot keys attached to the preview's UserInfo widget, each with a click form.
 */
private val listOfHotKeysData = listOf(
    ELKData.HotKey(
        icon = "https://vk.com/sticker/1-6157-512",
        name = "Недвижимость",
        clickForm = Click()
    ),
    ELKData.HotKey(
        icon = "https://vk.com/sticker/1-6157-512",
        name = "Оплата",
        clickForm = Click()
    ),
    ELKData.HotKey(
        icon = "https://vk.com/sticker/1-6157-512",
        name = "Избранное",
        clickForm = Click()
    ),
    ELKData.HotKey(
        icon = "https://vk.com/sticker/1-6157-512",
        name = "Корзина",
        clickForm = Click()
    )
)

/**
 * The opt-in covers the direct read of Koin's scope registry when the view model is resolved.
 */
@OptIn(KoinInternalApi::class)
@Composable
fun ELKScreen(
    modifier: Modifier = Modifier,
    activity: FragmentActivity,
    link: String? = null,
) {
    // Remembered once and never reassigned. This root is the request sent on first show and on
    // data show, and it stands in whenever the state holds no Root.
    val rootData by remember {
        mutableStateOf(
            ELKData.Root(
                url = "!ITS_ELK_ROOT_SCREEN!",
                rootTypes = ELKRootTypes.MAIN_SCREEN
            )
        )
    }

    // Fails at once with a message when no owner is provided. The view model key is
    // link.hashCode(), so a null link hashes to 0: every linkless screen under the same owner
    // shares one instance, while distinct links get separate ones.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The view model is resolved from the SDK's own Koin instance, which exists only after initialization
    val vm: ElkViewModel =
        koinViewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            key = link.hashCode().toString(),
            scope = KoinContextHolder.koinApplication?.koin?.scopeRegistry?.rootScope
                ?: throw IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.")
        )
    val state by vm.state.collectAsState()

    // Keyed on vm, so the first-show intent goes out once per view model instance rather than on
    // every recomposition.
    LaunchedEffect(vm) {
        vm.handleIntent(FirstShowEvent(rootData))
    }

    // Copies the current property and rebuilds it only when state.property changes. The colors
    // below are resolved again on each recomposition from its preferences.
    val property by remember(state.property) { mutableStateOf(state.property) }
    val partnerColor = SidComposables.resolveThemeColor(property.preferences)
    val primaryColor = SidComposables.resolvePrimaryColor(property.preferences)
    val secondaryColor = SidComposables.resolveSecondaryColor(property.preferences)
    // Uses elkHorizontalPadding when it is set, so 20 becomes 20.dp. When it is null the padding
    // falls back to Dimens.dimen16_5.
    val horizontalPadding by remember(property.preferences.dimensions) {
        mutableStateOf(property.preferences.dimensions.elkHorizontalPadding?.dp ?: Dimens.dimen16_5)
    }

    // One lambda is shared by all widgets. It tags each click with the activity so the view model
    // can act on it.
    val clickCollector: (ELKData, Click?) -> Unit = { elkData, click ->
        vm.handleIntent(
            ClickIntent(
                elkData = elkData,
                clickForm = click,
                activity = activity
            )
        )
    }

    // Takes the state's element only when it is a Root, and otherwise falls back to the seed root.
    // isFill then decides whether there is anything to draw.
    val dataRoot = state.elkData as? ELKData.Root ?: rootData
    // The loading flag is ignored while an error is showing, so the placeholder never covers the
    // error view.
    val isLoading = state.isLoading && !state.isError
    val showElement = dataRoot.isFill() && !state.isError
    val showError = state.isError

    // Restarts whenever showError flips. If it flips back within 300 ms, the pending run is
    // cancelled, so only a value that holds is reported. An error with property.enabled shows the
    // error state; an error without it hides the screen.
    LaunchedEffect(showError) {
        delay(300)
        if (showError and property.enabled) {
            vm.handleIntent(ShowErrorState(dataRoot))
        } else if (showError and !property.enabled) {
            vm.handleIntent(HideScreenState(dataRoot))
        }
    }

    // Restarts on any of these three keys. After a 300 ms pause it reports a data show, but only
    // when content is visible and not loading. It sends the seed rootData, not the resolved
    // dataRoot.
    LaunchedEffect(showElement, state.elkData, state.isLoading) {
        delay(300)
        if (showElement && !state.isLoading) {
            vm.handleIntent(DataShowEvent(rootData))
        }
    }

    // Error takes precedence over loading, and loading over content. An error while
    // property.enabled is false draws nothing here, and when none of the three holds the
    // composable is empty.
    if (showError) {
        if (property.enabled)
            ErrorComposables.ErrorByType(
                preferences = property.preferences,
                modifier = modifier.padding(horizontal = horizontalPadding),
            ) {
                // Retry reloads with the resolved root, so a Root that has already arrived is
                // reused rather than the seed.
                vm.handleIntent(ReloadIntent(dataRoot))
            }
    } else if (isLoading) {
        // Fixed-height placeholder tinted with the partner color, shown in place of the content
        // while loading.
        ComposeHelpers.ColoredBox(null, partnerColor, Dimens.dimen260_1)
    } else if (showElement) {
        ShowContent(
            modifier,
            dataRoot,
            partnerColor,
            primaryColor,
            secondaryColor,
            horizontalPadding,
            clickCollector
        )
    }
}

/**
 * Renders sample widgets straight through ShowContent, skipping the view model and Koin entirely,
 * so no SDK initialization is needed.
 */
@Preview
@Composable
private fun ELKScreenPreview() {
    SidComposables.initModule(null)
    val widgets = listOf(
        ELKData.UserInfoMini(
            avatar = "https://vk.com/sticker/1-6157-512",
            background = "https://vk.com/sticker/1-6157-512",
            title = "ПрофильКлиента О.",
            description = "ПО",
            detail = "+7 (999) 999-99-99 999-99",
            clickForm = Click()
        ),
        ELKData.UserInfo(
            avatar = "https://vk.com/sticker/1-6157-512",
            background = "https://vk.com/sticker/1-6157-512",
            title = "ПрофильКлиента О.",
            description = "ПО",
            detail = "+7 (999) 999-99-99 999-99",
            hotKeys = listOfHotKeysData,
            clickForm = Click()
        ),
        ELKData.NoScrollSection(cards = listOfInfoCard),
        ELKData.ListSection(cards = listOfInfoCardLong),
        ELKData.ListSection(cards = listOfItemsDataButtonBlock)
    )

    // The two leading arguments are passed as null; only widgets and rootTypes matter to
    // ShowContent.
    val data = ELKData.Root(null, null, widgets = widgets, rootTypes = ELKRootTypes.MAIN_SCREEN)
    ShowContent(
        modifier = CardStyle.withScroll(Modifier, CardStyle.rememberScroll()),
        data = data,
        partnerColor = BorderBrush.partnerColor,
        primaryColor = ComposeHelpers.getTitleColor(),
        secondaryColor = ComposeHelpers.getAccentColor(),
        horizontalPadding = Dimens.dimen16_5,
        clickCollector = { _, _ -> }
    )

}

/**
 * Stacks the root's widgets vertically with a fixed gap between them. All styling comes in as
 * parameters, and clicks go back through clickCollector.
 */
@Composable
private fun ShowContent(
    modifier: Modifier,
    data: ELKData.Root,
    partnerColor: Color,
    primaryColor: Color,
    secondaryColor: Color,
    horizontalPadding: Dp,
    clickCollector: (ELKData, Click?) -> Unit,
) {
    // The minimum intrinsic height makes the column wrap its children rather than take all the
    // space offered.
    Column(
        modifier = modifier.fillMaxWidth().height(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A Root nested among the widgets and any unlisted type draw nothing. Every rendered type
        // except ScrollSection gets the horizontal padding; ScrollSection is given none.
        data.widgets.forEach { widget ->
            when (widget) {
                is ELKData.Root -> {}
                is ELKData.UserInfo -> showUserInfo(
                    data = widget,
                    modifier = Modifier.padding(horizontal = horizontalPadding),
                    partnerColor = partnerColor,
                    clickCollector = clickCollector
                )

                is ELKData.UserInfoMini -> showUserInfoMini(
                    data = widget,
                    modifier = Modifier.padding(horizontal = horizontalPadding),
                    partnerColor = partnerColor,
                    clickCollector = clickCollector
                )

                is ELKData.PhoneBlock -> showPhoneBlock(
                    data = widget,
                    modifier = Modifier.padding(horizontal = horizontalPadding),
                    partnerColor = partnerColor,
                    clickCollector = clickCollector,
                )

                is ELKData.ListSection -> showListSection(
                    data = widget,
                    modifier = Modifier.padding(horizontal = horizontalPadding),
                    partnerColor = partnerColor,
                    primaryColor = primaryColor,
                    secondaryColor = secondaryColor,
                    background = Color.Transparent,
                    clickCollector = clickCollector
                )

                is ELKData.NoScrollSection -> NoScrollSection(
                    data = widget,
                    modifier = Modifier.padding(horizontal = horizontalPadding),
                    partnerColor = partnerColor,
                    clickCollector = clickCollector
                )

                is ELKData.ScrollSection -> ScrollSectionContent(
                    data = widget,
                    partnerColor = partnerColor,
                    clickCollector = clickCollector
                )

                else -> {}
            }

            // Adds the gap after every widget but the last. An empty list never enters the loop,
            // so last() is never called on it.
            if (widget != data.widgets.last())
                Spacer(modifier = Modifier.height(Dimens.dimen12_1))
        }
    }
}
