/*
 * Decodes the file at j().absolutePath into a Bitmap, or returns null.
 */
package sid.sdk.ui.utils.extensions

import Cb.B_2
import android.graphics.Bitmap
import android.graphics.BitmapFactory

fun B_2.toBitmap(): Bitmap? {
    return BitmapFactory.decodeFile(j().absolutePath)
}
