package app.domain

/** The rating the signed-in employee gave a colleague; [showDialog]: they rated them already, so the card asks before a new rating. */
data class RatingResult(val rating: Float, val showDialog: Boolean)
