/*
 * Lays out a contact card from top to bottom: title, address, work time, an optional row of
 * building chips, a map and a route button. The shared state index picks which building's map
 * settings and polygon areas feed the map. It falls back to the model's own values when the index
 * is -1 or out of range. Measured line counts and chip-row height flow upward through callbacks,
 * and the limits and placeholder height come back down as parameters.
 */
package app.contact.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles
import androidx.compose.foundation.text.BasicText
import app.ui3.PolygonMap
import app.ui3.RouteButton
import app.ui3.SelectableChipRow
import ru.zennetix.R

@Composable
internal fun ColumnScope.ContactCardContent(
    model: ContactModel,
    onBuildingsHeightChanged: (Int) -> Unit,
    buildingsHeight: Int,
    isExpanded: Boolean,
    isEnabled: Boolean,
    onNavigationClick: (Int) -> Unit,
    addressMaxLines: Int,
    onAddressLineCountChanged: (Int) -> Unit,
    workTimeMaxLines: Int,
    onWorkTimeLineCountChanged: (Int) -> Unit,
    state: MutableIntState,
) {
    Column(Modifier) {
        BasicText(
            text = model.title,
            modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp),
            style = TextStyles.heading,
        )
        Row(Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp)) {
            Image(painter = painterResource(R.drawable.image_contact_card), contentDescription = "")
            // The reported count comes from the laid-out text, so it never exceeds
            // addressMaxLines. The lambda is remembered per callback, so it is recreated only when
            // the callback changes.
            BasicText(
                text = model.address,
                modifier = Modifier.padding(start = 10.dp),
                maxLines = addressMaxLines,
                // Reports how many lines the address takes
                onTextLayout = remember(onAddressLineCountChanged) {
                    { result: TextLayoutResult -> onAddressLineCountChanged(result.lineCount) }
                },
                style = TextStyles.body,
            )
        }
        Row(
            Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painter = painterResource(R.drawable.ic_contact_card), contentDescription = null)
            // Works the same way as the address text, using the work-time limit and callback.
            BasicText(
                text = model.workTime,
                modifier = Modifier.padding(start = 10.dp),
                maxLines = workTimeMaxLines,
                // Reports how many lines the work time takes
                onTextLayout = remember(onWorkTimeLineCountChanged) {
                    { result: TextLayoutResult -> onWorkTimeLineCountChanged(result.lineCount) }
                },
                style = TextStyles.body,
            )
        }
        model.buildings.let { buildings ->
            if (buildings.isNotEmpty()) {
                // Titles keep building order, so chip i stands for buildings[i]. The map lookup
                // and the route callback rely on that.
                val titles = buildings.map(ContactModel.Building::title)
                // onSizeChanged sits after the padding, so it reports the row's height in pixels
                // without the 5 dp above and below. The empty Box adds those 10 dp back. For
                // example, 100 px at density 2.5 gives 40 dp + 10 dp = 50 dp. Choosing a chip
                // writes its index into the shared state, which redraws the map.
                SelectableChipRow(
                    buttons = ArrayList(titles),
                    modifier = Modifier
                        .padding(vertical = 5.dp)
                        .onSizeChanged(
                            remember(onBuildingsHeightChanged) {
                                { size: IntSize -> onBuildingsHeightChanged(size.height) }
                            }
                        ),
                    currentIndex = 0,
                    onCheckedChanged = remember { { index: Int -> state.intValue = index } },
                )
            } else {
                // Keeps the same height as the building chips on other pages
                Box(Modifier.height(with(LocalDensity.current) { buildingsHeight.toDp() } + 10.dp))
            }
        }
        // The placeholder uses the same top padding and 1.44 aspect ratio as the map, so the card
        // height matches either way.
        if (isExpanded) {
            Box(
                Modifier
                    .padding(top = 10.dp)
                    .aspectRatio(1.44f)
                    .background(AppColors.placeholder, RectangleShape)
            )
        } else {
            // getOrNull returns null for -1 or an index past the end, and then the model's own
            // settings and area are used. When a building is found, its mapProperties is passed as
            // it is, even if null. Map gestures follow isEnabled.
            PolygonMap(
                modifier = Modifier.padding(top = 10.dp).aspectRatio(1.44f),
                mapProperties = model.buildings.getOrNull(state.intValue)
                    .let { if (it != null) it.mapProperties else model.mapProperties },
                polygonAreas = model.buildings.getOrNull(state.intValue)?.area ?: model.area,
                gesturesEnabled = isEnabled,
            )
        }
        // The lambda is keyed only on onNavigationClick. It reads state.intValue at click time, so
        // it sends the current selection, which is -1 if no chip was chosen.
        RouteButton.RouteButtonContent(
            modifier = Modifier.fillMaxWidth(),
            onClick = remember(onNavigationClick) { { onNavigationClick(state.intValue) } },
        )
    }
}
