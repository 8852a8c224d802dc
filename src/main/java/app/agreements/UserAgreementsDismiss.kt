/*
 * Wraps the sheet's dismiss callback as a no-argument function that packs the five consent flags
 * into a model when it is called.
 */
package app.agreements

import androidx.compose.runtime.MutableState

class UserAgreementsDismiss(
    val onDismissRequest: (UserAgreementsModel) -> Unit,
    val agreementState: MutableState<Boolean>,
    val privacyState: MutableState<Boolean>,
    val loyaltyState: MutableState<Boolean>,
    val operatePrivacyState: MutableState<Boolean>,
    val adsState: MutableState<Boolean>
) : () -> Unit  {
    override fun invoke() {
        // Flags are read on each call, so the model holds the latest toggles rather than the
        // values at construction.
        onDismissRequest(
            UserAgreementsModel(
                agreement = agreementState.value,
                privacy = privacyState.value,
                loyalty = loyaltyState.value,
                operatePrivacy = operatePrivacyState.value,
                ads = adsState.value
            )
        )
    }
}
