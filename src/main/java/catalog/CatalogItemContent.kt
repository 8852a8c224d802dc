/*
 * Draws a vehicle's card in Compose from a CatalogItemModel and hands every tap to a
 * CatalogItemActions. CatalogItemContent sets up the scaffold and, once data is non-null, a lazy
 * column of one header, one row per banner and one per detail section above a call and offer
 * button row; ItemHeader and ItemSection fill those rows. No state is held here: the caller
 * supplies loading and data, and taps that concern a position pass it, which is either the
 * banner's index or 0 for the photos.
 */
package catalog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.buttons.buttonBackground
import app.buttons.buttonDefaultPadding
import app.style.AppColors
import app.style.TextStyles
import app.ui3.ActionButton
import app.ui3.FavoriteButton
import app.ui3.LabeledIcon
import app.ui3.TopBarScaffold
import catalog.CatalogItemDetailsModel.CatalogItem
import ru.zennetix.R

/** The actions of a vehicle's card. */
class CatalogItemActions(
    val onBackClick: () -> Unit,
    val onFavoriteClick: () -> Unit,
    val onFavoriteItemClick: () -> Unit,
    val onShareClick: () -> Unit,
    val onPriceClick: () -> Unit,
    val onCreditClick: () -> Unit,
    val onBenefitClick: () -> Unit,
    val onCallClick: () -> Unit,
    val onImageClick: (Int) -> Unit,
    val onBannerClick: (Int) -> Unit,
    val onOfferButtonClick: () -> Unit,
)

/**
 * A vehicle's card: photos, name, status, tags, price with its benefit and loan, the specification
 * cells, banners and the description, equipment and specification sections; call and request buttons.
 */
@Composable
fun CatalogItemContent(title: String, loading: Boolean, data: CatalogItemModel?, actions: CatalogItemActions) {
    /**
     * The top bar's star is drawn unchecked whatever the item; the item's own favourite state
     * shows in the header's icon instead.
     */
    TopBarScaffold(title = title, onBackClick = actions.onBackClick, actions = { FavoriteButton(checked = false, onClick = actions.onFavoriteClick) }) {
        Box(Modifier.fillMaxSize()) {
            // Until data arrives only the spinner can show; loading is tested apart below, so
            // while reloading both the old card and the spinner appear.
            if (data != null) {
                Column(Modifier.fillMaxSize()) {
                    // weight(1f) gives the list only the height left after the button row, so the
                    // buttons stay pinned below and never scroll away.
                    LazyColumn(Modifier.weight(1f)) {
                        item("header") { ItemHeader(data, actions) }
                        // Keys come from the position, such as banner-0 and section-0, so they
                        // never clash with each other or with header, as LazyColumn requires
                        // unique keys.
                        data.banners.forEachIndexed { index, banner ->
                            item("banner-$index") {
                                // The click reports the banner's index in data.banners, not its
                                // row in the list.
                                CatalogItemHeader.renderItemHeader(banner, Modifier.padding(20.dp).fillMaxWidth().height(180.dp).clickable { actions.onBannerClick(index) })
                            }
                        }
                        data.details.forEachIndexed { index, section ->
                            item("section-$index") { ItemSection(section) }
                        }
                    }
                    Row(Modifier.padding(20.dp, 10.dp)) {
                        ActionButton(actions.onCallClick, Modifier.padding(end = 10.dp), buttonBackground(AppColors.callButton), contentPadding = buttonDefaultPadding()) {
                            BasicText("Позвонить", style = TextStyles.labelStyle.copy(color = AppColors.onPrimary))
                        }
                        ActionButton(actions.onOfferButtonClick, Modifier.weight(1f), buttonBackground(AppColors.accent), contentPadding = buttonDefaultPadding()) {
                            BasicText("Получить предложение", style = TextStyles.labelStyle.copy(color = AppColors.onPrimary))
                        }
                    }
                }
            }
            // Placed last in the Box so it is drawn over the card, centred.
            if (loading) CircularProgressIndicator(Modifier.align(Alignment.Center), color = AppColors.accent)
        }
    }
}

@Composable
private fun ItemHeader(data: CatalogItemModel, actions: CatalogItemActions) = Column {
    // The click reports 0 whichever photo is tapped.
    ImageViewer(Modifier.padding(top = 10.dp).height(209.dp).clickable { actions.onImageClick(0) }, data.images)
    Row(Modifier.padding(start = 20.dp, top = 14.dp, end = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            BasicText(data.title, style = TextStyles.heading)
            data.subtitle?.let { BasicText(it, style = TextStyles.body) }
        }
        data.status?.let { StatusText(it) }
        // Icon and label both follow data.favorite: the filled icon with В избранном when set, the
        // empty star with В избранное otherwise.
        LabeledIcon(if (data.favorite) R.drawable.dashboard_cell_favorites else R.drawable.star_empty_v1,
            Modifier.clickable(onClick = actions.onFavoriteItemClick).padding(10.dp), label = if (data.favorite) "В избранном" else "В избранное")
        LabeledIcon(R.drawable.reply_v1, Modifier.clickable(onClick = actions.onShareClick).padding(10.dp), label = "Поделиться")
    }
    if (data.tags.isNotEmpty()) TagRow(data.tags, Modifier.padding(horizontal = 20.dp))
    Row(Modifier.padding(start = 20.dp, top = 14.dp, end = 20.dp), verticalAlignment = Alignment.CenterVertically) {
        BasicText(data.price, Modifier.clickable(onClick = actions.onPriceClick), style = TextStyles.heading)
        // The spacer takes the free width, pushing the optional credit text to the right edge.
        Spacer(Modifier.weight(1f))
        data.credit?.let { BasicText(it, Modifier.clickable(onClick = actions.onCreditClick), style = TextStyles.body.copy(color = AppColors.CreditTextColor)) }
    }
    // A null benefit, like a null subtitle, status or credit, draws nothing and leaves no gap,
    // since the padding sits on the text itself.
    data.benefit?.let { BasicText(it, Modifier.padding(horizontal = 20.dp).clickable(onClick = actions.onBenefitClick), style = TextStyles.body.copy(color = AppColors.positive)) }
    renderItems(data.params, Modifier.padding(20.dp, 10.dp))
}

@Composable
private fun ItemSection(section: CatalogItemDetailsModel) = Column(Modifier.padding(horizontal = 20.dp)) {
    HorizontalDivider(color = AppColors.InputFieldBorderColor)
    BasicText(section.title, Modifier.padding(vertical = 10.dp), style = TextStyles.subheading)
    // Each item is drawn by its CatalogItem kind: description text, a titled bulleted list, or
    // specification rows that are either an image or a group.
    section.items.forEach { item ->
        when (item) {
            is CatalogItem.Description -> BasicText(item.description, style = TextStyles.body)
            is CatalogItem.Complectation -> {
                BasicText(item.title, Modifier.padding(top = 10.dp), style = TextStyles.labelStyle)
                item.items.forEach { BasicText("• $it", style = TextStyles.body) }
            }
            is CatalogItem.Specification -> item.items.forEach { row ->
                when (row) {
                    is CatalogItem.Specification.SpecificationItem.Image -> SpecificationContent(row.image, Modifier.padding(vertical = 10.dp))
                    is CatalogItem.Specification.SpecificationItem.Group -> {
                        // TitleLambda(row) yields a function that is called here with 10 dp top
                        // padding; DetailsListLambda(row) yields one called with no arguments.
                        TitleLambda(row)(androidx.compose.foundation.layout.PaddingValues(top = 10.dp))
                        DetailsListLambda(row)()
                    }
                }
            }
        }
    }
    // Leaves 10 dp under the last item before the next section's divider.
    Spacer(Modifier.height(10.dp))
}
