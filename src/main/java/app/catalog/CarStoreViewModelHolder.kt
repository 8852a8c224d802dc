package app.catalog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import app.actions.AnalyticsKey
import app.credit.CreditBottomSheetViewModel
import app.ui.actions.ActionHandler
import ru.zennetix.base.AnalyticsEvent

class CarStoreViewModelHolder {

    class CarStoreViewModelFactory : ViewModelProvider.Factory {
        /**
         * Always builds a CreditBottomSheetViewModel whatever modelClass asks for, with saved
         * state taken from extras and analytics tagged CARSTORE.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: J2.b_2): T {
            @Suppress("UNCHECKED_CAST")
            return CreditBottomSheetViewModel(
                extras.createSavedStateHandle(),
                NoCardViewModel(),
                ActionHandler(),
                AnalyticsEvent.AnalyticsEventBuilder(AnalyticsKey.CARSTORE),
            ) as T
        }
    }


    companion object {
        @JvmField
        val factory = CarStoreViewModelFactory()
    }


}
