/*
 * Loads the saved settings once in the background and copies them into the owning view model. An
 * error clears loading and sets the error, and an empty result changes nothing. On success it
 * first stores the preset ids and icon list on the view model, then writes one state update with
 * the region, the cache figures, the preset labels and the icon items.
 */
package app.settings

import kotlinx.coroutines.flow.update
import app.concurrency.BackgroundRunner
import app.common.RequestResult
import app.common.SizeFormatter
import core.AppIconType
import format.displayName
import ru.zennetix.R

/**
 * Created and run from the view model's init, and it writes into that view model's public fields
 * and flow.
 */
class LoadSettingsAction(private val viewModel: AppSettingsViewModel) {

    /**
     * Runs inside viewModelScope, so it is cancelled together with the view model.
     */
    suspend fun load() {
        when (val result = BackgroundRunner.execute {
            viewModel.profileRepository.loadSettings()
        }) {
            is RequestResult.EmptyResult -> {}
            is RequestResult.ErrorResult -> viewModel.uiState.update {
                it.copy(
                    isLoading = false,
                    error = PaymentRepository.Error.Thrown(result.text)
                )
            }

            is RequestResult.SuccessResult -> result.data.let { settings ->
                viewModel.timeslotIds = settings.timeslotIds
                // Both lists are stored before the update, so the labels and items built below
                // line up index for index with the lists the handlers later index.
                viewModel.dayTypes = settings.icons
                viewModel.uiState.update {
                    // Here cacheSizes[i] labels timeslotIds[i], so a chosen position maps straight
                    // back to an id. currentIconIndex becomes -1 when currentIcon is not in icons.
                    it.copy(
                        isLoading = false,
                        region = displayName(settings.region),
                        cacheSize = SizeFormatter.formatSize(settings.cache.size),
                        cacheCount = SizeFormatter.formatSize(settings.cache.count),
                        cacheSizes = viewModel.timeslotIds
                            .map { ms -> SizeFormatter.formatSize(ms) },
                        showAnimation = viewModel.showAnimation,
                        autoIcon = settings.autoIcon,
                        currentIconIndex = settings.icons.indexOf(settings.currentIcon),
                        icons = viewModel.dayTypes.map {
                            // This when must cover every AppIconType, so a new enum value does not
                            // compile until it is mapped here.
                            when (it) {
                                // Each branch pairs a drawable with a fixed label, and the i-th
                                // IconItem stands for dayTypes[i].
                                AppIconType.MAIN -> PaymentRepository.IconItem(
                                    icon = R.drawable.icon_default,
                                    description = "Основная"
                                )

                                AppIconType.BLUE -> PaymentRepository.IconItem(
                                    icon = R.drawable.icon_blue,
                                    description = "Синяя"
                                )

                                AppIconType.VALENTINE -> PaymentRepository.IconItem(
                                    icon = R.drawable.icon_valentine,
                                    description = "14 февраля"
                                )

                                AppIconType.FEBRUARY -> PaymentRepository.IconItem(
                                    icon = R.drawable.icon_february,
                                    description = "23 февраля"
                                )

                                AppIconType.MARCH -> PaymentRepository.IconItem(
                                    icon = R.drawable.icon_march,
                                    description = "8 марта"
                                )

                                AppIconType.MAY -> PaymentRepository.IconItem(
                                    icon = R.drawable.icon_may,
                                    description = "9 мая"
                                )

                                AppIconType.NY -> PaymentRepository.IconItem(
                                    icon = R.drawable.icon_ny,
                                    description = "Новогодняя"
                                )

                                // The last branch, which completes the exhaustive mapping.
                                AppIconType.CLASSIC -> PaymentRepository.IconItem(
                                    icon = R.drawable.icon_classic,
                                    description = "Классика"
                                )
                            }
                        },
                    )
                }
            }
        }
    }
}
