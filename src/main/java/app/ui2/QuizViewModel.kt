/*
 * Backs one page of a profile survey. It reads the page index and id from the saved-state handle,
 * and it starts a loading coroutine when created and again on retry. applyAnswer then turns the
 * page's question into screen state and puts the answer kept so far into the matching flow. The
 * input handlers, such as updateAnswerText, toggleSelectedAnswer and onTextChanged, write each
 * input back into that same question object and recompute canContinue by the rule applyAnswer
 * used. Screen events wait in uiState.event until refresh clears them.
 */
package app.ui2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.FormatUtils
import app.domain.ProfileSurvey
import app.domain.ProfileSurvey.SurveyQuestion
import app.domain.ProfileSurvey.SurveyQuestion.ChoiceQuestion
import app.domain.ProfileSurvey.SurveyQuestion.IdentifiedQuestion
import app.domain.ProfileSurvey.SurveyQuestion.RangeQuestion
import app.domain.ProfileSurvey.SurveyQuestion.RatingQuestion
import app.domain.ProfileSurvey.SurveyQuestion.SelectQuestion
import app.domain.ProfileSurvey.SurveyQuestion.ValueQuestion
import app.navhost.BaseViewModel
import app.repository.DraftStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import survey.model.ScaleModel
import survey.model.SmileModel
import survey.model.StarModel
import survey.model.SurveyUIState
import ru.zennetix.R

class QuizViewModel(handle: SavedStateHandle) : BaseViewModel() {
	lateinit var question: ProfileSurvey
	/**
	 * Reuses the process-wide DraftStore.instance and creates and stores one only when it is null,
	 * so later view models share the same store.
	 */
	val repository: DraftStore =
		DraftStore.instance ?: DraftStore().also { DraftStore.instance = it }
	/**
	 * Falls back to 0 when the handle has no "page" entry.
	 */
	val page: Int = handle["page"] ?: 0
	val questionId: String = handle["id"] ?: ""
	var questions: List<SurveyQuestion> = emptyList()
	val uiState: MutableStateFlow<SurveyUIState> =
		MutableStateFlow<SurveyUIState>(SurveyUIState.DEFAULT)
	val uiStateFlow: StateFlow<SurveyUIState> = uiState.asStateFlow()
	val answerText: MutableStateFlow<String> = MutableStateFlow("")
	val answerTextFlow: StateFlow<String> = answerText.asStateFlow()
	val selectedAnswers: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
	val selectedAnswersFlow: StateFlow<List<String>> = selectedAnswers.asStateFlow()
	val canContinue: MutableStateFlow<Boolean> = MutableStateFlow(false)
	val canContinueFlow: StateFlow<Boolean> = canContinue.asStateFlow()
	/**
	 * Stays null until a RangeQuestion page is shown, and each applyAnswer call for such a page
	 * replaces it with a new flow, so collectors must read it after applyAnswer.
	 */
	var textInput: MutableStateFlow<String>? = null
	val selectedIndex: MutableStateFlow<Int?> = MutableStateFlow(null)
	val selectedIndexFlow: StateFlow<Int?> = selectedIndex.asStateFlow()

	init {
		viewModelScope.launch { SurveyViewModelLoadCoroutine(this@QuizViewModel).run() }
	}

	fun applyAnswer(viewModel: QuizViewModel) {
		// Indexes directly, unlike current, so questions must already hold this page or the call
		// throws.
		val question = viewModel.questions[viewModel.page]
		when (question) {
			is SelectQuestion -> {
				val subtitle = if (question.hasOther) {
					"Ответ обязательный, можно несколько вариантов"
				} else {
					"Можно несколько вариантов"
				}
				viewModel.uiState.value = viewModel.uiState.value.copy(
					loading = false,
					title = question.title,
					subtitle = subtitle,
					multipleSelectionItems = question.items.map { it.text })
				viewModel.selectedAnswers.value = question.selectedValues.map { it.text }
				// With hasOther set, an answer is required, so an empty selection blocks
				// continuing; without it, continuing is always allowed.
				viewModel.canContinue.value = !(question.hasOther && viewModel.selectedAnswers.value.isEmpty())
			}
			is RatingQuestion -> {
				viewModel.uiState.value = viewModel.uiState.value.copy(
					loading = false,
					title = question.title,
					subtitle = "От 1 до 10, где 10 - наивысший балл",
					scaleModel = ScaleModel(showScaleComponent = true, page = question.rating - 1))
				viewModel.canContinue.value = true
			}
			is ChoiceQuestion -> {
				val subtitle = if (question.hasOther) {
					"Ответ обязательный, выберите один вариант"
				} else {
					"Выберите один вариант"
				}
				viewModel.uiState.value = viewModel.uiState.value.copy(
					loading = false,
					title = question.title,
					subtitle = subtitle,
					selectionItems = question.items.map { it.text })

				viewModel.answerText.value = question.selectedItem?.text ?: ""
				viewModel.canContinue.value = !(question.hasOther && question.selectedItem == null)
			}
			is IdentifiedQuestion -> {
				viewModel.uiState.value = viewModel.uiState.value.copy(
					loading = false,
					title = question.title,
					subtitle = question.subtitle,
					smileItems = question.items.map { item ->
						SmileModel(
							imageResource = when (item.id) {
								1 -> R.drawable.sad_01
								2 -> R.drawable.unhappy
								3 -> R.drawable.very_unhappy
								4 -> R.drawable.very_happy
								5 -> R.drawable.happy
								else -> R.drawable.meditation
							}, description = item.text
						)
					})
				// indexOfFirst gives -1 when nothing is selected or the selected item is not in
				// items, and that becomes null so no smile is highlighted.
				val type = question.items.indexOfFirst { it == question.selectedItem }
				viewModel.selectedIndex.value = if (type > -1) type else null
				viewModel.canContinue.value = !question.hasOther || question.selectedItem != null
			}
			is ValueQuestion -> {
				viewModel.uiState.value = viewModel.uiState.value.copy(
					loading = false,
					title = question.title,
					subtitle = question.subtitle,
					stars = question.items.map { item ->
						StarModel(
							title = item.title,
							value = mutableStateOf(item.value)
						)
					})
				// Any star still at 0 counts as unanswered, so values [3, 0] block continuing when
				// hasOther is set.
				viewModel.canContinue.value = !question.hasOther || question.items.firstOrNull { item ->
					item.value == 0 } == null
			}
			is RangeQuestion -> {
				val threshold = if (question.hasOther) {
					// The length hint is added only when an answer is required and a positive
					// minimum exists. For min 5 it reads ", не менее 5 символ", with the ending
					// chosen by FormatUtils.pluralize.
					if (question.min > 0) {
						val pluralize = "${question.min} символ" +
								FormatUtils.pluralize("а", question.min, "ов", "ов")
						", не менее ${pluralize}"
					} else {
						""
					}
				} else {
					""
				}
				val hintText = "Введите свой ответ в произвольной форме$threshold"
				viewModel.uiState.value = viewModel.uiState.value.copy(
					loading = false,
					title = question.title,
					subtitle = question.subtitle,
					textHint = hintText,
					minTextLength = question.min,
					maxTextLength = question.max
				)
				// Seeds the text flow with the text kept in question.hint, which onTextChanged
				// also writes.
				viewModel.textInput = MutableStateFlow(question.hint)
				// Reads minTextLength back from the state just set above, so this must stay after
				// that update.
				viewModel.canContinue.value = !question.hasOther || question.hint.length >= viewModel.uiStateFlow.value.minTextLength
			}
		}
	}

	override fun refresh() {
		// The screen has taken the event; the rest of the state stays as it was.
		uiState.update { it.copy(event = null) }
	}

	/** The loading coroutine's form: shows this page's question with its kept answer. */
	fun applyAnswer() = applyAnswer(this)

	/**
	 * Null while questions are not loaded or when page is past the end. Each input handler then
	 * returns without changing anything.
	 */
	private val current: SurveyQuestion? get() = questions.getOrNull(page)

	/** One choice: the answer is the item of that text. */
	fun updateAnswerText(text: String) {
		// Ignores the call unless this page holds a ChoiceQuestion. Text that matches no item
		// clears the selection, which blocks continuing when hasOther is set.
		val question = current as? ChoiceQuestion ?: return
		question.selectedItem = question.items.firstOrNull { it.text == text }
		answerText.value = text
		canContinue.value = !(question.hasOther && question.selectedItem == null)
	}

	/** Several choices: a tap adds the item of that text or takes it away. */
	fun toggleSelectedAnswer(text: String) {
		val question = current as? SelectQuestion ?: return
		val item = question.items.firstOrNull { it.text == text } ?: return
		// remove returns false when the item was not selected, and only then is it added, so two
		// taps on the same text cancel out.
		if (!question.selectedValues.remove(item)) question.selectedValues += item
		selectedAnswers.value = question.selectedValues.map { it.text }
		canContinue.value = !(question.hasOther && question.selectedValues.isEmpty())
	}

	/** Free text, cut at the question's maximum length. */
	fun onTextChanged(text: String) {
		val question = current as? RangeQuestion ?: return
		// A max of 0 or less means no cap. With max 200, a 250-character paste is kept as its
		// first 200 characters.
		question.hint = if (question.max > 0) text.take(question.max) else text
		textInput?.value = question.hint
		// Compares against the minimum that applyAnswer stored in uiState for this page.
		canContinue.value = !question.hasOther || question.hint.length >= uiState.value.minTextLength
	}

	fun onSmileSelected(index: Int) {
		val question = current as? IdentifiedQuestion ?: return
		// An index outside items leaves selectedItem null, so a required question still cannot
		// continue.
		question.selectedItem = question.items.getOrNull(index)
		selectedIndex.value = index
		canContinue.value = !question.hasOther || question.selectedItem != null
	}

	fun onStarValueChanged(index: Int, value: Int) {
		val question = current as? ValueQuestion ?: return
		// Writes the value both into the question item, which keeps the answer, and into the
		// star's Compose state, so the screen redraws without a new uiState.
		question.items.getOrNull(index)?.value = value
		uiState.value.stars.getOrNull(index)?.value?.value = value
		canContinue.value = !question.hasOther || question.items.none { it.value == 0 }
	}

	/** The 1-10 scale's page (0-based) is the rating less one. */
	fun onScaleValueChanged(page: Int) {
		(current as? RatingQuestion)?.rating = page + 1
	}

	/** «Следующий»: the next page, or after the last the reward. */
	fun onNextClick() = uiState.update { it.copy(event = SurveyUIState.SurveyEvent.CancelClick) }

	/** «Продолжить позже»: asks first; the answers so far stay in the draft. */
	fun onGoAwayClick() = uiState.update { it.copy(event = SurveyUIState.SurveyEvent.DismissClick) }

	/** The exit dialog's other button: stays on the page. */
	fun onExitDialogDismissed() = Unit

	/**
	 * Emits RetryClick, which stays in uiState until refresh clears it.
	 */
	fun onExitConfirmed() = uiState.update { it.copy(event = SurveyUIState.SurveyEvent.RetryClick) }

	fun retry() {
		// Starts a fresh loading coroutine with no cancellation of any earlier one, as at
		// creation.
		viewModelScope.launch { SurveyViewModelLoadCoroutine(this@QuizViewModel).run() }
	}

	fun clearError() = uiState.update { it.copy(error = false) }
}
