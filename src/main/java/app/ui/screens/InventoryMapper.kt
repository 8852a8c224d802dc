package app.ui.screens

import app.common.carLogoUrl
import app.common.displayDateFormat
import app.domain.CoverModel
import app.inventory3.InventorySheetItem
import app.inventory3.NomenclatureModel
import app.inventory3.statusIconRes
import ui.inventory.list.ItemModel
import app.ui3.EmployeeModel
import java.text.SimpleDateFormat
import java.util.Date

/**
 * queryStatus holds actualQuantity as text, while status holds the item name.
 */
fun CoverModel.CoverItem.toItemModel(): InventorySheetItem = InventorySheetItem(
    id = id.toString(),
    status = name,
    queryStatus = actualQuantity.toString(),
    employee = employee?.let { InventorySheetItem.Employee(it.name, it.photo.carLogoUrl) },
    statusIconRes = statusIconRes(state),
    nomenclature = NomenclatureModel(nomenclatureCode, nomenclatureName),
    expectedQuantity = expectedQuantity
)

/**
 * SimpleDateFormat is not thread-safe, so this shared instance must be used from one thread at a
 * time.
 */
private val dateFormat by lazy { SimpleDateFormat("dd.MM.yyyy") }

fun CoverModel.toOrderModel(defaultTitle: String?, dateStartExecution: Date): ItemModel {
    // Copied to locals so the null checks below smart-cast them.
    val dueDate = this.dueDate
    val finishDate = this.finishDate
    return ItemModel(
        title = defaultTitle ?: number,
        status = when (status.ordinal) {
            0 -> ItemModel.Status.PLANNED
            1 -> ItemModel.Status.IN_WORK
            2 -> ItemModel.Status.ENDED
            3 -> ItemModel.Status.IN_WORK
            else -> ItemModel.Status.ENDED
        },
        order = "№ $number",
        date = displayDateFormat.format(startDate),
        progress = when {
            status == CoverModel.Status.PLANNED && dueDate != null ->
                ItemModel.Progress(dateFormat.format(dueDate), ItemModel.Progress.State.IN_PROGRESS)
            // Example: start day 0, due day 10, execution started day 4 gives 0.4. The value is
            // not clamped, and equal start and due dates give NaN or infinity.
            status == CoverModel.Status.IN_PROGRESS && dueDate != null ->
                ItemModel.Progress(
                    dateFormat.format(dueDate),
                    true,
                    // share of the planned period that has already passed
                    (dateStartExecution.time - startDate.time).toFloat() / (dueDate.time - startDate.time),
                    ItemModel.Progress.State.IN_PROGRESS,
                )
            // Finished items format the finish date with displayDateFormat, not dd.MM.yyyy.
            status == CoverModel.Status.FINISHED && finishDate != null ->
                ItemModel.Progress(displayDateFormat.format(finishDate), ItemModel.Progress.State.ENDED)
            // Any other status, or a needed date that is null, falls to FAILED using the first
            // non-null of due, finish and start date.
            status == CoverModel.Status.OVERDUE && dueDate != null ->
                ItemModel.Progress(dateFormat.format(dueDate), ItemModel.Progress.State.FAILED)
            else ->
                ItemModel.Progress(
                    dateFormat.format(dueDate ?: finishDate ?: startDate),
                    ItemModel.Progress.State.FAILED,
                )
        },
        planDuration = planDuration,
        car_vin = carVin,
        rate = ItemModel.Rate(rate.current, rate.total),
        employee = employee?.let { EmployeeModel(it.photo.carLogoUrl, it.role, it.name) },
    )
}
