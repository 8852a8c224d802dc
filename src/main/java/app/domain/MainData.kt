/*
 * Snapshot of what the main screen shows. Every field except the profile is nullable and defaults
 * to null, and the profile defaults to Guest.
 */
package app.domain

import app.model.NextOrder
import app.model.PayOrder
import app.model.Promotion
import app.model.User

data class MainData(
    val notificationSettings: NotificationSettings? = null,
    val region: Region? = null,
    val profile: Profile = Profile.Guest,
    val unreadMessageCount: Int? = null,
    val promotions: List<Promotion>? = null,
    val servicePromotions: List<Promotion>? = null,
    val upcomingTestDrive: List<NextOrder>? = null,
    val upcomingService: List<NextOrder>? = null,
    val documentsInWork: List<NextOrder>? = null,
    val documentsToPay: List<PayOrder>? = null
) {
    /**
     * Null for a guest, so callers can read registered-only data without casting themselves.
     */
    val registeredProfile: Profile.Registered?
        get() = profile as? Profile.Registered

    /**
     * Guest carries no data; Registered holds user, bonus and level data, each optional.
     */
    sealed interface Profile {
        data object Guest : Profile

        data class Registered(
            val user: User? = null,
            val bonuses: Bonuses? = null,
            val levels: List<BonusLevel>? = null
        ) : Profile
    }
}
