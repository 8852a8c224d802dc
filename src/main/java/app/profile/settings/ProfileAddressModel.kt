package app.profile.settings

/**
 * The defaults supply the icon and subtitle, so only the title is required.
 */
data class ProfileAddressModel(val iconResourceId: Int = 2131231225, val title: String, val subtitle: String = "фактический адрес") {
    constructor(title: String) : this(title = title, subtitle = "фактический адрес")
}
