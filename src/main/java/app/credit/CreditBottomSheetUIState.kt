/*
 * Immutable snapshot of the credit form that the view model replaces through copy on each change.
 * Each text field carries its own error string, the two normalized floats hold slider positions,
 * and each use flag decides whether its include flag is sent.
 */
package app.credit

data class CreditBottomSheetUIState(
    val loading: Boolean = false,
    val showData: Boolean = false,
    val firstPrice: String = "",
    val firstPriceError: String? = null,
    val percent: String = "",
    val percentError: String? = null,
    val minPrice: String = "",
    val maxPrice: String = "",
    val totalPrice: String = "",
    val firstPriceNormalizedValue: Float = 0.5F, // НЕ ТРОГАЙ ЕЕ
    val period: String = "",
    val periodError: String? = null,
    val minPeriod: String = "",
    val maxPeriod: String = "",
    val periodNormalizedValue: Float = 1F, // НЕ ТРОГАЙ ЕЕ
    val useKasko: Boolean = true,
    val includeKasko: Boolean = false,
    val useOsago: Boolean = true,
    val includeOsago: Boolean = false,
    val event: Event? = null,
    val dialog: Dialog? = null
) {

    /**
     * Set by the view model after a successful submit and set back to null by refresh.
     */
    sealed interface Event {
        data object NavigateNext : Event
    }

    sealed interface Dialog {
        data object Error : Dialog

        data class Message(
            val text: String
        ) : Dialog
    }
}
