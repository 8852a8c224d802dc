/*
 * Maps cover models to UI models. toItemModel turns one cover item into a sheet row, and
 * toOrderModel turns a whole cover into an ItemModel whose status, dates and deadline bar depend
 * on the task status. Both date formatters are created lazily on first use and then shared by
 * every call.
 */
package app.ui.screens

import app.domain.CoverModel
import app.inventory3.InventorySheetItem
import app.inventory3.NomenclatureModel
import app.inventory3.statusIconRes
import ui.inventory.list.ItemModel
import app.ui3.EmployeeModel
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A sheet row: the counted quantity, who counted it, the status icon and the nomenclature.
 */
fun CoverModel.CoverItem.toItemModel(): InventorySheetItem = InventorySheetItem(
    id = id.toString(),
    qrcode = qrCode,
    count = "$factQuantity из $uchQuantity",
    userModel = user?.let { InventorySheetItem.UserModel(it.img, it.name) },
    iconResource = statusIconRes(statusItem),
    comment = comment,
    nomenclatureModel = NomenclatureModel(title, sub)
)

private val dateFormat by lazy { SimpleDateFormat("dd.MM.yyyy") }
private val displayDateFormat by lazy { SimpleDateFormat("dd.MM.yyyy в HH:mm") }

fun CoverModel.toOrderModel(defaultTitle: String?, dateStartExecution: Date): ItemModel {
    // Copied into locals so the null checks in extraInfo smart-cast them for the formatter calls.
    val dueDate = this.dateEnd
    val finishDate = this.dateFinish
    val startDate = this.dateStart
    return ItemModel(
        qrcode = id,
        status = when (status) {
            CoverModel.TaskStatus.PLANNED -> ItemModel.TaskItemStatus.PLANNED
            CoverModel.TaskStatus.IN_PROGRESS, CoverModel.TaskStatus.OVERDUE -> ItemModel.TaskItemStatus.IN_WORK
            else -> ItemModel.TaskItemStatus.ENDED
        },
        number = "№ $id",
        date = displayDateFormat.format(startDate),
        extraInfo = when {
            status == CoverModel.TaskStatus.PLANNED && dueDate != null ->
                ItemModel.ExtraInfo(dateFormat.format(dueDate), false, 0f, ItemModel.ExtraInfo.ProgressState.IN_PROGRESS)
            // Example: start at 10:00, due at 20:00 and dateStartExecution at 14:00 give 4h / 10h
            // = 0.4.
            status == CoverModel.TaskStatus.IN_PROGRESS && dueDate != null ->
                ItemModel.ExtraInfo(
                    dateFormat.format(dueDate),
                    false,
                    // share of the planned period that has already passed
                    (dateStartExecution.time - startDate.time).toFloat() / (dueDate.time - startDate.time),
                    ItemModel.ExtraInfo.ProgressState.IN_PROGRESS,
                )
            status == CoverModel.TaskStatus.FINISHED && finishDate != null ->
                ItemModel.ExtraInfo(displayDateFormat.format(finishDate), false, 1f, ItemModel.ExtraInfo.ProgressState.ENDED)
            else ->
                ItemModel.ExtraInfo(dateFormat.format(dueDate ?: finishDate ?: startDate), true, 1f, ItemModel.ExtraInfo.ProgressState.FAILED)
        },
        title = defaultTitle ?: type,
        description = comment,
        progress = ItemModel.ProgressModel(limits.done, limits.total),
        employee = manager?.let { EmployeeModel(it.name, it.position, it.img) },
    )
}

