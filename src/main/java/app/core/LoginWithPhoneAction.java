/*
 * Records a Click analytics event for the login dialog, starts phone login, then closes the
 * dialog. invoke gets the session dependencies through getValue on the dialog's
 * sessionDependencies, builds an App2AppDialogModel from the token state, session id, client name,
 * config label and source, and passes it to the storage's appTokenTrack before calling
 * loginWhitTelephone with the dialog's activity and the captured uri.
 */
package app.core;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import sid.sdk.global.analytics.models.AnalyticModels;
import sid.sdk.init.SID;

public final class LoginWithPhoneAction extends A9.q_2 implements z9.a_2 {
    public final LoginDialog dialog;
    public final String $source;
    public final Uri $uri;

    public LoginWithPhoneAction(LoginDialog dialog, String source, Uri uri) {
        super(0);
        this.dialog = dialog;
        this.$source = source;
        this.$uri = uri;
    }

    @Override
    public final Object invoke() {
        LoginDialog dialog = this.dialog;
        // The dependencies are fetched on each invoke through getValue, not kept in a field here.
        SessionDependencies dependencies = (SessionDependencies) ((m9.i_2) dialog.sessionDependencies).getValue();
        String source = this.$source;
        ElkRepository ssoStateManager = (ElkRepository) dependencies.ssoStateManager;
        String tokenState = ssoStateManager.getTokenState();
        String sessionId = AnalyticsContext.sessionId();
        ConfigHolder configHolder = dependencies.lazyConfigHolder;
        String clientName = ssoStateManager.clientName;
        AnalyticModels.App2AppDialogModel model = new AnalyticModels.App2AppDialogModel(null, null, "Click", clientName,
                configHolder.label, sessionId, "android_1.0.1", tokenState, source, null, 515, null);
        dependencies.storage.appTokenTrack(model);
        SID.Login login = SID.Login.INSTANCE;
        // requireActivity throws when the dialog is not attached to an activity, so invoke must
        // run while it is attached; tracking has already happened by then.
        FragmentActivity activity = dialog.requireActivity();
        A9.o_2.f(activity, "requireActivity(...)");
        login.loginWhitTelephone$SIDSDK_release(activity, this.$uri);
        // Dismissal comes last, after the activity has been obtained and login started.
        dialog.dismiss();
        return m9.E_2.a;
    }
}
