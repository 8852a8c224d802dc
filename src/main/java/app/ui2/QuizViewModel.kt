package app.ui2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.FormatUtils
import app.domain.ProfileService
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

/**
 * Page state for one survey question. `page` and `id` come from the saved state handle and default
 * to 0 and an empty string.
 */
class QuizViewModel(handle: SavedStateHandle) : BaseViewModel() {
	private lateinit var survey: ProfileSurvey
	/**
	 * Reuses the shared DraftStore, or creates one and registers it on first use, so later view
	 * models get the same store.
	 */
	private val repository: ProfileService =
		DraftStore.instance ?: DraftStore().also { DraftStore.instance = it }
	val page: Int = handle["page"] ?: 0
	val questionId: String = handle["id"] ?: ""
	private var questions: List<SurveyQuestion> = emptyList()
	private val uiState: MutableStateFlow<SurveyUIState> =
		MutableStateFlow<SurveyUIState>(SurveyUIState.DEFAULT)
	val uiStateFlow: StateFlow<SurveyUIState> = uiState.asStateFlow()
	private val answerText: MutableStateFlow<String> = MutableStateFlow("")
	val answerTextFlow: StateFlow<String> = answerText.asStateFlow()
	private val selectedAnswers: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
	val selectedAnswersFlow: StateFlow<List<String>> = selectedAnswers.asStateFlow()
	private val canContinue: MutableStateFlow<Boolean> = MutableStateFlow(false)
	val canContinueFlow: StateFlow<Boolean> = canContinue.asStateFlow()
	lateinit var textAnswer: MutableStateFlow<String>
	private val selectedIndex: MutableStateFlow<Int?> = MutableStateFlow(null)
	val selectedIndexFlow: StateFlow<Int?> = selectedIndex.asStateFlow()

	init {
		// Loading starts at construction inside viewModelScope, so it is cancelled when the view
		// model is cleared.
		viewModelScope.launch(block = SurveyViewModelLoadCoroutine(this))
	}

	/**
	 * Reads the question at `page` of the given view model, so the questions must already be
	 * loaded and `page` must be in range, or the index throws.
	 */
	fun applyAnswer(viewModel: QuizViewModel) {
		val question = viewModel.questions[viewModel.page]
		when (question) {
			is SelectQuestion -> {
				val subtitle = if (question.hasOther) {
					"Ответ обязательный, можно несколько вариантов"
				} else {
					"Можно несколько вариантов"
				}
				viewModel.uiState.value = viewModel.uiState.value.copy(
					isLoading = false,
					title = question.title,
					subtitle = subtitle,
					multipleSelectionItems = question.items.map { it.text })
				viewModel.selectedAnswers.value = question.selectedValues.map { it.text }
				// Continuing is blocked only when hasOther is set and nothing is selected.
				viewModel.canContinue.value = !(question.hasOther && viewModel.selectedAnswers.value.isEmpty())
			}
			is RatingQuestion -> {
				// The rating is 1-based and the scale page is 0-based, so a rating of 7 shows page
				// 6.
				viewModel.uiState.value = viewModel.uiState.value.copy(
					isLoading = false,
					title = question.title,
					subtitle = "От 1 до 10, где 10 - наивысший балл",
					scale = ScaleModel(showScaleComponent = true, page = question.rating - 1))
				viewModel.canContinue.value = true
			}
			is ChoiceQuestion -> {
				val subtitle = if (question.hasOther) {
					"Ответ обязательный, выберите один вариант"
				} else {
					"Выберите один вариант"
				}
				viewModel.uiState.value = viewModel.uiState.value.copy(
					isLoading = false,
					title = question.title,
					subtitle = subtitle,
					selectionItems = question.items.map { it.text })

				viewModel.answerText.value = question.selectedItem?.text ?: ""
				viewModel.canContinue.value = !(question.hasOther && question.selectedItem == null)
			}
			is IdentifiedQuestion -> {
				viewModel.uiState.value = viewModel.uiState.value.copy(
					isLoading = false,
					title = question.title,
					subtitle = question.description,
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
				// indexOfFirst gives -1 when nothing is selected or the selection is not among the
				// items, and that maps to no index.
				val type = question.items.indexOfFirst { it == question.selectedItem }
				viewModel.selectedIndex.value = if (type > -1) type else null
				viewModel.canContinue.value = !question.hasOther || question.selectedItem != null
			}
			is ValueQuestion -> {
				viewModel.uiState.value = viewModel.uiState.value.copy(
					isLoading = false,
					title = question.title,
					subtitle = question.description,
					starItems = question.items.map { item ->
						StarModel(
							title = item.title,
							value = mutableStateOf(item.value)
						)
					})
				// With hasOther set, every item needs a nonzero value before the user can
				// continue.
				viewModel.canContinue.value = !question.hasOther || question.items.firstOrNull { item ->
					item.value == 0 } == null
			}
			is RangeQuestion -> {
				// The minimum-length suffix is added only when hasOther is set and min is
				// positive.
				val threshold = if (question.hasOther) {
					if (question.min > 0) {
						val pluralize = "${question.min} символ" +
								FormatUtils.pluralize(singular = "а", few = "ов", many = "ов", value = question.min)
						", не менее ${pluralize}"
					} else {
						""
					}
				} else {
					""
				}
				val hintText = "Введите свой ответ в произвольной форме$threshold"
				viewModel.uiState.value = viewModel.uiState.value.copy(
					isLoading = false,
					title = question.title,
					subtitle = question.description,
					textHint = hintText,
					minTextLength = question.min,
					maxTextLength = question.max
				)
				// textAnswer is assigned only on this branch. Reading it before a RangeQuestion
				// has been applied throws UninitializedPropertyAccessException.
				viewModel.textAnswer = MutableStateFlow(question.hint)
				// This reads the minTextLength written just above, so it must stay after that
				// state update.
				viewModel.canContinue.value = !question.hasOther || question.hint.length >= viewModel.uiStateFlow.value.minTextLength
			}
		}
	}

	override fun refresh() {
		// Clears only the error and leaves the rest of the state as it was.
		uiState.update { it.copy(error = null) }
	}
}
