/*
 * Each function opens one fixed PDF of the app's legal documents through `IntentUtils.openUrl`.
 * They keep no state and can be called in any order.
 */
package app.agreements

import android.content.Context
import app.common.IntentUtils

/* The documents the agreements sheet links to (UserAgreements), opened in the browser. */

fun showUserAgreement(context: Context) = IntentUtils.openUrl(context, "https://docs.example/lic_text/user_agreement.pdf")

fun showPrivacyPolicy(context: Context) = IntentUtils.openUrl(context, "https://docs.example/lic_text/privacy_policy.pdf")

fun showLoyaltyProgram(context: Context) = IntentUtils.openUrl(context, "https://docs.example/lic_text/loyality.pdf")

fun showPersonalDataConsent(context: Context) = IntentUtils.openUrl(context, "https://docs.example/lic_text/personal_data.pdf")
