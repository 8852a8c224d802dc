package app.common

import androidx.compose.runtime.Composable

/**
 * Stand-in for the system's phone-number hint (Google Play services' sign-in hint, a device service): it offers no
 * number, so the client types it.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun PhoneConsentDialog(putPhone: (String) -> Unit) = Unit
