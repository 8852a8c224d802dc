/*
 * Carries the values and the two click callbacks that the second-scan dialog renders.
 */
package app.inventory.item

import app.inventory3.NomenclatureModel

data class SecondScanDialogModel(
    val id: String?,
    val count: String,
    val text: String,
    val nomenclatureModel: NomenclatureModel,
    val onNextClick: () -> Unit,
    val onCancelClick: () -> Unit
)
