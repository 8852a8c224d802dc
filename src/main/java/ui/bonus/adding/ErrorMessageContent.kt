/*
 * Shows state.driveways in a bottom-padded TripCountRow; null becomes an empty string, though the
 * shown caller renders this only when driveways is non-null.
 */
package ui.bonus.adding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.bottomPadding
import app.ui3.TripCountRow

@Composable
internal fun AnimatedVisibilityScope.ErrorMessageContent(
    state: BonusAddingUiState
) {
    TripCountRow(
        modifier = Modifier.bottomPadding(),
        value = state.driveways.orEmpty()
    )
}
