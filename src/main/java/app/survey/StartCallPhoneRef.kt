/*
 * A callback that casts its stored receiver to Context and passes it to
 * IntentUtils.callDefaultPhone, ignoring the remaining constructor arguments.
 */
package app.survey

import android.content.Context
import app.common.IntentUtils

class StartCallPhoneRef(
        arity: Int,
        flags: Int,
        owner: Class<*>,
        private val boundReceiver: Any,
        name: String,
        signature: String
) : () -> Unit {
    override fun invoke() {
        IntentUtils.callDefaultPhone(boundReceiver as Context)
    }
}
