package ru.zennetix.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A vehicle's registration plate: the number in black on a white plate with a black rim. A car's plate is one line;
 * a motorcycle's puts the region under the number. An empty number leaves the plate hidden.
 */
class GovSignWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        setTextColor(Color.BLACK)
        typeface = Typeface.MONOSPACE
        gravity = Gravity.CENTER
        setPadding(16, 4, 16, 4)
        background = GradientDrawable().apply {
            setColor(Color.WHITE)
            setStroke(3, Color.BLACK)
            cornerRadius = 8f
        }
    }

    /** Shows [number] ("А123ВС78"), as a car's plate when [isCar], else as a motorcycle's. */
    fun setSign(number: String?, isCar: Boolean) {
        val plate = number.orEmpty().replace(" ", "")
        visibility = if (plate.isEmpty()) GONE else VISIBLE
        val region = Regex("(\\d{2,3})$").find(plate.drop(4))?.value.orEmpty()
        val main = plate.dropLast(region.length)
        text = if (region.isEmpty()) main else if (isCar) "$main $region" else "$main\n$region"
    }

    fun setNumber(number: String?, isCar: Boolean) = setSign(number, isCar)

    fun showNumber(number: String?, isCar: Boolean) = setSign(number, isCar)
}
