/*
 * Draws a car registration plate and splits a plate string into its parts. CarNumberPlate shows
 * the prefix, number and postfix on one baseline, then a thin divider, then the model's region
 * above a country label and flag; parseCarNumber builds the CarNumberModel that the plate reads.
 * The divider takes its height from the plate's own measured height, which is kept in state.
 */
@file:JvmName("CarPlateKt")

package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.LazyDependencies
import app.style.AppColors
import app.style.TextStyles

@Composable
@JvmName("CarNumberPlate")
fun CarNumberPlate(
    modifier: Modifier = Modifier,
    model: CarNumberModel,
    region: String = "RUS",
    flag: String = "\uD83C\uDDF7\uD83C\uDDFA",
    color: Color = Color.White
) {
    // Measured plate height in px, used to size the vertical divider
    val height = remember { mutableIntStateOf(0) }
    // onSizeChanged writes the row's height into state, which recomposes the Spacer below; on the
    // first frame that height is still zero.
    Row(
        modifier = modifier
            .background(color, CarPlateShape)
            .border(1.dp, AppColors.default, CarPlateShape)
            .padding(horizontal = 9.dp)
            .onSizeChanged { height.intValue = it.height },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // alignByBaseline lines up the 16sp prefix and postfix with the 20sp number by their text
        // baselines.
        Row(modifier = Modifier.padding(vertical = 3.dp)) {
            Text(model.prefix, Modifier.alignByBaseline(), fontSize = 16.sp, style = TextStyles.heading)
            Text(
                model.number,
                Modifier.padding(horizontal = 5.dp).alignByBaseline(),
                fontSize = 20.sp,
                style = TextStyles.heading
            )
            Text(model.postfix, Modifier.alignByBaseline(), fontSize = 16.sp, style = TextStyles.heading)
        }
        // The stored pixel height is turned into dp with the current density, so 90px at density 3
        // gives a 30dp divider.
        Spacer(
            Modifier
                .padding(start = 8.dp)
                .background(AppColors.default, RectangleShape)
                .height(with(LocalDensity.current) { height.intValue.toDp() })
                .width(1.dp)
        )
        Column(
            modifier = Modifier.padding(start = 8.dp, top = 2.dp, bottom = 3.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // model.region is the code parsed from the plate; the region parameter below is a
            // separate label shown beside the flag.
            Text(model.region, fontSize = 20.sp, lineHeight = 23.sp, style = TextStyles.heading)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(region, fontSize = 10.sp, lineHeight = 12.sp, style = TextStyles.heading)
                Text(
                    flag,
                    Modifier.padding(start = 2.dp, bottom = 1.dp),
                    fontSize = 8.sp,
                    style = TextStyles.heading
                )
            }
        }
    }
}

/**
 * Splits the string with the shared LazyDependencies pattern and reads the pieces from the end, so
 * extra leading pieces are ignored: [A, 123, BC, 77] gives prefix A, number 123, postfix BC and
 * region 77. With exactly three pieces the prefix stays empty; with fewer pieces, or on any other
 * exception, the result is null.
 */
fun String.parseCarNumber(): CarNumberModel? {
    return try {
        val regex = LazyDependencies.firstDependency.value
        val parse = regex.split(this)
        var prefix = ""
        try {
            prefix = parse[parse.size - 4]
        } catch (_: Exception) {
        }
        val number = parse[parse.size - 3]
        val postfix = parse[parse.size - 2]
        val region = parse[parse.size - 1]
        CarNumberModel(prefix, number, postfix, region)
    } catch (_: Exception) {
        null
    }
}
