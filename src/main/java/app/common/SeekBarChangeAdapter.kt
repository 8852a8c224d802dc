/*
 * Lets subclasses implement only onProgressChanged; the two touch-tracking callbacks are final
 * no-ops.
 */
package app.common

import android.widget.SeekBar

abstract class SeekBarChangeAdapter : SeekBar.OnSeekBarChangeListener{

    final override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    final override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
