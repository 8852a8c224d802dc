/*
 * Starts the sign-on flow for a link from an activity. launchSsoLink rejects an unusable web link
 * by sending LinkIsNotValid through the link event channel. Otherwise it shows a loading bottom
 * sheet, sets launchInProgress, and starts a request job on either the app-token path or the
 * partner path, chosen by whether the controller has an app token. The three view model fields are
 * built by g1.c_2.m in SYNCHRONIZED mode from provider objects and read through getValue.
 */
package app.core;

import android.webkit.URLUtil;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import sid.sdk.app_token.utils.events.AppTokenEventsInside;
import sid.sdk.global.models.LinkInformation;
import sid.sdk.ui.screens.view.sso.loading.LoadingSsoBottomSheetFragment;

public abstract class SsoLinkLauncher {
    public static final Object ssoViewModel$delegate;
    public static final Object tokenViewModel$delegate;
    public static final Object linkViewModel$delegate;
    /**
     * launchSsoLink only ever sets this to true; while it is true, every later call returns at
     * once.
     */
    public static boolean launchInProgress;

    static {
        m9.j_2 mode = m9.j_2.SYNCHRONIZED;
        ssoViewModel$delegate = g1.c_2.m(mode, SsoViewModelProvider.INSTANCE);
        tokenViewModel$delegate = g1.c_2.m(mode, TokenViewModelProvider.INSTANCE);
        linkViewModel$delegate = g1.c_2.m(mode, LinkViewModelProvider.INSTANCE);
    }

    public static void launchSsoLink(FragmentActivity currentActivity, LinkInformation linkInformation) {
        A9.o_2.g(currentActivity, "currentActivity");
        // A launch attempted while one is in progress is dropped without sending any event.
        if (launchInProgress) {
            return;
        }
        String webLink = linkInformation.getWebLink();
        A9.o_2.g(webLink, "stringUrl");
        // A link is rejected when Sa.q_2.a0 is true for it or URLUtil.isValidUrl returns false;
        // this happens before the flag is set, so a rejected link does not block later launches.
        if (Sa.q_2.a0(webLink) || !URLUtil.isValidUrl(webLink)) {
            EventChannelHolder value = (EventChannelHolder) ((m9.i_2) linkViewModel$delegate).getValue();
            AppTokenEventsInside.LinkIsNotValid valid = AppTokenEventsInside.LinkIsNotValid.INSTANCE;
            ((EventChannel) value).send(valid);
            return;
        }
        FragmentManager supportFragmentManager = currentActivity.getSupportFragmentManager();
        A9.o_2.f(supportFragmentManager, "getSupportFragmentManager(...)");
        LoadingSsoBottomSheetFragment fragment = new LoadingSsoBottomSheetFragment();
        // The flag is set before the sheet is shown and before a job starts, so a repeat call
        // during that time is ignored.
        launchInProgress = true;
        fragment.subscribeOnDetach(IoDispatcher.INSTANCE);
        fragment.show(supportFragmentManager, "AppTokenTAG");
        AppTokenController controller = (AppTokenController) ((m9.i_2) ssoViewModel$delegate).getValue();
        // With an app token, an AppTokenRequestJob with first argument true and the link is handed
        // to Ua.f_2.e with the app-token interactor's scope; without one, the partner branch runs.
        if (controller.hasAppToken()) {
            AppTokenInteractor appTokenInteractor = controller.appTokenInteractor;
            Ua.f_2.e(((ScopeProvider) appTokenInteractor.scopeProvider).scope(), null,
                    new AppTokenRequestJob(true, appTokenInteractor, linkInformation, null), 3);
        } else {
            // The partner branch calls D0.c_2.s with APP_TOKEN and goToPartnerSSO, then hands a
            // PartnerSsoRequestJob, whose onResult is built from the controller and link, to
            // Ua.f_2.e with the partner interactor's scope.
            D0.c_2.s(12, "APP_TOKEN", "goToPartnerSSO");
            A0.b1_2 onResult = new A0.b1_2(2, controller, linkInformation);
            PartnerSsoInteractor partnerSsoInteractor = controller.partnerSsoInteractor;
            Ua.f_2.e(((ScopeProvider) partnerSsoInteractor.scopeProvider).scope(), null,
                    new PartnerSsoRequestJob(partnerSsoInteractor, onResult, null), 3);
        }
    }
}
