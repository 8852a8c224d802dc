package app.domain

/**
 * The two authorisation states RequestPromotionUseCase checks (SMS_CONFIRMED / SIGNED): the
 * AuthStatus values that ProfileReader checks by their ordinals 3 and 4.
 */
object AuthStatusLevels {
    val SMS_CONFIRMED: AuthStatus get() = AuthStatus.entries[3]
    val SIGNED: AuthStatus get() = AuthStatus.entries[4]
}
