package app.credit

import android.content.Context
import app.common.IntentUtils

class OpenSettingsAction(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : A9.l_2(arity, flags, owner, receiver, name, signature), () -> Unit {

    override fun invoke() {
        // The bound receiver must be a Context, otherwise the cast throws.
        IntentUtils.dialSupport(b as Context)
    }
}
