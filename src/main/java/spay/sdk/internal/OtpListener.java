/*
 * Receives OtpReceiver callbacks for an OtpActivity. A non-null intent is launched for a result,
 * and failures are ignored.
 */
package spay.sdk.internal;

import android.content.Intent;

import spay.sdk.utils.receiver.OtpReceiver;

public final class OtpListener implements OtpReceiver.Callback {
    public final OtpActivity activity;

    public OtpListener(final OtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onIntentReceived(final Intent intent) {
        if (intent != null) {
            // The result comes back to the activity's onActivityResult tagged with request code
            // 200, so its handling there must check that code.
            this.activity.startActivityForResult(intent, 200);
        }
    }
}
