/*
 * The deal calculator's card (DealCard) and its footer (DealFooter), with the models OrderMapper
 * builds for them: number and status, the car (model, date, the VIN's last five characters), the
 * ЖОК and КМ factors, the author and, once decided, the approver.
 */
package app.deal.row

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.style.TextStyles
import app.ui3.EmployeeModel
import app.ui3.PlateSection

/** A labelled amount; [color] holds the stops of the value's gradient (one colour twice draws it flat). */
data class DealRowModel(val label: String, val value: String, val color: List<Color>)

/**
 * A label with a plain-text value drawn in color; FactorRow draws it for the footer's first two
 * slots and the card's additionalFactor2.
 */
data class FactorModel(val label: String, val value: String, val color: Color)

/** The card's footer: the sale price or storage term, a spare slot, ЖОК and КМ. */
data class FooterModel(val shop: FactorModel?, val extra: FactorModel?, val jok: DealRowModel?, val km: DealRowModel?)

/**
 * DealCard draws this model top to bottom: number and status, then model, VIN, name, the two
 * optional factors, the employee plate and the optional details row.
 */
data class DealCardModel(
    val id: String,
    val number: String,
    val status: Status,
    val phone: String,
    val name: String,
    val phoneOld: String,
    val factor1: Brand,
    val additionalFactor1: DealRowModel?,
    val additionalFactor2: FactorModel?,
    val employee: EmployeeModel,
    val employeeDetails: Employee?,
) {
    /**
     * The color fills the rounded badge behind the text, and the text is drawn white.
     */
    data class Status(val color: Color, val text: String)

    data class Brand(val carLogoUrl: String, val model: String, val modelUrl: String)

    /**
     * A second employee plate; icon is a drawable resource id shown at 24 dp to the plate's right.
     */
    data class Employee(val model: EmployeeModel, val icon: Int)
}

/**
 * The rows are emitted straight into the caller's layout, with no Column of its own, so the caller
 * decides how they stack.
 */
@Composable
fun DealCard(item: DealCardModel) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        BasicText(item.number, Modifier.weight(1f), style = TextStyles.heading)
        BasicText(
            item.status.text,
            Modifier.background(item.status.color, RoundedCornerShape(5.dp)).padding(horizontal = 10.dp, vertical = 5.dp),
            style = TextStyles.labelStyle.copy(color = Color.White),
        )
    }
    // trim drops the joining space when modelUrl is empty, so "Camry " becomes "Camry".
    BasicText("${item.factor1.model} ${item.factor1.modelUrl}".trim(), Modifier.padding(top = 10.dp), style = TextStyles.bodyEmphasis)
    // The VIN's last five characters (phoneOld), in bold.
    BasicText(
        buildAnnotatedString {
            append("VIN …")
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(item.phoneOld) }
        },
        Modifier.padding(top = 5.dp),
        style = TextStyles.body,
    )
    // An empty name adds no row, so it leaves no 5 dp gap either.
    if (item.name.isNotEmpty()) BasicText(item.name, Modifier.padding(top = 5.dp), style = TextStyles.labelStyle)
    item.additionalFactor1?.let { AmountRow(it, Modifier.padding(top = 10.dp)) }
    item.additionalFactor2?.let { FactorRow(it, Modifier.padding(top = 5.dp)) }
    PlateSection(Modifier.padding(top = 10.dp), item.employee)
    // The plate takes the width the icon leaves, and Color.Unspecified draws the icon in its own
    // colours with no tint.
    item.employeeDetails?.let { details ->
        Row(Modifier.padding(top = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            PlateSection(Modifier.weight(1f), details.model)
            Icon(painterResource(details.icon), null, Modifier.size(24.dp), tint = Color.Unspecified)
        }
    }
}

/**
 * Shop and extra come first as plain rows, then ЖОК and КМ as gradient badges; listOfNotNull skips
 * absent slots, so an all-null model draws an empty column.
 */
@Composable
fun DealFooter(model: FooterModel, modifier: Modifier = Modifier) {
    Column(modifier) {
        listOfNotNull(model.shop, model.extra).forEach { FactorRow(it, Modifier.padding(top = 5.dp)) }
        listOfNotNull(model.jok, model.km).forEach { AmountRow(it, Modifier.padding(top = 5.dp)) }
    }
}

@Composable
private fun AmountRow(model: DealRowModel, modifier: Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        BasicText(model.label, Modifier.weight(1f), style = TextStyles.labelStyle)
        // The badge is filled left to right through model.color's stops, under white text.
        BasicText(
            model.value,
            Modifier.background(Brush.horizontalGradient(model.color), RoundedCornerShape(5.dp)).padding(horizontal = 8.dp, vertical = 2.dp),
            style = TextStyles.bodyEmphasis.copy(color = Color.White),
        )
    }
}

@Composable
private fun FactorRow(model: FactorModel, modifier: Modifier) {
    Row(modifier) {
        // The value is measured first; the label fills the rest of the row, stays 10 dp clear of
        // the value and wraps if it is long.
        BasicText(model.label, Modifier.weight(1f).padding(end = 10.dp), style = TextStyles.labelStyle)
        BasicText(model.value, style = TextStyles.bodyEmphasis.copy(color = model.color))
    }
}
