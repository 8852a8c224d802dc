package app.ui3

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

data class EmployeeModel
(val name: String, val job: String? = null, val icon: String? = null, val rate: Float? = null, val style: Style = Style.defaultStyle,) {
    data class Style(val imageSize: Dp, val nameFontSize: TextUnit, val innerVerticalPadding: Dp, val ltr: Boolean, val jobMaxLines: Int,) {
        /**
         * Fixes the name font size to 16.sp, left-to-right layout and
         * unlimited job lines. Only the image size and inner padding vary.
         */
        constructor(imageSize: Dp, innerVerticalPadding: Dp) : this(imageSize, 16.sp, innerVerticalPadding, true, Int.MAX_VALUE) {
        }
        companion object {
            /**
             * The default style has no inner vertical padding. The large style pads by 5 dp.
             */
            val defaultStyle = Style(38.dp, 0.dp)
            val largeStyle = Style(50.dp, 5.dp)
        }
    }
}
