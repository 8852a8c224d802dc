/*
 * Finishes the survey stored under a token. It loads the survey, checks that every flagged
 * question has an answer and picks a gift. It fetches an account level only for a multi-choice
 * gift, then writes the survey back. Construction throws unless SessionRepository.instance is
 * already set.
 */
package app.domain

import app.repository.DraftStore
import app.repository.SessionRepository

class NotificationChecker {
    /**
     * Reuses the shared store, creating and registering one if none exists yet.
     */
    private val settingsStore = DraftStore.instance
        ?: DraftStore().also { DraftStore.instance = it }
    private val profileRepository = SessionRepository.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")

    suspend fun checkNotifications(token: String): SurveyResult? {
        // A null from setFlag ends the check with null; an unanswered flagged question then throws
        // IllegalStateException from check.
        val survey = settingsStore.setFlag(token, false) ?: return null
        // flagged items must not be left without an answer
        check(
            survey.items.none { item ->
                item.hasOther && when (item) {
                    is ProfileSurvey.SurveyQuestion.SelectQuestion -> item.selectedValues.isEmpty()
                    is ProfileSurvey.SurveyQuestion.RatingQuestion -> item.rating <= 0
                    is ProfileSurvey.SurveyQuestion.ChoiceQuestion -> item.selectedItem == null
                    is ProfileSurvey.SurveyQuestion.IdentifiedQuestion -> item.selectedItem == null
                    is ProfileSurvey.SurveyQuestion.ValueQuestion -> item.items.none { it.value > 0 }
                    is ProfileSurvey.SurveyQuestion.RangeQuestion -> item.hint.isBlank()
                }
            }
        )

        // Picks the first gift that is not selected, or the first gift of all once the dismiss
        // dialog has returned; NoChoice.EMPTY if none matches.
        val gift = survey.gifts.find { !it.selected || survey.returnFromDismissDialog }
            ?: ProfileSurvey.Choice.NoChoice.EMPTY

        // Only a MultiChoice gift triggers the token fetch; any other gift leaves account null, so
        // the level becomes 0.
        val account = gift.takeIf { it is ProfileSurvey.Choice.MultiChoice }?.let {
            profileRepository.fetchAuthToken(useCache = true)
        }

        settingsStore.submitField(token, survey)
        return SurveyResult(gift, account?.level ?: 0)
    }
}
