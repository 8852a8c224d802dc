/*
 * Coil transformation that crops a bitmap to a centred circle whose diameter is the bitmap's
 * shorter side. An opaque circle is drawn first and the source is then drawn with SRC_IN, so only
 * source pixels inside the circle remain.
 */
package app.common

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.min

class CircleCropTransformation() : Transformation {

    override val cacheKey: String = javaClass.name

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {


        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        val minSize = min(input.width, input.height)

        val minSizeF = minSize.toFloat()
        val radius = minSizeF / 2.0f

        val output = Bitmap.createBitmap(minSize, minSize, input.config ?: Bitmap.Config.ARGB_8888)

        val canvas = Canvas(output)

        canvas.drawCircle(radius, radius, radius, paint)

        paint.flags = paint.flags or Paint.FILTER_BITMAP_FLAG
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // Centres the source on the square; for example, a 200x100 input gives radius 50, left -50
        // and top 0.
        val left = radius - input.width / 2.0f
        val top = radius - input.height / 2.0f
        canvas.drawBitmap(input, left, top, paint)
        return output
    }

    /**
     * The transformation takes no parameters, so all instances are equal and share one cache key.
     */
    override fun equals(other: Any?): Boolean {
        return other is CircleCropTransformation
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

}
