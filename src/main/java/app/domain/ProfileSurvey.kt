/*
 * Models a survey as an id, availability and passed flags, a question list and gift choices, and
 * the question objects carry mutable answer state filled in while answering. The question and
 * choice subclasses are plain classes, so equality on ProfileSurvey compares them by identity and
 * not by content.
 */
package app.domain

/**
 * returnFromDismissDialog is a constructor property, so it takes part in equals and copy; it
 * defaults to false.
 */
data class ProfileSurvey(val id: String, val available: Boolean, val passed: Boolean,
                         val items: List<SurveyQuestion>,
                         val gifts: List<Choice>,
                         var returnFromDismissDialog: Boolean = false) {

    /**
     * subtitle defaults to an empty string here. Only RatingQuestion forwards a caller subtitle
     * (default null), SelectQuestion keeps the empty default, and the other subclasses pass null.
     */
    sealed class SurveyQuestion(val id: Int, val required: Boolean, val multiple: Boolean,
                                  val title: String, val hasOther: Boolean,
                                  val subtitle: String? = "") {

        class RatingQuestion(id: Int, required: Boolean, multiple: Boolean, title: String,
                             hasOther: Boolean, subtitle: String? = null)
            : SurveyQuestion(id, required, multiple, title, hasOther, subtitle) {
            /**
             * Starts at 0 until an answer is set.
             */
            var rating = 0
        }

        class RangeQuestion(id: Int, required: Boolean, multiple: Boolean, title: String,
                            hasOther: Boolean, val min: Int, val max: Int)
            : SurveyQuestion(id, required, multiple, title, hasOther, null) {
            var hint = ""
        }

        class ChoiceQuestion(id: Int, required: Boolean, multiple: Boolean, title:
                             String, hasOther: Boolean, val items: List<Item>)
            : SurveyQuestion(id, required, multiple, title, hasOther, null) {

            data class Item(val text: String, val default: Boolean)

            /**
             * Holds at most one item, and null means nothing has been picked yet.
             */
            var selectedItem: Item? = null
        }

        class IdentifiedQuestion(id: Int, required: Boolean, multiple: Boolean, title:
                                 String, hasOther: Boolean, val items: List<Item>)
            : SurveyQuestion(id, required, multiple, title, hasOther, null) {

            data class Item(val text: String, val id: Int, val default: Boolean)

            var selectedItem: Item? = null
        }

        class SelectQuestion(id: Int, required: Boolean, multiple: Boolean, title:
                             String, hasOther: Boolean, val items: List<Item>)
            : SurveyQuestion(id, required, multiple, title, hasOther) {

            data class Item(val text: String, val default: Boolean)

            /**
             * Because this is a set, adding an Item that is equal by text and default a second
             * time keeps a single entry.
             */
            val selectedValues = mutableSetOf<Item>()
        }

        class ValueQuestion(id: Int, required: Boolean, multiple: Boolean, title:
                            String, hasOther: Boolean, val items: List<Item>)
            : SurveyQuestion(id, required, multiple, title, hasOther, null) {

            /**
             * Each row's value is mutable and starts at 0.
             */
            data class Item(val title: String, var value: Int = 0)
        }
    }

    sealed class Choice(val score: Int, val selected: Boolean) {
        class NoChoice(score: Int, selected: Boolean): Choice(score, selected) {
            companion object {
                /**
                 * A single shared empty choice with score 0 that is not selected.
                 */
                val EMPTY = NoChoice(0, false)
            }
        }
        class OtherChoice(score: Int, selected: Boolean): Choice(score, selected)
        class SingleChoice(score: Int, selected: Boolean): Choice(score, selected)
        class MultiChoice(score: Int, selected: Boolean): Choice(score, selected)
    }
}
