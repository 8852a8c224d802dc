/*
 * Builds one fixed ItemModel in IN_WORK status with every field that ItemCard checks for null
 * filled in, so a card built from it shows the deadline badge, description, ratio bar and employee
 * section together.
 */
package app.inventory3

import app.ui3.EmployeeModel
import ui.inventory.list.ItemModel

val sampleItem = ItemModel(
    qrcode = "2700012016",
    status = ItemModel.TaskItemStatus.IN_WORK,
    number = "№ 2700012016",
    date = "17.06.2022 в 12:43",
    extraInfo = ItemModel.ExtraInfo(
        date = "18.06.2023 до 18:00",
        isOverdue = true,
        ratio = 0.45f,
        state = ItemModel.ExtraInfo.ProgressState.IN_PROGRESS
    ),
    title = "Инвентаризация автомобилей",
    description = "Проверка склада новых авто локации 3 в Кудрово",
    progress = ItemModel.ProgressModel(20, 100),
    employee = EmployeeModel(
        name = "Иванов Иван",
        job = "Руководитель отдела безопасности",
        icon = null
    )
)
