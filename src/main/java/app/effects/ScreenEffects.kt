package app.effects

import androidx.compose.runtime.Composable
import app.common.OnResume
import app.common.OnShake

/* app.common's lifecycle and shake effects under the names the checkpoint screen imports. */

/** Runs [onResume] each time the screen's lifecycle resumes (OnResume). */
@Composable
fun LifecycleEffect(onResume: () -> Unit) = OnResume(onResume)

/** Calls [onShake] when the phone is shaken while the screen is shown (OnShake). */
@Composable
fun ShakeDetector(onShake: () -> Unit) = OnShake(onShake)
