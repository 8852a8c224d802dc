package app.contact.ui

import androidx.annotation.DrawableRes
import ru.zennetix.R

/**
 * A group of the dealer's contact data on the contacts page: its entries (a value and what it is for), the group's
 * icon and label, and [title], the scheme a tapped entry opens with ("tel:" unless given).
 */
data class ContactInfo(
    val entries: List<ContactEntry>,
    @DrawableRes val icon: Int = R.drawable.ic_contact_phone,
    val label: String = "Телефон",
    val title: String = "tel:",
) {
    data class ContactEntry(val value: String, val description: String)
}
