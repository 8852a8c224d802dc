/*
 * Fetches the brands for the ids handed back by the brand list and writes them into the form. On
 * success the view model's marks take the full brand objects, the state takes their names and a
 * fresh isEnabled, and an analytics event lists the ids. On empty or error only isLoading is
 * cleared, so the earlier brands stay.
 */
package app.contact

import app.common.RequestResult
import kotlinx.coroutines.flow.update
import ru.zennetix.base.Analytics

// Loads the brands for the comma-separated ids and puts their names into the form.
suspend fun ServiceForLLCViewModel.reloadCoroutine(selected: String) {
    val result = withRetry(3) {
        // split keeps empty parts: "3,7" gives the ids 3 and 7, while "" gives one empty id.
        repository.filterByIds(*selected.split(",").toTypedArray())
    }

    when (result) {
        is RequestResult.EmptyResult -> {
            stateHolder.update { copy(isLoading = false) }
        }

        is RequestResult.ErrorResult -> {
            stateHolder.update { copy(isLoading = false) }
        }

        is RequestResult.SuccessResult -> {
            stateHolder.update {
                this@reloadCoroutine.marks = result.data
                val names = result.data.map { it.name }

                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                Analytics.send(
                    analyticsBuilder.fork().apply {
                        add(EmployeeParkingEffect)
                        add(SelectedBrandIds(result.data.map { it.id }))
                    }.create()
                )
                // The new names are passed to isFormValid, because state.value still holds the old
                // brand list while this copy is built.
                copy(
                    isLoading = false,
                    organizationBrand = names,
                    isEnabled = isFormValid(organizationBrand = names)
                )
            }
        }
    }
}
