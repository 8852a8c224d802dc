/*
 * Renders a five-slot bottom bar and routes every tab change, whether from a tap or from a
 * broadcast, through navigateTo. The selected index lives in one saveable MutableIntState that
 * BottomNavigation owns and hands to both the receiver and the row. navigateTo logs an analytics
 * event for the index and runs the matching callback. It moves the highlight only when that
 * callback returns true. selectTab lets code outside the composition trigger the same path by
 * broadcasting the index.
 */
@file:JvmName("BottomNavigation")
package app.ui3

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.BroadcastReceiverEffect
import app.common.IntentUtils
import app.common.clickableWithRipple
import app.style.AppColors
import app.style.TextStyles
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEvent
import ru.zennetix.R

/**
 * The default entry list, built with no cabinet image string.
 */
val bottomItems = createAppIcon(modalImageIndex = null)

@Composable
@JvmName("drawBottomNavigation")
fun BottomNavigation(
    modifier: Modifier = Modifier,
    index: Int,
    items: List<NavigationTarget>,
    navigateHome: () -> Boolean,
    navigateToManagers: () -> Boolean,
    navigateToNews: () -> Boolean,
    navigateToSales: () -> Boolean,
    navigateToProfile: () -> Boolean
) {
    // Отслеживаем выбранную вкладку локально, не перезаписывая index
    val selectedIndexState = rememberSaveable {
        // Seeded from index only on first composition; because it is saveable it survives
        // recreation, and later changes to index do not reset it.
        mutableIntStateOf(index)
    }
    val context = LocalContext.current

    // The same state object, not a copy, so an update made by navigateTo from either the receiver
    // or a click recomposes the row.
    val selectedIndex = selectedIndexState

    // A broadcast with no navigate_item extra yields -1, which matches no branch in navigateTo, so
    // nothing is logged, no callback runs and the selection stays as it is.
    BroadcastReceiverEffect(context, "bottom_navigation") { intent: Intent ->
        navigateTo(
            intent.getIntExtra("navigate_item", -1),
            selectedIndex,
            navigateHome,
            navigateToManagers,
            navigateToNews,
            navigateToSales,
            navigateToProfile
        )
    }

    NavigationItemsRow(
        modifier = modifier,
        items = items,
        selectedIndex = selectedIndex,
        navigateHome = navigateHome,
        navigateToManagers = navigateToManagers,
        navigateToNews = navigateToNews,
        navigateToSales = navigateToSales,
        navigateToProfile = navigateToProfile
    )
}

@Composable
private fun NavigationItemsRow(
    modifier: Modifier,
    items: List<NavigationTarget>,
    selectedIndex: MutableIntState,
    navigateHome: () -> Boolean,
    navigateToManagers: () -> Boolean,
    navigateToNews: () -> Boolean,
    navigateToSales: () -> Boolean,
    navigateToProfile: () -> Boolean
) {
    Row(
        modifier = modifier.background(Color.White)
    ) {
        // An item's position in the list is the index handed to navigateTo, so the list order must
        // match navigateTo's mapping; any item past the fifth logs nothing and can never become
        // selected.
        items.forEachIndexed { index, item ->
            NavigationItem(
                item = item,
                selected = index == selectedIndex.intValue,
                onClick = {
                    navigateTo(
                        index,
                        selectedIndex,
                        navigateHome,
                        navigateToManagers,
                        navigateToNews,
                        navigateToSales,
                        navigateToProfile
                    )
                }
            )
        }
    }
}

/**
 * Logs the tab click and selects the tab when its navigation callback reports success.
 */
@JvmName("navigateIfAllowed")
fun navigateTo(
    index: Int,
    selectedIndex: MutableIntState,
    navigateHome: () -> Boolean,
    navigateToManagers: () -> Boolean,
    navigateToNews: () -> Boolean,
    navigateToSales: () -> Boolean,
    navigateToProfile: () -> Boolean
) {
    // Only indices 0 to 4 have an analytics event; every other value gives null and skips the
    // send.
    val event = when (index) {
        0 -> BottomNavigationTab.mainClickEvent
        1 -> BottomNavigationTab.staffClickEvent
        2 -> BottomNavigationTab.newsClickEvent
        3 -> BottomNavigationTab.promoClickEvent
        4 -> BottomNavigationTab.profileClickEvent
        else -> null
    }
    if (event != null) {
        // Creates the Analytics instance on first use if none exists yet, before sending.
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        val builder = AnalyticsEvent.Builder()
        builder.setType(event)
        Analytics.send(builder.build())
    }
    // The event is sent before the callback runs, so a click is logged even when the callback then
    // refuses to navigate.
    val didNavigate = when (index) {
        0 -> navigateHome()
        1 -> navigateToManagers()
        2 -> navigateToNews()
        3 -> navigateToSales()
        4 -> navigateToProfile()
        else -> false
    }
    // A callback that returns false leaves the highlight on the previously selected tab.
    if (didNavigate) {
        selectedIndex.intValue = index
    }
}

/**
 * Asks the bottom navigation to switch to the item with the given index.
 */
fun selectTab(view: ComposeView, index: Int) {
    val context = view.context

    // The action and extra key must match those the BottomNavigation receiver listens for; the
    // receiver then takes the same path as a click, so the tab switches only if its callback
    // returns true.
    val intent = Intent("bottom_navigation")
    intent.putExtra("navigate_item", index)
    IntentUtils.sendBroadcastToSelf(context, intent)
}

@Composable
private fun RowScope.NavigationItem(
    item: NavigationTarget,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The same colour tints both the icon and the title, so the two always show the selection
    // together.
    val itemColor = if (selected) {
        AppColors.accent
    } else {
        Color.Gray
    }

    // weight(1f) gives each item an equal share of the row's width, so five items each take a
    // fifth.
    Column(
        modifier = Modifier
            .height(80.dp)
            .weight(1f)
            .clickableWithRipple(color = AppColors.accent, radius = 50.dp, onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (item) {
            is NavigationTarget.TabTarget -> {
                val iconPainter = painterResource(item.icon)

                Image(
                    painter = iconPainter,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = 3.dp)
                        .size(30.dp),
                    colorFilter = ColorFilter.tint(itemColor)
                )
            }
            is NavigationTarget.CabinetTarget -> {
                // The cabinet image gets no tint, so for this entry the selection shows only in
                // the title colour.
                RemoteImage(
                    url = item.cabinetName,
                    modifier = Modifier
                        .padding(bottom = 3.dp)
                        .size(30.dp)
                )
            }
        }

        BasicText(
            text = item.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 5.dp),
            style = TextStyles.caption.copy(
                color = itemColor,
                fontSize = 10.sp,
                textAlign = TextAlign.Center
            ),
            maxLines = 1
        )
    }
}

/**
 * Builds the entries in the index order navigateTo expects: home, manager, news and promotions
 * tabs with drawable icons, then a cabinet entry built from the given string, which may be null.
 */
fun createAppIcon(modalImageIndex: String?): List<NavigationTarget> =
    listOf(
        NavigationTarget.TabTarget(R.drawable.ic_home, "Главная"),
        NavigationTarget.TabTarget(R.drawable.ic_worker_2, "Менеджер"),
        NavigationTarget.TabTarget(R.drawable.ic_thebes, "Новости"),
        NavigationTarget.TabTarget(R.drawable.ic_promo, "Акции"),
        NavigationTarget.CabinetTarget(modalImageIndex)
    )
