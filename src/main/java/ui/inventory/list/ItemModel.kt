package ui.inventory.list

import app.ui3.EmployeeModel

/**
 * One inventory task as its card shows it (app.inventory3.ItemCard); [qrcode] is the task's id,
 * which the card's click opens.
 */
data class ItemModel(
    val qrcode: String,
    val status: TaskItemStatus,
    val number: String,
    val date: String,
    val extraInfo: ExtraInfo?,
    val title: String,
    val description: String?,
    val progress: ProgressModel?,
    val employee: EmployeeModel?,
) {
    enum class TaskItemStatus(val label: String) { PLANNED("Запланирована"), IN_WORK("В работе"), ENDED("Завершена") }

    /** The badge beside the date: the planned or actual end, and how much of the period passed. */
    data class ExtraInfo(val date: String, val isOverdue: Boolean, val ratio: Float, val state: ProgressState) {
        enum class ProgressState { IN_PROGRESS, FAILED, ENDED }
    }

    data class ProgressModel(val cur: Int, val total: Int)
}
