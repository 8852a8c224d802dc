package app.profile

/**
 * Immutable screen snapshot. A null data, event or dialog means nothing is loaded or pending, so
 * change it with copy() instead of mutating it.
 */
data class ProfileUIState(
    val showBackButton: Boolean,
    val loading: Boolean,
    val data: Data?,
    val event: Event?,
    val dialog: Dialog?,
    val showFireworkAnimation: Boolean,
    val version: String
) {

    /**
     * Every field has a default, so Data() builds an empty profile. The counts are kept as text
     * and start at "0".
     */
    data class Data(

        val icon: String? = null,

        // имя пользователя
        val name: String = "",

        val date: String? = null,

        // доступно бонусов
        val bonusAvailable: String = "",

        // доступно бонусов завтра
        val bonusAvailableTomorrow: String? = null,

        val next: String? = null,

        val level: Level? = null,

        // Получить количество автомобилей пользователя
        val autoCount: String = "0",

        // Получить количество мотоциклов пользователя
        val motoCount: String = "0"

    ) {
        data class Level(
            val value: Int,
            val items: ArrayList<Any>
        )
    }

    /**
     * Sealed, so a when over Dialog must cover every case; adding a dialog breaks exhaustive when
     * expressions until they handle it.
     */
    sealed interface Dialog {

        data object AccessDeniedDialog: Dialog

        data object Logout: Dialog

        data class Error(
            val text: String
        ): Dialog

        data class Message(
            val text: String
        ): Dialog

        data class BonusCardLevels(
            val currentLevel: Int,
            val levels: ArrayList<Any>,
        ): Dialog

    }

    /**
     * Sealed like Dialog, so every new event must be handled wherever an exhaustive when consumes
     * events.
     */
    sealed interface Event {

        data class HandleLink(
            val link: String
        ): Event

        /**
         * moto defaults to false, so NavigateToVehicle() without an argument is the non-moto case.
         */
        data class NavigateToVehicle(
            val moto: Boolean = false
        ): Event

        object NavigateToBonusCard: Event

        object NavigateToFallback: Event

        data object NavigateBack: Event

        data object NavigateToLogin: Event

        data object NavigateToReport: Event

        data object NavigateToParking: Event

        object NavigateToOther: Event

        data object NavigateToLoginWarning: Event

        data object NavigateToProfileEditing: Event

        data object NavigateToBonusHistory: Event

        data object NavigateToBonusAdding: Event

        data object NavigateToInsuranceHistory: Event

        data object NavigateToDrivewayHistory: Event

        data object NavigateToServiceHistory: Event

        data object NavigateToProfileSettings: Event

    }

}
