/*
 * The rating row under the name app.ui.RatingRow, as the manager's panel (app/contact2/PanelContent.kt)
 * calls it: its three slots are the kit's RatingRow's rating, message and favourite clicks, in that order.
 */
package app.ui

import androidx.compose.runtime.Composable
import app.ui3.EmployeeRatingRowModel

@Composable
fun RatingRow(uiModel: EmployeeRatingRowModel, isEnabled: Boolean, onPrevious: () -> Unit, onNext: () -> Unit, onSave: () -> Unit) =
    app.ui3.RatingRow(uiModel, isEnabled, onPrevious, onNext, onSave)
