/*
 * Carries everything the item details dialog shows. Null callbacks hide the comment editor and
 * bottom button, and a status of 0 means no status icon is drawn.
 */
package app.inventory3

import androidx.compose.ui.graphics.Color
import app.style.AppColors

data class ItemDetailsDialogModel(
    val qrcode: String?,
    val count: String,
    val date: String? = null,
    val nomenclature: NomenclatureModel,
    val userIcon: String?,
    val userName: String,
    val status: Int,
    val comment: String?,
    val images: List<String>,
    val onSubmitComment: ((String) -> Unit)?,
    val buttonTitle: String = "Закрыть",
    val onButtonClick: (() -> Unit)?,
    val buttonColor: Color = AppColors.button,
)
