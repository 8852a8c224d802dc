package app.survey

import android.content.Context
import app.common.IntentUtils
import app.notification.AdaptedReference

class SurveyCallPhoneRef(
        arity: Int,
        flags: Int,
        owner: Class<*>,
        boundReceiver: Any,
        name: String,
        signature: String
) : AdaptedReference(arity, flags, owner, boundReceiver, name, signature), () -> Unit {
    override fun invoke() {
        // The bound receiver must be a Context; it becomes the argument to callDefaultPhone.
        IntentUtils.callDefaultPhone(receiver as Context)
    }
}
