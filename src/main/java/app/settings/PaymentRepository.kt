package app.settings

/**
 * The app settings screen's state (AppSettingsViewModel's; its cards read some fields under other names, given
 * below, and the region and notification cards name the class [AppSettingsState]). [event] is dispatched by the
 * shared event handler (app.actions.ActionEventHandler, mode 1): Dismiss creates a PIN, Retry deletes it, Submit
 * changes it, Cancel binds the fingerprint, Restart restarts the app.
 */
data class PaymentRepository(
    val isLoading: Boolean = false,
    val error: Error? = null,
    val event: Event? = null,
    val biometricEnabled: Boolean? = null,
    val menuItems: List<MenuItem> = emptyList(),
    val region: String? = null,
    val cacheSize: String = "",
    val cacheCount: String = "",
    val cacheSizes: List<String> = emptyList(),
    val showAnimation: Boolean = false,
    val autoIcon: Boolean = false,
    val currentIconIndex: Int = -1,
    val icons: List<IconItem> = emptyList(),
    val notifications: List<Notification> = emptyList(),
) {
    /** The settings have loaded: the cards are drawn. */
    val isLoaded: Boolean get() = cacheSizes.isNotEmpty()
    val items: List<Notification> get() = notifications
    val usedCacheSize: String get() = cacheSize
    val maxCacheSize: String get() = cacheCount
    val maxCacheSizeOptions: List<String> get() = cacheSizes
    val autoIconChange: Boolean get() = autoIcon
    val appIcons: List<IconItem> get() = icons
    val selectedIconIndex: Int get() = currentIconIndex
    val biometryEnabled: Boolean? get() = biometricEnabled
    val securityItems: List<MenuItem> get() = menuItems

    /** A PIN entry of the security card. */
    data class MenuItem(val title: String, val isDestructive: Boolean = false, val action: Action = Action.UPDATE) {
        enum class Action { CREATE, UPDATE, DELETE }
    }

    data class IconItem(val icon: Int, val description: String) {
        val iconRes: Int get() = icon
        val title: String get() = description
    }

    data class Notification(val title: String, val isEnabled: Boolean)

    sealed interface Error {
        data class Thrown(val text: String) : Error
    }

    sealed interface Event {
        data object Dismiss : Event
        data object Retry : Event
        data object Submit : Event
        data object Cancel : Event
        data object Restart : Event
        data class ShowMessage(@JvmField val message: String) : Event
    }
}

/** The name the region and notification cards give the settings state. */
typealias AppSettingsState = PaymentRepository
