/*
 * Shows a bottom sheet with every Region entry, drawing the store's current region in the accent
 * colour. A tap saves that region through RegionSelectionStore in a coroutine tied to this
 * composable. On success the sheet closes; on failure the error is logged and a toast is shown.
 */
package app.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import android.widget.Toast
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.domain.Region
import app.logging.Logger
import app.repository.RegionSelectionStore
import app.style.AppColors
import app.style.TextStyles
import app.ui3.AppBottomSheet
import app.util.displayName
import kotlinx.coroutines.launch

/**
 * The contacts' region sheet: the regions, the client's current one marked; a tap saves the choice on the server
 * (the shared [RegionSelectionStore], whose flow reloads the contacts) and closes the sheet once it is saved.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun RegionListBottomSheet(dismiss: () -> Unit, tabSelected: Int?, isFull: Boolean?) {
    // When no store is registered yet, one is created and registered, so later callers share it.
    val store = RegionSelectionStore.instance ?: RegionSelectionStore().also { RegionSelectionStore.instance = it }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    AppBottomSheet(onDismissRequest = dismiss) {
        BasicText("Выберите регион", Modifier.padding(20.dp), style = TextStyles.heading)
        Region.entries.forEach { region ->
            BasicText(
                region.displayName(),
                Modifier.fillMaxWidth().clickable {
                    // The scope belongs to the composition, so a pending save is cancelled if the
                    // sheet leaves the screen.
                    scope.launch {
                        // An exception from saveState becomes the failure branch, and the sheet
                        // stays open so another region can be tapped.
                        runCatching { store.saveState(region) }
                            .onSuccess { dismiss() }
                            .onFailure {
                                Logger.debug("region not saved: $it")
                                Toast.makeText(context, "Не удалось сохранить регион", Toast.LENGTH_SHORT).show()
                            }
                    }
                }.padding(horizontal = 20.dp, vertical = 15.dp),
                style = TextStyles.body.copy(color = if (region == store.stateFlow.value) AppColors.accent else AppColors.text),
            )
        }
    }
}
