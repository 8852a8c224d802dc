package app.domain

import java.util.Date

/**
 * An inventory task (api/v1/inventory) as the staff screens read it, mapped from
 * [app.inventory4.Inventory] by TaskRemoteDataSource.
 */
data class CoverModel(
    val id: String,
    val type: String,
    val dateStart: Date,
    val dateFinish: Date?,
    val dateEnd: Date?,
    val comment: String?,
    val limits: TaskLimits,
    val manager: CoverAuthor?,
    val items: List<CoverItem>,
    val status: TaskStatus,
    val complete: Boolean,
    val stats: Map<CoverItem.TaskItemCounter, Int>,
) {
    fun withItems(list: List<CoverItem>) = copy(items = list)

    /** Sent to the server as its ordinal (the `filter` of api/v1/inventory). */
    enum class TaskFilter { WORK, OVERDUE }

    enum class TaskStatus { PLANNED, IN_PROGRESS, FINISHED, OVERDUE, UNKNOWN }

    data class TaskLimits(val done: Int, val total: Int)

    data class CoverAuthor(val name: String, val img: String?, val position: String?)

    /** One nomenclature line of an inventory (api/v1/inventory/{id} items). */
    data class CoverItem(
        val id: Long,
        val qrCode: String,
        val title: String,
        val photos: List<String>,
        val sub: String,
        val uchQuantity: Int,
        val factQuantity: Int,
        val comment: String?,
        val statusItem: TaskItemStatus,
        val user: CoverAuthor?,
        val date: Date?,
        val quantityUnit: String?,
        val items: List<TaskItemValue>,
        val needGeo: Boolean,
        val needLocation: Boolean,
        val group: String?,
        val location: String?,
    ) {
        enum class TaskItemStatus { NOT_PROCESSED, PROCESSED, DEFICIT, OVERFLOW }

        /**
         * The sheet's tabs (1..4); sent to the server as its ordinal (the `filter` of
         * api/v1/inventory/{id}): 0 no filter, 5 what was processed or commented.
         */
        enum class TaskItemCounter { ALL, NOT_PROCESSED, PROCESSED, OVERFLOW, HAS_COMMENT, PROCESSED_OR_COMMENTED }

        data class TaskItemValue(val key: String, val value: String)
    }
}
