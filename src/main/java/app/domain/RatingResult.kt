package app.domain

/** The rating the signed-in employee gave a colleague; [showDialog]: they may rate them now. */
data class RatingResult(val rating: Float, val showDialog: Boolean)
