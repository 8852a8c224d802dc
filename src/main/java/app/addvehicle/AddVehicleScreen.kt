package app.addvehicle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.rememberNavController
import app.common.HandleEvent
import app.effects.LaunchedActionEffect as ScreenEventHandler
import ui.vehicle.add.AddVehicleCategory
import ui.vehicle.add.AddVehicleData as AddVehicleDataCategory
import app.common.animatedComposable
import ru.zennetix.ui.vehicle.AddVehicleType

/**
 * Adding a vehicle process
 *
 * @param viewModel methods and fields, responsible of adding vehicles
 * @param navigateBack an object, responsible of navigating back
 * @param navigateNext an object, responsible of navigating further
 * @param navigateToConfirmation an object, responsible of opening the confirmation
 */
@Composable
fun ShowAddVehicleScreen(
    viewModel: AddVehicleViewModel = viewModel(),
    navigateBack: () -> Unit,
    navigateNext: (String) -> Unit,
    navigateToConfirmation: (AddVehicleType, String, Int, String) -> Unit,
) {
    val navController = rememberNavController()
    val state by viewModel.uiState.collectAsState()
    // NavigateToData opens the details page. Any other event pops the inner stack, and only when
    // nothing could be popped, as on the first page, does it leave the screen.
    ScreenEventHandler(viewModel, state.event) { event ->
        if (event is AddVehicleUIState.Event.NavigateToData) {
            navController.navigate(AddVehicleDataCategory(event.type, event.value))
        } else if (!navController.popBackStack()) {
            navigateBack()
        }
    }
    // Keys 0 and 1 must cover every value of state.page. getValue throws for a missing key, and
    // the step pages read them with !!.
    val pages = remember {
        mutableStateMapOf<Int, MutableState<AddVehiclePageState>>(
            0 to mutableStateOf(AddVehiclePageState()),
            1 to mutableStateOf(AddVehiclePageState()),
        )
    }

    // The back and animation callbacks are remembered per view model, so they keep the same
    // instances across recompositions.
    AddVehicleContent(
        state = state,
        navController = navController,
        startDestination = AddVehicleCategory,
        onBack = remember(viewModel) { { viewModel.onBack() } },
        onAnimationEnd = remember(viewModel) { { viewModel.onAnimationEnd() } },
        enabled = { pages.getValue(state.page).value.isValid },
        pageContent = {
            animatedComposable<AddVehicleCategory>(content = addVehicleTypeStep(viewModel, pages))
            animatedComposable<AddVehicleDataCategory>(
                content = addVehicleDetailsStep(viewModel, pages, navigateNext, navigateToConfirmation)
            )
        },
        onNextClick = { pages.getValue(state.page).value.event = AddVehiclePageState.Event.Next },
    )
}

/**
 * Handles the event of a page, calling [action] for it
 *
 * @param state the state of the page
 * @param action an action to run on the event
 */
@Composable
fun PageEventEffect(
    state: State<AddVehiclePageState>,
    action: () -> Unit,
) {
    HandleEvent(state.value.event) {
        // The event is cleared before the action runs, so it is handled once and a later Next can
        // be set again.
        state.value.event = null
        action()
    }
}
