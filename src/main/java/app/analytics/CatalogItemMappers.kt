/*
 * Turns a catalog `NewCar` into the models the catalog screens draw: tags, specification cells,
 * the price dialog and the full item card with its sections. `catalogColor` is shared by the tag,
 * status and body-colour mappings, so every unreadable colour becomes grey. `buildEvent` makes an
 * analytics event whose name comes from the key and whose parameters are the car's id, title,
 * brand and model. `AnalyticsTracker` only forwards to these functions.
 */
package app.analytics

import androidx.compose.ui.graphics.Color
import app.common.FormatUtils
import app.model.NewCar
import catalog.CatalogBannerModel
import catalog.CatalogItemDetailsModel
import catalog.CatalogItemDetailsModel.CatalogItem
import catalog.CatalogItemModel
import catalog.CatalogParamsModel
import catalog.CatalogSpecificationImageModel
import catalog.CatalogStatusModel
import catalog.CatalogPriceDialogModel
import catalog.CatalogTagModel
import ru.zennetix.R
import ru.zennetix.base.AnalyticsEvent

/** Reads a "#RRGGBB" colour of the catalog's answers; an unreadable one is grey. */
fun String?.catalogColor(): Color =
    runCatching { Color(android.graphics.Color.parseColor(this)) }.getOrDefault(Color.Gray)

/**
 * Both tag colours go through `catalogColor`, so a missing or malformed hex string shows grey
 * rather than throwing.
 */
fun NewCar.Tag.toTag(): CatalogTagModel = CatalogTagModel(title, titleColor.catalogColor(), backgroundColor.catalogColor())

/** The specification cells of a catalog card: year, mileage, engine, fuel, drive, body, gearbox, seats, colour. */
fun NewCar.params(): List<CatalogParamsModel> = listOfNotNull(
    year?.let { CatalogParamsModel(R.drawable.ic_db_birthday, it) },
    mileage?.let { CatalogParamsModel(R.drawable.ic_db_city, "$it км") },
    listOfNotNull(engineVolume?.let { "%.1f л".format(it / 1000f) }, enginePower?.let { "$it л.с." })
        .takeIf { it.isNotEmpty() }?.let { CatalogParamsModel(R.drawable.ic_db_tie, it.joinToString(" / ")) },
    engineType?.let { CatalogParamsModel(R.drawable.ic_db_team, it) },
    driveType?.let { CatalogParamsModel(R.drawable.ic_db_home, it) },
    bodyType?.let { CatalogParamsModel(R.drawable.ic_db_mileage, it) },
    gearboxType?.let { CatalogParamsModel(R.drawable.ic_db_web, it) },
    seats?.let { CatalogParamsModel(R.drawable.ic_ammenity_seats, "$it мест") },
    bodyColor?.title?.let { CatalogParamsModel(CatalogParamsModel.CatalogIcon.ColorIcon(bodyColor.hex.catalogColor()), it, false, true) },
)

/**
 * Amounts of zero or less become null, which hides the benefit line. For example, 0 gives null and
 * 15000 gives the formatted rubles.
 */
private fun Int.benefit(): String? = takeIf { it > 0 }?.let { FormatUtils.formatRubles(it) }

/** The price dialog of the car at [index] of the list (-1 on the car's own card). */
fun NewCar.priceDialogModel(index: Int): CatalogPriceDialogModel = CatalogPriceDialogModel(
    itemPosition = index,
    totalPrice = FormatUtils.formatRubles(if (price.priceWithDiscount > 0) price.priceWithDiscount else price.default),
    oldPrice = if (price.priceWithDiscount in 1 until price.default) FormatUtils.formatRubles(price.default) else null,
    credit = calculatedRate?.let { "от ${FormatUtils.formatRubles(it.amountPerMonth.toInt())} / мес." },
    creditBenefit = price.discountCredit.benefit(),
    tradeInBenefit = price.discountTradeIn.benefit(),
    maxBenefit = price.discountMax.benefit(),
)

/** A vehicle's card: its header, and the description, equipment and specification sections it has. */
fun NewCar.toItemModel(): CatalogItemModel {
    // Sections are added in a fixed order (description, equipment, specifications), and each one
    // only when its data exists.
    val sections = ArrayList<CatalogItemDetailsModel>()
    description?.let { sections.add(CatalogItemDetailsModel("Описание", listOf(CatalogItem.Description(it)))) }
    // The equipment section is skipped when its group list is null or empty. Its title adds the
    // equipment name after "Комплектация".
    complectation?.items?.takeIf { it.isNotEmpty() }?.let { groups ->
        sections.add(CatalogItemDetailsModel("Комплектация ${complectation.name}", groups.map { CatalogItem.Complectation(it.title, it.list) }))
    }
    // The specification section needs at least one group, so a body drawing alone never creates
    // it.
    modification?.items?.takeIf { it.isNotEmpty() }?.let { groups ->
        // The body drawing goes first when the car has one and at least one of its sizes.
        val image = getBodyParams()?.let { size -> bodyIcon?.let { CatalogSpecificationImageModel(it, size.length?.toString(), size.height?.toString(), size.clearance?.toString()) } }
        // The drawing row, when present, comes before the parameter groups. A parameter with a
        // null value shows as an empty string.
        val rows = listOfNotNull(image?.let { CatalogItem.Specification.SpecificationItem.Image(it) }) + groups.map { group ->
            CatalogItem.Specification.SpecificationItem.Group(group.title, group.list.map { CatalogItem.Specification.SpecificationItem.Group.Parameter(it.title, it.value.orEmpty()) })
        }
        // All specification rows go into a single Specification item inside the section.
        sections.add(CatalogItemDetailsModel("Технические характеристики", listOf(CatalogItem.Specification(rows))))
    }
    // The card price gets an "от" prefix only for a positive discounted price. For example,
    // priceWithDiscount 0 and default 2000000 shows just the default formatted. A null favorite
    // counts as false.
    return CatalogItemModel(
        title = title,
        subtitle = complectation?.name,
        tags = tags.map { it.toTag() },
        favorite = favorite == true,
        images = photos.map { it.url },
        price = if (price.priceWithDiscount > 0) "от " + FormatUtils.formatRubles(price.priceWithDiscount) else FormatUtils.formatRubles(price.default),
        credit = calculatedRate?.let { "от ${FormatUtils.formatRubles(it.amountPerMonth.toInt())} / мес." },
        benefit = price.discountMax.takeIf { it > 0 }?.let { "выгода до " + FormatUtils.formatRubles(it) },
        status = status?.let { CatalogStatusModel(it.title, it.color.catalogColor()) },
        params = params(),
        banners = bannerList.orEmpty().map { CatalogBannerModel(it.title, it.image) },
        details = sections,
    )
}

/** The event [key] (built from the screen's path) about [car]. */
fun buildEvent(car: NewCar, builder: AnalyticsEvent.Builder, key: AnalyticsEvent): AnalyticsEvent =
    AnalyticsEvent(key.name, mapOf("id" to car.uid, "title" to car.title, "brand" to car.brand.title, "model" to car.model.title))

/** The same mappers under the names the motorcycle screens call them by. */
object AnalyticsTracker {
    // Each member delegates unchanged to the mapper of the same purpose above.
    fun tagModel(tag: NewCar.Tag) = tag.toTag()
    fun itemParams(item: NewCar) = item.params()
    fun priceModel(item: NewCar, index: Int) = item.priceDialogModel(index)
    // `itemClick` and `itemView` build identical events, so only the `key` passed in tells them
    // apart.
    fun itemClick(item: NewCar, builder: AnalyticsEvent.Builder, key: AnalyticsEvent) = buildEvent(item, builder, key)
    fun itemView(item: NewCar, builder: AnalyticsEvent.Builder, key: AnalyticsEvent) = buildEvent(item, builder, key)
    fun createEvent(item: NewCar, analyticsEventBuilder: AnalyticsEvent.Builder, extendedValues: AnalyticsEvent) =
        buildEvent(item, analyticsEventBuilder, extendedValues)
}
