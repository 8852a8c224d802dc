package app.domain

import app.model.CatalogFilterParameters
import ru.zennetix.domain.CatalogFilterType

data class CatalogFilter(
    val type: CatalogFilterType = CatalogFilterType.NEW,
    val params: CatalogFilterParameters? = null,
    val brands: List<CatalogFilterParameters.Brand> = emptyList(),
    val models: List<CatalogFilterParameters.Model> = emptyList(),
    val selectedEngineIndex: Int = NOT_SELECTED_ITEM_INDEX,
    val selectedDriveIndex: Int = NOT_SELECTED_ITEM_INDEX,
    val selectedTransmissionIndex: Int = NOT_SELECTED_ITEM_INDEX,
    val selectedBodyIndex: Int = NOT_SELECTED_ITEM_INDEX,
    val price: FilterValue<Int>? = null,
    val power: FilterValue<Int>? = null,
    val volume: FilterValue<Int>? = null,
    val colors: Set<Int> = emptySet(),
    val status: Set<Int> = emptySet(),
    val sort: CatalogFilterParameters.SortValue? = null,
    val battery: FilterValue<Int>? = null,
    val electricRange: FilterValue<Int>? = null,
    val selectedSeatsIndex: Int = NOT_SELECTED_ITEM_INDEX,
    val mileage: FilterValue<Int>? = null,
    val selectedYearIndex: Int = NOT_SELECTED_ITEM_INDEX,
    val selectedConditionIndex: Int = NOT_SELECTED_ITEM_INDEX,
    val selectedOwnerIndex: Int = NOT_SELECTED_ITEM_INDEX,
    val selectedPtsIndex: Int = NOT_SELECTED_ITEM_INDEX,
    val selectedVatIndex: Int = NOT_SELECTED_ITEM_INDEX,
    val selectedCategoryIndex: Int = NOT_SELECTED_ITEM_INDEX,
    // мотоциклы
    val selectedMotoTypeIndex: Int = NOT_SELECTED_ITEM_INDEX
) {
    val priceLabel: String? by lazy { price?.current?.toString() }
    val powerLabel: String? by lazy { power?.current?.toString() }
    val volumeLabel: String? by lazy { volume?.current?.toString() }
    /**
     * Lazy labels are computed once per instance; List.toString gives a form like "[Red, Blue]".
     */
    val colorLabel: String? by lazy { params?.bodyColors?.withIndex()?.filter { it.index in colors }?.map { it.value.name }?.toString() }
    val statusLabel: String? by lazy { params?.availability?.withIndex()?.filter { it.index in status }?.map { it.value.name }?.toString() }

    fun joinColors(): String? {
        val bodyColors = params?.bodyColors ?: emptyList()
        // Null when nothing is selected or params carry no colours yet.
        return if (colors.isNotEmpty() && bodyColors.isNotEmpty())
            // Every selected index must lie within bodyColors, or the lookup throws
            // IndexOutOfBoundsException.
            colors.joinToString(",") { bodyColors[it].value } else null
    }

    fun joinStatuses(): String? {
        val availability = params?.availability ?: emptyList()
        return if (status.isNotEmpty() && availability.isNotEmpty())
            // Same rule as joinColors: each status index must exist in availability.
            status.joinToString(",") { availability[it].value } else null
    }

    companion object {
        /**
         * -1 marks that no item is picked in the matching list.
         */
        const val NOT_SELECTED_ITEM_INDEX = -1

        val EMPTY = CatalogFilter()
    }
}
