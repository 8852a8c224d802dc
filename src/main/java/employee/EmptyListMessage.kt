/*
 * Chooses the empty-list texts from two flags of the UI state and shows them in a padded
 * MessagePlaceholder.
 */
package employee

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.MessagePlaceholder

@Composable
internal fun EmptyListMessage(
    state: AllEmployeesUiState
) {
    val isFavorite = state.favorite
    val hasQuery = state.searchText != null
    // The favorites text is shown only in favorite mode with no query. For example, favorite true
    // with a non-null searchText falls through to the nothing-found texts.
    val title = if (isFavorite && !hasQuery) {
        "Ты ещё никого не добавил в избранное. Смелее жми сердечко в карточке коллеги для добавления в избранное."
    } else {
        "Попробуй ввести в поиск что-то другое. Искать можно по ФИО, почте, номеру телефона как мобильного, так и внутреннего, должности, подразделению и организации."
    }
    // The subtitle uses the same condition as the title, so the two always come from the same
    // case.
    val subtitle = if (isFavorite && !hasQuery) {
        "Нет избранных коллег"
    } else {
        "Никого не нашлось"
    }

    MessagePlaceholder(
        modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp),
        text = title,
        subtitle = subtitle,
    )
}
