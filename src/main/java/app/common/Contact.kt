package app.common

/**
 * A person to save to the phone's contacts or share as a vCard. [phones] is the work number (an
 * extension after a comma is dialled after a pause), [icon] the photo as image bytes.
 */
data class Contact(
    val name: String,
    val org: String? = null,
    val title: String? = null,
    val mobile: String? = null,
    val phones: String? = null,
    val emails: String? = null,
    val urls: String? = null,
    val icon: ByteArray? = null,
) {
    constructor(name: String, phone: String?, icon: ByteArray?) : this(name, mobile = phone, icon = icon)
}
