/*
 * Draws the contacts screen from one ContactsState snapshot. When the state is not loading, it
 * takes the section at the current page index and draws either the dealer contact page or the
 * route page, handing the callbacks on to it. The loading indicator is always drawn over whatever
 * content is shown.
 */
package app.contacts

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.contact.ui.ContactsPage
import app.contact.ui.DrivewayPage
import app.ui3.Indicator

class ContactsContent(
    private val state: ContactsState,
    private val onPageSelected: (Int) -> Unit,
    private val onContactClick: (Int, Int) -> Unit,
    private val onInfoClick: (Int, Int) -> Unit,
    private val onDrivewayClick: (Int) -> Unit,
) {

    @Composable
    operator fun invoke(padding: PaddingValues) {
        Box(modifier = Modifier.fillMaxSize()) {
            if (!state.loading) {
                // Takes the bottom inset, subtracts 15 dp and floors the result at zero, so 80 dp
                // gives 65 and 10 dp gives 0.
                val paddingMod = padding
                    .calculateBottomPadding()
                    .value
                    .minus(15f)
                    .coerceAtLeast(0f)
                // Animates changes to that value, so the content moves smoothly when the inset
                // changes; the same animated value is given to both page types.
                val bottomPadding by animateDpAsState(Dp(paddingMod))

                // The page list stays empty when loading failed
                when (val section = state.pages.getOrNull(state.page)) {

                    is ContactsState.Section.Contact ->
                        ContactsPage.ContactsContent(
                            items          = section.items,
                            contactDatumModels = section.infoItems,
                            onPageChanged = onPageSelected,
                            onNavigationClick = onContactClick,
                            onContactDataClick = onInfoClick,
                            topPadding  = bottomPadding.value,
                        )

                    is ContactsState.Section.Driveway ->
                        DrivewayPage(
                            items           = section.items,
                            onPageChanged = onDrivewayClick,
                            cardHeight   = bottomPadding.value,
                        )

                    // An index past the end of the list, or an empty list, draws no page, leaving
                    // only the indicator.
                    null -> {}
                }
            }

            // It comes last in the Box, so it sits above the page content, and it gets the loading
            // flag even when the content block is skipped.
            Indicator(state.loading)
        }
    }
}
