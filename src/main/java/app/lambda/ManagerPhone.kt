package app.lambda

import app.model.Manager

/** The manager as the manager-message call (Message_new type 4, its "manager") names them: their uid. */
fun Manager.toPhone(): String = id.orEmpty()
