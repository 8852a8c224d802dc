/*
 * Turns a DealCalculation into UI models for a deal card and its footer. toOrderDetails builds a
 * number label, a colored status, two strings cut from the VIN, brand data and the author; only
 * when isDetails is true does it add the jokRate and mileage lines and the reviewer block.
 * toBonusInfo builds a footer from the same two amounts plus an optional shop name. Both send
 * signed amounts through buildAmountLine and formatSignedAmount, so sign, rouble text and colors
 * match. The object keeps no mutable state, only a regex compiled on first use.
 */
package app.order

import androidx.compose.ui.graphics.Color
import app.domain.DealCalculation
import app.domain.DealCalculation.Person
import app.domain.DealCalculation.DealStatus
import app.common.FormatUtils
import common.getCarLogoUrl
import app.style.AppColors
import app.deal.row.DealCardModel
import app.deal.row.DealRowModel
import app.deal.row.FactorModel
import app.deal.row.FooterModel
import app.ui3.EmployeeModel
import ru.zennetix.R

object OrderMapper {

    /** Lower-case letters, shown upper-case in a VIN's last five characters. */
    val vinSuffixRegex = Regex("[a-z]")

    /**
     * Splits a run of ten digits into groups of 3, 3, 2 and 2.
     */
    private val formatterLazy = lazy { Regex("(\\d{3})(\\d{3})(\\d{2})(\\d{2})") }

    fun toOrderDetails(item: DealCalculation, isDetails: Boolean): DealCardModel {
        val number = "№ ${item.number}"

        val status = when (item.status) {
            DealStatus.ON_APPROVING -> DealCardModel.Status(AppColors.pending, "на согласовании")
            DealStatus.APPROVED -> DealCardModel.Status(AppColors.positive, "согласовано")
            DealStatus.REJECTED -> DealCardModel.Status(AppColors.negative, "отказ")
        }

        val rawPhone = item.auto.vin
        // The last five characters of the VIN; a VIN shorter than five characters makes substring
        // throw.
        val phoneOld = rawPhone.substring(rawPhone.length - 5)
        // Drops the first character, then rewrites each ten-digit run, so "X1234567890" becomes
        // "(123) 456-78-90"; text with no such run is kept unchanged.
        val formattedPhone = formatterLazy.value.replace(rawPhone.substring(1)) { match ->
            val (code, first, second, third) = match.destructured
            "($code) $first-$second-$third"
        }

        val name =  item.location ?: ""

        val brandUrl = getCarLogoUrl(item.auto.brand)

        val brand = DealCardModel.Brand(
            carLogoUrl = brandUrl,
            model = item.auto.model,
            modelUrl = item.date ?: ""
        )

        val jok = item.jokRate
        // toInt cuts toward zero, so a jokRate of 12.9 is shown as 12.
        val additionalFactor1 = if (isDetails && jok != null) {
            buildAmountLine(jok.toInt(), "ЖОК")
        } else null

        val km = item.currentMileage
        val additionalFactor2 = if (isDetails && km != null) {
            FactorModel(
                label = "КМ",
                value = formatSignedAmount(km.toInt()),
                color = if (km > 0.0) AppColors.positive else AppColors.negative
            )
        } else null

        val employee = item.author.toEmployee()

        // A reviewer is shown only in details for a decided deal with a director set; APPROVED
        // gets the check icon, and REJECTED gets the info icon.
        val employeeDetails = if (isDetails && item.status != DealStatus.ON_APPROVING) {
            item.director?.let { reviewer ->
                DealCardModel.Employee(
                    EmployeeModel(
                        icon = reviewer.icon,
                        name = reviewer.name,
                        job = reviewer.professionLabel,
                        style = EmployeeModel.Style.defaultStyle.copy()
                    ),
                    if (item.status == DealStatus.APPROVED) R.drawable.check_btn else R.drawable.info_btn
                )
            }
        } else null

        return DealCardModel(
            id = item.id,
            number = number,
            status = status,
            phone = formattedPhone,
            name = name,
            phoneOld = phoneOld,
            factor1 = brand,
            additionalFactor1 = additionalFactor1,
            additionalFactor2 = additionalFactor2,
            employee = employee,
            employeeDetails = employeeDetails
        )
    }

    fun toBonusInfo(item: DealCalculation, bonusTitle: String, shopName: String?): FooterModel? {
        val km = item.currentMileage
        val jok = item.jokRate

        // Returns null only when all three inputs are absent; otherwise each absent input leaves
        // its footer slot null.
        if (km == null && jok == null && shopName == null) return null

        val kueAmountLine = km?.let { buildAmountLine(it.toInt(), "KM") }
        val jokAmountLine = jok?.let { buildAmountLine(it.toInt(), "ЖОК") }
        val partnerShop = shopName?.let {
            FactorModel(
                label = bonusTitle,
                value = it,
                color = Color.Black
            )
        }

        return FooterModel(partnerShop, null, jokAmountLine, kueAmountLine)
    }

    /**
     * The color list holds two entries: a positive amount, and also zero, repeats the positive
     * color, and a negative amount gets the two gradient ends.
     */
    private fun buildAmountLine(amount: Int, label: String): DealRowModel {
        val value = formatSignedAmount(amount)
        val isNegative = amount < 0

        return DealRowModel(
            label = label,
            value = value,
            color = listOf(
                if (isNegative) AppColors.negativeGradientStart else AppColors.positive,
                if (isNegative) AppColors.negativeGradientEnd else AppColors.positive
            )
        )
    }

    private fun formatSignedAmount(amount: Int): String {
        // Zero gets "+", so -1500 becomes "– " plus formatRubles(1500), and 0 becomes "+ " plus
        // formatRubles(0).
        val sign = if (amount < 0) "–" else "+"
        // abs(Int.MIN_VALUE) overflows and stays negative, so that one input reaches formatRubles
        // still negative.
        val abs = kotlin.math.abs(amount)
        val formatted = FormatUtils.formatRubles(abs)
        return "$sign $formatted"
    }

    private fun Person.toEmployee() = EmployeeModel(
        icon = icon,
        name = name,
        job = professionLabel
    )
}
