package app.catalog3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.analytics.AnalyticsKey
import app.credit.CreditBottomSheetViewModel
import app.tracking.TrackingRepository
import ru.zennetix.base.AnalyticsEventBuilder

/**
 * Provides the ViewModel factory used by the credit bottom sheet dialog.
 */
object MotoViewModels {
    val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            return CreditBottomSheetViewModel(
                extras.createSavedStateHandle(),
                GetCreditDataUseCaseImpl(),
                TrackingRepository(),
                AnalyticsEventBuilder(AnalyticsKey.MOTOSTORE)
            ) as T
        }
    }
}
