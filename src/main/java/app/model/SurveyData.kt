/*
 * Models a survey as an ordered list of questions plus an out flag, where each question holds its
 * answers as either free text or a number with optional text. Equality nests: SurveyData compares
 * its list, the list compares each Question, and each Question compares its answers list, so two
 * surveys are equal only when every level matches in order.
 */
package app.model

class SurveyData(
    private val questions: List<Question>,
    private val out: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurveyData) return false

        if (out != other.out) return false
        // List equality is element by element in order, so the same questions in a different order
        // make the surveys unequal.
        if (questions != other.questions) return false

        return true
    }

    override fun hashCode(): Int {
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false, so the seed is one of
        // those two values.
        var result = out.hashCode()
        result = 31 * result + questions.hashCode()
        return result
    }

    override fun toString(): String {
        return "SurveyData(" +
                "out=$out, " +
                "questions=$questions" +
                ")"
    }

    class Question(
        private val type: Int,
        private val text: String,
        private val unique: Boolean,
        private val grade: Boolean,
        private val answers: List<Answer>,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Question) return false

            if (type != other.type) return false
            if (text != other.text) return false
            if (unique != other.unique) return false
            if (grade != other.grade) return false
            if (answers != other.answers) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + unique.hashCode()
            result = 31 * result + grade.hashCode()
            result = 31 * result + answers.hashCode()
            return result
        }

        override fun toString(): String {
            return "Question(" +
                    "type=$type, " +
                    "text=$text, " +
                    "unique=$unique, " +
                    "grade=$grade, " +
                    "answers=$answers" +
                    ")"
        }
    }

    /**
     * Sealed, so TextAnswer and ValueAnswer are the only kinds; each defines its own equality, and
     * the two kinds never equal each other because each checks for its own type.
     */
    sealed class Answer {
        class TextAnswer(private val answer: String) : Answer() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TextAnswer) return false

                if (answer != other.answer) return false

                return true
            }

            override fun hashCode(): Int {
                return answer.hashCode()
            }

            override fun toString(): String {
                return "Text(answer=$answer)"
            }
        }

        class ValueAnswer(private val answer: Int, private val text: String?) : Answer() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ValueAnswer) return false

                if (answer != other.answer) return false
                if (text != other.text) return false

                return true
            }

            override fun hashCode(): Int {
                var result = answer.hashCode()
                // A null text counts as 0, so ValueAnswer(5, null) hashes to 31 * 5 + 0 = 155.
                result = 31 * result + (text?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Value(answer=$answer, text=$text)"
            }
        }
    }
}
