/*
 * Supplies a shared ViewModelProvider.Factory for the store credit sheet. Each time the factory is
 * asked for a model, it builds a CreditBottomSheetViewModel with a SavedStateHandle taken from the
 * creation extras, a new GetCreditDataUseCaseImpl, an ActionHandler and an analytics builder keyed
 * to CARSTORE.
 */
package app.catalog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import app.analytics.AnalyticsKey
import androidx.lifecycle.viewmodel.CreationExtras
import app.credit.CreditBottomSheetViewModel
import app.ui.actions.ActionHandler
import ru.zennetix.base.AnalyticsEvent

class CarStoreViewModelHolder {

    class CarStoreViewModelFactory : ViewModelProvider.Factory {
        /**
         * modelClass is ignored and the result is an unchecked cast to T, so requesting any class
         * other than CreditBottomSheetViewModel fails with a ClassCastException where the value is
         * used.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            @Suppress("UNCHECKED_CAST")
            return CreditBottomSheetViewModel(
                extras.createSavedStateHandle(),
                GetCreditDataUseCaseImpl(),
                ActionHandler(),
                AnalyticsEvent.AnalyticsEventBuilder(AnalyticsKey.CARSTORE),
            ) as T
        }
    }


    companion object {
        /**
         * The one instance is exposed as a static field, so every caller shares the same factory
         * object.
         */
        @JvmField
        val factory = CarStoreViewModelFactory()
    }


}
