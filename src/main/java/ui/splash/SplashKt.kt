/*
 * Shows the splash screen: SplashScreen collects the view model's state, hands the view model's
 * actions to a SplashActionHandler built from the navigation callbacks, and maps the state's
 * dialog to an error popup. SplashComponent plays the logo intro. A raster logo shrinks over 500
 * ms, then a vector logo appears and slides in from 130 dp to the centre over 700 ms. One second
 * after that slide begins, it calls onAnimationsEnded so the view model can go on.
 */
@file:JvmName("SplashKt")

package ui.splash

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.delay
import app.effects.LaunchedActionEffect
import utils.dpToPx
import app.dialog.showErrorDialogWithDefaults
import app.dialog.showErrorMessage
import ui.image.ResourceImage
import app.style.AppColors.Accent as AccentColor
import ru.zennetix.R

@Composable
public fun SplashScreen(
    navigateToNewVersion: () -> Unit,
    navigateToAuthorization: () -> Unit,
    callback: SplashCallback?,
    navigateToNext: () -> Unit,
    exit: () -> Unit,
    viewModel: SplashScreenViewModel = viewModel(),
) {
    val context = LocalContext.current
    
    // Each new state from stateFlow recomposes the screen, so the dialog and the loading indicator
    // always show the latest state.
    val state by viewModel.stateFlow.collectAsState()
    val paging = state.paging

    LaunchedActionEffect(
        viewModel,
        paging,
        onEvent = remember(exit, navigateToAuthorization, navigateToNext, navigateToNewVersion, callback, context) {
            SplashActionHandler(
                exitApp = exit,
                navigateToAuthorization = navigateToAuthorization,
                navigateToNext = navigateToNext,
                navigateToNewVersion = navigateToNewVersion,
                callback = callback,
                context = context,
            )
        },
    )
    
    SplashComponent(
        state = state,
        onAnimationsEnded = viewModel::onAnimationsEnded,
    )
    
    // A null dialog draws nothing. The error popup's dismissal clears the dialog in the view
    // model, while the message popup only offers a retry through reload, since its dismiss and
    // call actions do nothing.
    when (val dialog = state.dialog) {
        null -> Unit
        is EmployeeListState.EmployeeListDialogState.EmployeeListDialogError -> showErrorMessage(
            text = dialog.message,
            onDismissRequest = viewModel::dismissDialog,
        )

        is EmployeeListState.EmployeeListDialogState.EmployeeListDialogMessage -> showErrorDialogWithDefaults(
            onDismissRequest = {},
            onRepeatRequest = viewModel::reload,
            onCallPhoneRequest = {},
            text = dialog.text,
            needToCall = false,
        )

        // Log in again, or leave while the servers are down.
        is EmployeeListState.EmployeeListDialogState.DialogWithAction -> showErrorMessage(
            text = dialog.text,
            onDismissRequest = if (dialog.action == EmployeeListState.EmployeeListDialogState.DialogWithAction.DialogAction.AUTH) navigateToAuthorization else exit,
        )
    }
}

@Composable
public fun SplashComponent(state: EmployeeListState, onAnimationsEnded: () -> Unit) {
    // Scale of the static logo; it shrinks from 4x towards 0.1x before the animated logo appears.
    val logoScale = remember { mutableFloatStateOf(4f) }
    // This becomes true once, when the shrink animation writes its final value of 0.1, and the
    // scale is never changed after that.
    val finished = logoScale.floatValue <= 0.1f
    // The first target, 130 dp, is used as the start value without animating, so the slide to 0
    // runs only when finished flips.
    val logoOffset by animateIntOffsetAsState(
        targetValue = IntOffset(dpToPx(if (finished) 0f else 130f).toInt(), 0),
        animationSpec = tween(durationMillis = 700, easing = LinearEasing),
        label = "OffsetAnimation",
    )

    Box(modifier = Modifier.fillMaxSize()) {
        val painter = painterResource(ru.zennetix.R.drawable.splash_logo_vector)
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .alpha(if (finished) 1f else 0f)
                .offset { logoOffset },
        )
        // This is the inverse of finished, so exactly one of the two logos is visible at any time.
        if (logoScale.floatValue > 0.1f) {
            ResourceImage(R.drawable.image_splash_logo, Modifier.align(Alignment.Center).scale(logoScale.floatValue))
        }
        if (finished) {
            // This is keyed on Unit and runs once when finished first holds. Its 1000 ms wait
            // outlasts the 700 ms slide.
            LaunchedEffect(Unit) {
                delay(1000)
                onAnimationsEnded()
            }
        }
        if (state.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 40.dp),
                color = AccentColor,
            )
        }
    }

    LaunchedEffect(true) {
        // The 20 ms wait holds the first frame at scale 4 before shrinking starts.
        delay(20)
        animate(
            initialValue = 4f,
            targetValue = 0.1f,
            animationSpec = keyframes {
                durationMillis = 500
                // The scale eases from 4 to 3 in the first 250 ms, then drops from 3 to the 0.1
                // target over the last 250 ms.
                4f at 0
                3f at 250
            },
        ) { value, _ -> logoScale.floatValue = value }
    }
}
