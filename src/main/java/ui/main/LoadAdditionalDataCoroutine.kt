/*
 * Loads the main screen's secondary data, stores it in profile, and folds it into the UI state's
 * loading, error, unread-count and error-text fields, sending analytics events as the error
 * appears or clears.
 */
package ui.main

import ru.zennetix.base.Analytics
import app.common.RequestResult
import app.domain.SecondaryDataState
import kotlinx.coroutines.flow.update

internal suspend fun MainViewModel.loadAdditionalData(forceRefresh: Boolean) {
	// The fetch is handed to executeWithRetry with maxAttempts 3; an EmptyResult leaves the state,
	// including loading, unchanged.
	when (val result = executeWithRetry(maxAttempts = 3) {
		catalogRepository.mainSecondaryData(profile, forceRefresh)
	}) {
		is RequestResult.EmptyResult -> Unit
		is RequestResult.SuccessResult -> {
			profile = result.data
			uiStateFlow.update { state ->
				val isOnline = profile.loadMode is SecondaryDataState.LoadMode.Registered
				// A registered profile counts as failed if any of its six sections is null, so a
				// missing documentsInWork alone sets hasError.
				val hasError = if (isOnline) {
					profile.promotions == null
							|| profile.documentsToPay == null
							|| profile.servicePromotions == null
							|| profile.documentsInWork == null
							|| profile.upcomingTestDrive == null
							|| profile.unreadMessageCount == null
				} else {
					// Any other load mode checks only promotions.
					profile.promotions == null
				}

				// Compared with the previous state's flag, so the hide event fires only on the
				// step from error to no error.
				val errorCleared = state.hasError && !hasError
				if (errorCleared) {
					if (Analytics.instance == null) {
						Analytics.instance = Analytics()
					}
					val event = analytics.builder()
					event.add(MainEventTag.MAINERROR)
					event.add(MainEventTag.HIDE)
					Analytics.send(event.build())
				} else if (hasError) {
					if (Analytics.instance == null) {
						Analytics.instance = Analytics()
					}
					val event = analytics.builder()
					event.add(MainEventTag.MAINERROR)
					event.clear()
					// The error is tagged AGAIN when the previous load also had one, otherwise
					// FIRST.
					event.add(if (hadError) MainEventTag.AGAIN else MainEventTag.FIRST)
					Analytics.send(event.build())
				}
				// Set after the events so the next load can tell a first error from a repeat.
				hadError = hasError
				if (!hasError) noMessages = false

				// Счётчик показывается только для положительных значений
				val unreadCount = result.data.unreadMessageCount?.takeIf { it > 0 }?.toString()

				state.copy(
					loading = false,
					hasError = hasError,
					unreadCount = unreadCount,
					error = errorText(profile)
				)
			}
		}
		is RequestResult.ErrorResult -> {
			// A failed request ends loading and shows the error without touching profile.
			uiStateFlow.update { state ->
				state.copy(loading = false, hasError = true)
			}
		}
	}
}
