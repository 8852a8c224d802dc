package app.model

/**
 * The old API's NPS_new answer (type 1): the push's survey in data, as DraftStore.setFlag reads it; error says what
 * failed. The answer to the posted survey (type 2) is a plain ApiResponse.
 */
class SurveyResponse : ApiResponse() {
    val data: Nps? = null

    class Nps(val available: Boolean, val passed: Boolean, val questions: List<Question>, val gifts: List<Gift>)

    /** type: 1 one choice, 2 several, 3 free text (bounds in the first answer), 4 a 1-10 rating, 5 stars, 6 smiles. */
    class Question(val type: Int, val require: Boolean, val unique: Boolean, val text: String, val grade: Boolean,
                   val answers: List<Answer>?)

    class Answer(val text: String, val default: Boolean, val minLength: Int?, val maxLength: Int?, val smile: Int?)

    /** type: 1 bonuses, 2 rides, 3 the card's level; condition 2 marks a gift already given. */
    class Gift(val type: Int, val quantity: Int, val condition: Int)
}
