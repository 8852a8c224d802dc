/*
 * Stops a BarcodeView's camera and decoding when the view leaves its window; attaching only logs
 * and restarts nothing.
 */
package app.ui3

import android.view.View
import com.journeyapps.barcodescanner.BarcodeView
import logging.Logger

class BarcodeViewAttachListener(val view: BarcodeView) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        Logger.d("CodeScannerView: onViewAttachedToWindow")
    }

    override fun onViewDetachedFromWindow(v: View) {
        view.pause()
        view.stopDecoding()
        Logger.d("CodeScannerView: onViewDetachedFromWindow")
    }
}
