package app.domain

/** The sex a registration sends to the old API (cl_registration.php's sex parameter). */
enum class RegistrationType(val code: Int) {
    MALE(1),
    FEMALE(2),
}
