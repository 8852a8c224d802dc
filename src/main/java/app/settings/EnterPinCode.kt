/*
 * A serializable value that holds an EnterPinCodeMode, which defaults to NORMAL; the fixed
 * SerialName keeps its serialized type name apart from this package.
 */
package app.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.zennetix.ui.pincode.update.EnterPinCodeMode

@Serializable
@SerialName("ru.zennetix.ui.profile.appsettings.EnterPinCode")
data class EnterPinCode(val mode: EnterPinCodeMode = EnterPinCodeMode.NORMAL)
