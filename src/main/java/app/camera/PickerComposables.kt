/*
 * Provides the label content for the picker's upload and cancel buttons as row-scoped composable
 * lambdas.
 */
package app.camera

import androidx.compose.foundation.layout.RowScope

import androidx.compose.material.Text

import androidx.compose.runtime.Composable

import androidx.compose.ui.unit.sp

import app.style.AppColors
import app.style.TextStyles

private val loadPhotoButtonLambda: @Composable RowScope.() -> Unit = {
    Text("Загрузить фотографию", style = TextStyles.create(androidx.compose.ui.graphics.Color.White, 16.sp))
}

private val cancelButtonLambda: @Composable RowScope.() -> Unit = {
    Text("Отмена", style = TextStyles.create(AppColors.primary, 16.sp))
}

object PickerComposables {
    /**
     * Each getter returns the same top-level lambda instance on every read and can only be read
     * from composable code.
     */
    val loadPhotoButton @Composable get() = loadPhotoButtonLambda

    val cancelButton @Composable get() = cancelButtonLambda
}
