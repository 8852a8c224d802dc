/*
 * Returns the SDK to a state with no BNPL selection. It disables the BNPL feature toggle and
 * resets the data store and session state. It then clears toggle state and the cached card,
 * partner and session data, and restores the default part index and the reset flags.
 */
package spay.sdk.internal;

import spay.sdk.SPayCache;
import spay.sdk.SPaySession;
import spay.sdk.domain.model.PayPartsStatus;
import spay.sdk.view.BnplButtonCompositeView;

public final class BnplResetController {
    public final FeaturesHandler featuresHandler;

    public final ToggleState cleanupHandler;
    public final SPayDataStore sdkController;
    public final SPayState sessionManager;

    public BnplResetController(SPayDataStore arg2, SPayState arg3, FeaturesHandler arg4, ToggleState arg5) {
        super();
        this.sdkController = arg2;
        this.sessionManager = arg3;
        this.featuresHandler = arg4;
        this.cleanupHandler = arg5;
    }

    public final void resetSession(boolean arg3) {
        // The BNPL toggle may be missing from the features map; a null lookup just skips the
        // dispatch.
        FeatureToggle feature0 = (FeatureToggle) this.featuresHandler.features.get(FeatureType.BNPL);
        if (feature0 != null) {
            feature0.dispatch(new FeatureAction.Bnpl.SetEnabled(false));
        }
        this.sdkController.resetBnplState();
        this.sessionManager.reset();
        // The map is read again and SetEnabled(false) is sent a second time after the data store
        // and state resets, so the last action the toggle gets in this reset is a disable.
        feature0 = (FeatureToggle) this.featuresHandler.features.get(FeatureType.BNPL);
        if (feature0 != null) {
            feature0.dispatch(new FeatureAction.Bnpl.SetEnabled(false));
        }
        this.cleanupHandler.clear();
        // The session instance is created under the cache lock before it is dropped below
        synchronized (SPayCache.Store.lock) {
            if (SPaySession.instance == null) {
                SPaySession.instance = new SPaySession();
            }
        }
        SPayCache.Store.activeCardFlowResult = null;
        SPayCache.Store.cardData = null;
        SPayCache.Store.partnerInfo = null;
        SPaySession.instance = null;
        this.sdkController.setSelectedPartIndex(0);
        this.sdkController.setBnplReset(true);
        BnplButtonCompositeView.payPartsAccepted = false;
        // Passing true also puts the pay-parts status back to BASE_PAY; false leaves the current
        // status as it was.
        if(arg3) {
            this.sdkController.setPayPartsStatus(PayPartsStatus.BASE_PAY);
        }

        J1.j_2.a = true;
    }
}
