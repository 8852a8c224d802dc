/*
 * Bound function reference whose invoke casts the receiver to Context and passes it to
 * IntentUtils.dialSupport.
 */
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
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke() {
        // A receiver that is not a Context throws ClassCastException here.
        IntentUtils.dialSupport(boundReceiver as Context)
    }
}
