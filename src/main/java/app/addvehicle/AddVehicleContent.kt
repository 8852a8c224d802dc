/*
 * Lays out the add-vehicle flow inside a titled section with a back action. A nested navigation
 * host shows the pages registered by pageContent, a page counter sits in its bottom-right corner,
 * and navigation buttons sit below. The next button's enabled flag comes from calling enabled()
 * during composition, and its clicks go to onNextClick. When the state asks for it, a full-size
 * firework animation covers everything and reports its end through onAnimationEnd.
 */
package app.addvehicle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.common.bottomBarDecoration
import app.ui.registration.showNavigationButtons as NavigationButtons
import app.ui.registration.PageIndicator
import ui.vehicle.add.AddVehicleCategory
import app.ui3.TitledSection
import app.ui3.VehicleAddFirework

@Composable
fun AddVehicleContent(
    state: AddVehicleUIState,
    navController: NavHostController,
    startDestination: AddVehicleCategory,
    onBack: () -> Unit,
    onAnimationEnd: () -> Unit,
    enabled: () -> Boolean,
    pageContent: NavGraphBuilder.() -> Unit,
    onNextClick: () -> Unit,
    pageCount: Int = 2,
) = TitledSection(
    title = "Добавить технику",
    onBack = onBack,
) {
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxWidth()) {
            // weight(1f) gives the navigation host all height left after the buttons, so the
            // buttons stay at the bottom.
            Box(Modifier.weight(1f).fillMaxWidth()) {
                NavHost(
                    navController = navController,
                    startDestination = startDestination,
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // startDestination must be one of the routes registered here, or the
                    // navigation host cannot build its graph.
                    pageContent()
                }
                // Page numbers are zero-based, so page 0 with the default pageCount of 2 shows "1
                // / 2".
                PageIndicator(
                    text = "${state.page + 1} / $pageCount",
                    modifier = Modifier.align(Alignment.BottomEnd).padding(end = 40.dp, bottom = 20.dp),
                )
            }
            NavigationButtons(
                Modifier.bottomBarDecoration().background(Color.White).padding(vertical = 20.dp, horizontal = 40.dp),
                enabled(),
                onBack,
                onNextClick,
                state.nextButtonModel,
                false,
            )
        }
        // This is drawn last inside the outer Box, so the animation sits on top of both the pages
        // and the buttons.
        if (state.showFireworkAnimation) {
            VehicleAddFirework(Modifier.fillMaxSize(), onAnimationEnd)
        }
    }
}
