/*
 * Holds the immutable state of a catalog search: the chosen brands and models, index picks into
 * the option lists of the loaded parameters, numeric ranges, and sets of colour and status
 * indices. The derived labels and the active-filter count are computed lazily, at most once per
 * instance, so a changed filter needs a new copy to show new values. joinColors and joinStatuses
 * turn the chosen indices into request values.
 */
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
    /** The brand and model slugs the list is filtered by, as the vehicles request sends them. */
    val priceLabel: Lazy<String> = lazy { brands.joinToString(",") { it.slug } }
    /**
     * Model slugs joined by commas with no spaces; an empty string when no model is chosen.
     */
    val powerLabel: Lazy<String> = lazy { models.joinToString(",") { it.slug } }
    /** The chosen brands' and models' names for the selection field; null while none is chosen. */
    val volumeLabel: Lazy<String?> = lazy { brands.takeIf { it.isNotEmpty() }?.joinToString(", ") { it.name } }
    /**
     * Model names joined by comma and space, so models named A and B give "A, B"; null rather than
     * empty when no model is chosen.
     */
    val colorLabel: Lazy<String?> = lazy { models.takeIf { it.isNotEmpty() }?.joinToString(", ") { it.name } }
    /** How many filters of the settings screen are set (a narrowed range, a picked item, a colour or status set). */
    val statusLabel: Lazy<Int> = lazy {
        // A range counts only when it is present and its current range differs from its limit, and
        // an index only when it is not -1; colours and statuses add at most one each, so a
        // narrowed price, a chosen body and three colours give 1 + 1 + 1 = 3.
        listOf(price, power, volume, battery, electricRange, mileage).count { it != null && it.current != it.limit } +
            listOf(selectedEngineIndex, selectedDriveIndex, selectedTransmissionIndex, selectedBodyIndex, selectedSeatsIndex,
                selectedYearIndex, selectedConditionIndex, selectedOwnerIndex, selectedPtsIndex, selectedVatIndex,
                selectedMotoTypeIndex).count { it != NOT_SELECTED_ITEM_INDEX } +
            (if (colors.isNotEmpty()) 1 else 0) + (if (status.isNotEmpty()) 1 else 0)
    }

    /**
     * Each chosen colour is an index into the loaded params' bodyColors and is mapped to that
     * entry's value; the result is null when nothing is chosen or no params are loaded.
     */
    fun joinColors(): String? {
        val bodyColors = params?.bodyColors ?: emptyList()
        return if (colors.isNotEmpty() && bodyColors.isNotEmpty())
            colors.joinToString(",") { bodyColors[it].value } else null
    }

    /**
     * Works like joinColors, reading the indices in status against the params' availability list.
     */
    fun joinStatuses(): String? {
        val availability = params?.availability ?: emptyList()
        return if (status.isNotEmpty() && availability.isNotEmpty())
            status.joinToString(",") { availability[it].value } else null
    }

    companion object {
        /**
         * Marks an index field as unset, and every index property defaults to it.
         */
        const val NOT_SELECTED_ITEM_INDEX = -1

        /**
         * Default filter with type NEW and nothing chosen.
         */
        val EMPTY = CatalogFilter()
    }
}
