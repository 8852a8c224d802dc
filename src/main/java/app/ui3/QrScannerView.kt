/*
 * Embeds a ZXing BarcodeView that decodes the given formats continuously, passing the text of each
 * decode to onResult, and drives its camera from the host lifecycle: resume on ON_RESUME, pause on
 * ON_PAUSE.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import app.common.rememberLifecycleEvent

@Composable
fun QrScannerView(
    modifier: Modifier,
    onResult: (String) -> Unit,
    formats: List<BarcodeFormat> = listOf(BarcodeFormat.QR_CODE),
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val lifecycleEvent = lifecycle.rememberLifecycleEvent().value

    // AndroidView calls the factory only when it creates the view, so new keys here do not rebuild
    // a view already shown.
    val viewFactory: (Context) -> BarcodeView = remember(formats, onResult) {
        { context ->
            BarcodeView(context).apply {
                decoderFactory = DefaultDecoderFactory(formats)
                decodeContinuous { result -> onResult(result.text) }
                addOnAttachStateChangeListener(BarcodeViewAttachListener(this))
            }
        }
    }

    // Keyed on the latest event so a fresh update lambda reaches AndroidView whenever the event
    // changes; any other event leaves the camera as it is.
    val viewBlock: (BarcodeView) -> Unit = remember(lifecycleEvent) {
        { view ->
            when (lifecycleEvent) {
                Lifecycle.Event.ON_RESUME -> view.resume()
                Lifecycle.Event.ON_PAUSE -> view.pause()
                else -> Unit
            }
        }
    }

    AndroidView(
        factory = viewFactory,
        modifier = modifier,
        update = viewBlock,
    )
}
