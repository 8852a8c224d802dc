/*
 * One-argument callback that receives a pair of SPaySdkConfig and KeyStore and picks the config
 * schema whose stand equals StandProvider.getStand(). It builds a PaymentFragment through
 * PaymentFragment.DialogState with that schema's resolved click-stream app id and URL. It then
 * reads the merchant app package from the activity's data store, turns it into an app name with
 * AppNameUtil, and stores that name on the fragment's analytics manager. The activity's
 * sPayDataContract and appNameUtil must be initialized before invoke runs.
 */
package spay.sdk.internal;

import java.security.KeyStore;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import spay.sdk.RedirectActivity;
import spay.sdk.data.dto.MerchantDataWithOrderId;
import spay.sdk.domain.model.response.SPaySdkConfig;
import stand.StandProvider;

public final class RedirectConfigLambda extends Lambda implements Function1 {
    public final RedirectActivity activity;

    public RedirectConfigLambda(RedirectActivity redirectActivity) {
        super(1);
        this.activity = redirectActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        SPaySdkConfig sPaySdkConfig = (SPaySdkConfig) pair.getFirst();
        KeyStore keyStore = (KeyStore) pair.getSecond();
        int i = RedirectActivity.requestCode;
        RedirectActivity redirectActivity = this.activity;
        String stand = StandProvider.getStand();
        // Linear search for the first schema whose stand equals the current stand; if none
        // matches, appIdSchema stays null.
        Iterator<SPaySdkConfig.Schema> it = sPaySdkConfig.getSchemas().iterator();
        SPaySdkConfig.Schema appIdSchema;
        while (true) {
            if (!it.hasNext()) {
                appIdSchema = null;
                break;
            }
            SPaySdkConfig.Schema next = it.next();
            if (Intrinsics.areEqual(next != null ? next.getStand() : null, stand)) {
                appIdSchema = next;
                break;
            }
        }
        String clickStreamAppId;
        String resolvedAppId;
        // A missing schema or a null click-stream app id leads to the empty-string fallback below;
        // otherwise the value goes through StringUtils.resolve.
        if (appIdSchema != null && (clickStreamAppId = appIdSchema.getClickStreamAppId()) != null) {
            resolvedAppId = StringUtils.resolve(clickStreamAppId);
        } else {
            resolvedAppId = null;
        }
        String appId = resolvedAppId == null ? "" : resolvedAppId;
        // The same predicate is run again for the URL, so it finds the same schema as long as
        // getSchemas returns the same list.
        Iterator<SPaySdkConfig.Schema> it2 = sPaySdkConfig.getSchemas().iterator();
        SPaySdkConfig.Schema urlSchema;
        while (true) {
            if (!it2.hasNext()) {
                urlSchema = null;
                break;
            }
            SPaySdkConfig.Schema next2 = it2.next();
            if (Intrinsics.areEqual(next2 != null ? next2.getStand() : null, stand)) {
                urlSchema = next2;
                break;
            }
        }
        String clickStreamUrl;
        String resolvedUrl;
        if (urlSchema != null && (clickStreamUrl = urlSchema.getClickStreamUrl()) != null) {
            resolvedUrl = StringUtils.resolve(clickStreamUrl);
        } else {
            resolvedUrl = null;
        }
        String url = resolvedUrl == null ? "" : resolvedUrl;
        // DialogState receives the activity and the two strings, either of which may be empty.
        // build() returns the fragment whose analytics manager is updated at the end.
        PaymentFragment paymentFragment = new PaymentFragment.DialogState(redirectActivity, appId, url).build();
        SPayDataStore sPayDataStore = redirectActivity.sPayDataContract;
        // sPayDataContract is a late-initialized property, so null here means it was never set and
        // the helper throws; the following throw null is never reached.
        if (sPayDataStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sPayDataContract");
            throw null;
        }
        MerchantDataWithOrderId merchantData = sPayDataStore.getMerchantData();
        String appPackage;
        // Missing merchant data or a null package falls back to an empty package. The
        // initialization check is repeated before that fallback.
        if (merchantData == null || (appPackage = merchantData.getAppPackage()) == null) {
            if (redirectActivity.sPayDataContract == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sPayDataContract");
                throw null;
            }
            appPackage = "";
        }
        AppNameUtil appNameUtil = redirectActivity.appNameUtil;
        if (appNameUtil == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appNameUtil");
            throw null;
        }
        // A null app name from AppNameUtil also becomes an empty string, so no null is written
        // below.
        String appName = appNameUtil.getAppName(appPackage);
        if (appName == null) {
            appName = "";
        }
        AnalyticsManager analyticsManager = paymentFragment.analyticsManager;
        // With no analytics manager on the fragment, the name is dropped without error; otherwise
        // it is written to the field named cachedDeviceId.
        if (analyticsManager != null) {
            analyticsManager.cachedDeviceId = appName;
        }
        return Unit.INSTANCE;
    }
}
