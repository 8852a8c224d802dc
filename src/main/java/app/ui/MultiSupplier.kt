/*
 * Runs one of several actions on the owner given at construction, chosen by a case index that
 * never changes, and returns that action's result. Some cases compute a value: default ripple
 * values, a resolved type projection, the total size of the app's external files directory, or the
 * device's first locale language. The others act on the owner and return Unit or true: installing
 * a density-based decay on a gesture node, cancelling a coroutine scope, or handling a text
 * selection action.
 */
package app.ui

import android.content.Context
import android.os.StatFs
import androidx.compose.foundation.gestures.j_2
import animation.DecayWrapper
import coroutines.Cancellation
import device.DeviceLanguageSource
import flingdecay.DensityBasedDecay
import kotlin.jvm.internal.Lambda
import node.LocalLookup
import platform.CoroutineSessionOwner
import platform.PlatformLocals
import providers.StorageSizeProvider
import textselection.TextSelectionManager
import typemarkers.Markers
import typesystem.TypeNode
import units.PixelDensity

/**
 * Supplies a value taken from [owner], chosen by [caseIndex].
 */
class MultiSupplier : Lambda<Any?>, () -> Any? {

    val caseIndex: Int
    val owner: Any?

    constructor(
        owner: Any?,
        caseIndex: Int
    )
    :super(0){
        this.caseIndex = caseIndex
        this.owner = owner
    }

    override fun invoke() :Any?{
        return when(caseIndex){
            0 -> {
                LocalLookup.currentValueOf(owner as RippleNodeHost, RippleSupport.localRippleConfig)
                // The result is always DefaultRippleValues.value, whatever the lookup above
                // returns.
                DefaultRippleValues.value
            }
            1 ->
                (owner as TypeNode).project(Markers.defaultMarker).resolve()
            2 ->{
                var result = "UNKNOWN"
                val provider = owner as StorageSizeProvider
                // Any exception thrown while finding the directory or reading its size leaves the
                // result as "UNKNOWN".
                try {
                    val filesDir = (provider.context as Context).getExternalFilesDir(null)
                    val bytesTotal = StatFs(filesDir?.path).totalBytes
                    // Only a non-negative total replaces "UNKNOWN"; an empty volume of 0 bytes
                    // gives "0".
                    if (bytesTotal > -1L) result = bytesTotal.toString()
                } catch (ignored: Exception) {}
                result
            }
            3 ->{
                val gestureNode = owner as j_2
                val density = LocalLookup.currentValueOf(gestureNode, PlatformLocals.localDensity) as PixelDensity
                // The decay is rebuilt from the density current at this call and stored in the
                // node's B.a.
                gestureNode.B.a = DecayWrapper<Float>(DensityBasedDecay(density))
                Unit
            }
            4 ->{
                "${
                    if ((owner as DeviceLanguageSource).context.resources.configuration.locales.isEmpty)
                        "UNKNOWN"
                    else
                        owner.context.resources.configuration.locales.get(0).language
                }"
            }
            5 ->{
                // The scope is cancelled without a cause.
                Cancellation.cancel((owner as CoroutineSessionOwner).coroutineScope, null)
                Unit
            }
            else ->{
                (owner as TextSelectionManager).handleAction()
                // Always returns true, after handleAction has run.
                true
            }
        }
    }
}
