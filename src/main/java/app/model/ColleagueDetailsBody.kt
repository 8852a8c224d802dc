package app.model

import java.io.Serializable

/** The car an insurance document is for, handed to the insurance term screen. */
data class ColleagueDetailsBody(val vehicle: String, val vin: String, val gn: String) : Serializable
