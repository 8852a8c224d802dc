package app.settings

import androidx.navigation.NavController
import ru.zennetix.ui.pincode.update.EnterPinCodeMode

/**
 * After the current PIN was confirmed (route [EnterPinCode]): a change goes on to setting the new PIN in its place;
 * binding the fingerprint is done by then, so the screen closes.
 */
fun NavController.navigateToPinCodeMode(mode: EnterPinCodeMode) {
    if (mode == EnterPinCodeMode.NORMAL) navigate(CreatePinCode) { popUpTo<EnterPinCode> { inclusive = true } }
    else popBackStack()
}
