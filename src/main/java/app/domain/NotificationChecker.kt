package app.domain

import app.repository.DraftStore
import app.repository.SessionRepository

class NotificationChecker {
    /**
     * Creates and stores the shared store on first use, so later checkers reuse it.
     */
    private val settingsStore = DraftStore.instance
        ?: DraftStore().also { DraftStore.instance = it }
    private val profileRepository = SessionRepository.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")

    suspend fun checkNotifications(token: String): SurveyResult? {
        // A null survey from setFlag ends the check early and nothing is submitted.
        val survey = settingsStore.setFlag(token, false) ?: return null
        // flagged items must not be left without an answer
        check(
            survey.items.none { item ->
                item.hasOther && when (item) {
                    is ProfileSurvey.Item.MultipleChoice -> item.selectedOptions.isEmpty()
                    is ProfileSurvey.Item.Rating -> item.value <= 0
                    is ProfileSurvey.Item.SingleChoice -> item.selected == null
                    is ProfileSurvey.Item.DateChoice -> item.date == null
                    is ProfileSurvey.Item.Counters -> item.entries.none { it.count > 0 }
                    is ProfileSurvey.Item.Text -> item.text.isBlank()
                }
            }
        )

        // Takes the first unselected gift, or the first gift when returning from the dismiss
        // dialog; defaults to None.
        val gift = survey.gifts.find { !it.selected || survey.returnFromDismissDialog }
            ?: ProfileSurvey.Gift.None

        // Only a Level gift fetches the account; other gifts report level 0.
        val account = gift.takeIf { it is ProfileSurvey.Gift.Level }?.let {
            profileRepository.fetchAuthToken(preferCached = true)
        }

        // Submitted only after the check passes; a failed check throws IllegalStateException
        // first.
        settingsStore.submitField(token, survey)
        return SurveyResult(gift, account?.level ?: 0)
    }
}
