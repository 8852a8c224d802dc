package app.core2;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.Serializable;
import java.util.HashSet;

/**
 * Reads the SIM subscriber ID from the TelephonyManager for the SIM_ID field, declares
 * READ_PHONE_STATE as its required permission, and exposes its context through getContext. A
 * missing manager or a null ID is raised as DataUnavailableException instead of returning null.
 */
public final class SimSubscriberProbe extends InfoProvider implements CardSectionHeader, PermissionRequester {

    public final Context context;
    public final TelephonyManager telephonyManager;

    public SimSubscriberProbe(Context context, TelephonyManager telephonyManager) {
        super(fields.FieldKey.SIM_ID);
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final HashSet requiredPermissions() {
        // The set holds a single AnalyticsEvent2 constant, READ_PHONE_STATE, built through
        // CollectionUtils.
        return CollectionUtils.newHashSet(new AnalyticsEvent2[]{AnalyticsEvent2.READ_PHONE_STATE});
    }

    @Override
    public final Serializable fetchValue() throws ProviderException {
        TelephonyManager tm = this.telephonyManager;
        String subscriberId = "";
        // A null manager throws before any lookup is attempted.
        if (tm == null) {
            String message = "";
            throw new DataUnavailableException(message);
        }
        else {
            subscriberId = this.telephonyManager.getSubscriberId();
            if (subscriberId == null) {
                // A null ID is reported with an explicit message, so this case can be told apart
                // from a missing manager.
                throw new DataUnavailableException("subscriberId == null");
            }
            return subscriberId;
        }
    }
}
