package app.codeinput

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.keyframes
import app.domain.ActionLambda

// Animates the value back to zero through keyframes, otherwise snaps it to zero.
internal suspend fun codeResendEffect(state: CodeUIState, animatable: Animatable<Float, AnimationVector1D>){
    when{
        // Only a wrong code gets the keyframe animation; either way the value ends at 0f.
        state.wrongCode -> { animatable.animateTo(0f, keyframes(ActionLambda(3) as KeyframesSpec.KeyframesSpecConfig<Float>.() -> Unit)) }
        else -> animatable.snapTo(0f)
    }
}
