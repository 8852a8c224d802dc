package app.insurance

import app.model.Insurance

/**
 * The insurance type list's event handler: back leaves the screen, a chosen type goes on to that
 * insurance. [kind] is the screen it serves (0, the type list).
 */
internal class ColleagueDetailsBody(
    private val kind: Int,
    private val navigateBack: () -> Unit,
    private val navigateTo: (Insurance) -> Unit,
) : (InsuranceTypeListUIState.UiEvent) -> Unit {
    override fun invoke(event: InsuranceTypeListUIState.UiEvent) = when (event) {
        InsuranceTypeListUIState.UiEvent.NavigateBack -> navigateBack()
        is InsuranceTypeListUIState.UiEvent.NavigateTo -> navigateTo(event.insurance)
    }
}
