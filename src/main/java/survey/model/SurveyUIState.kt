/*
 * Immutable state of the survey screen: loading and error flags, texts, single and multiple choice
 * options, free-text limits, and scale, star and smile inputs, plus an optional event. DEFAULT is
 * the starting value.
 */
package survey.model

data class SurveyUIState(
    val loading: Boolean,
    val error: Boolean,
    val title: String,
    val subtitle: String?,
    val selectionItems: List<String>,
    val multipleSelectionItems: List<String>,
    val textHint: String,
    val minTextLength: Int,
    val maxTextLength: Int,
    val scaleModel: ScaleModel,
    val stars: List<StarModel>,
    val smileItems: List<SmileModel>,
    val event: SurveyEvent?,
) {
    /**
     * This is a plain interface, not a sealed one, so a when over events needs an else branch.
     */
    interface SurveyEvent {
        object SubmitClick : SurveyEvent
        object CancelClick : SurveyEvent
        object RetryClick : SurveyEvent
        object DismissClick : SurveyEvent
    }

    companion object {
        /**
         * Starts loading, with empty lists, both text-length limits at zero and a fixed Russian
         * free-form hint.
         */
        val DEFAULT = SurveyUIState(
            loading = true,
            error = false,
            title = "",
            subtitle = null,
            selectionItems = listOf(),
            multipleSelectionItems = listOf(),
            textHint = "Введите свой ответ в произвольной форме",
            minTextLength = 0,
            maxTextLength = 0,
            scaleModel = ScaleModel.DEFAULT,
            stars = listOf(),
            smileItems = listOf(),
            event = null,
        )
    }
}
