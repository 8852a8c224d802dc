/*
 * Display model for an address row: an icon resource, a title, and a subtitle that defaults to a
 * fixed label.
 */
package app.profile.settings

import ru.zennetix.R

data class ProfileAddressModel(val iconResourceId: Int = R.drawable.ic_address, val title: String, val subtitle: String = "фактический адрес") {
    constructor(title: String) : this(title = title, subtitle = "фактический адрес")
}
