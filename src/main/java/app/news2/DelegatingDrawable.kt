/*
 * Forwards drawing, alpha, color filter and opacity to a replaceable inner drawable. While
 * drawable is null, draw does nothing and getOpacity returns 0, which is PixelFormat.UNKNOWN.
 */
package app.news2

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable

@Suppress("deprecation")
class DelegatingDrawable : Drawable() {
    var drawable: Drawable? = null

    override fun draw(canvas: Canvas) {
        drawable?.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        drawable?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return drawable?.opacity ?: 0
    }
}
