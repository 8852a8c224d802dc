package app.profile.settings

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.common.EmployeeListRepository

/**
 * The view-model store owner of a destination: the back-stack entry itself, as the lambdas that hand a
 * `viewModelStoreOwner` to `viewModel(...)` give it (`ScreenStateFunction`; `storeOwner`/`fromEntry` elsewhere).
 */
fun EmployeeListRepository.screenStateOf(entry: NavBackStackEntry): ViewModelStoreOwner = entry
