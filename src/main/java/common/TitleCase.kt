package common

import app.common.buildCarTitle
import app.model.User

/** The client's full name from its parts, last, first and middle, as the contact's «ФИО» shows it. */
fun User.Name.toTitle(): String = buildCarTitle(this)
