/*
 * Defines a closed set of singleton results for session ID handling, each carrying a fixed
 * user-facing Russian message, and the private constructor keeps the set to these six objects.
 */
package sid.sdk.session.utils

internal sealed class SessionIDAnswers private constructor(val message: String) {
    object IDIsNotValid : SessionIDAnswers("ID не соответствует необходимому содержанию")
    object IDIsTooShort : SessionIDAnswers("ID не может быть пустым")
    object IDIsTooLong : SessionIDAnswers("ID не соответствует максимальной длинне")

    object FeatureIsDisabledNow : SessionIDAnswers("Сейчас функция недоступна или выключена")

    object Started : SessionIDAnswers("ID успешно отправлен")
    object Stopped : SessionIDAnswers("ID успешно инвалидирован")
}
