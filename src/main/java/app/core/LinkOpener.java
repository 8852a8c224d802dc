/*
 * Turns a LinkInformation into a LinkModel and sends it on the link event channel. The open-in
 * type starts from the session's ssoDefaults, or from FraudMonDenyViewModel.DEFAULT when the
 * session has none. A recognised open-in value carried by the link replaces that type. openLink
 * reads only sessionManager and linkHandler; the other fields are just held.
 */
package app.core;

import app.notification.Intrinsics;
import sid.sdk.global.models.LinkInformation;

public final class LinkOpener {

    public final TokenLocalSource linkRepository;
    public final ModelSource configStore;
    public final Repository navigator;
    public final SessionController sessionManager;
    public final SettingsStore analyticsTracker;
    public final EventChannelHolder linkHandler;

    public LinkOpener(TokenLocalSource linkRepository, ModelSource configStore,
                      Repository navigator, SessionController sessionManager,
                      SettingsStore analyticsTracker, EventChannelHolder linkHandler) {
        this.linkRepository = linkRepository;
        this.configStore = configStore;
        this.navigator = navigator;
        this.sessionManager = sessionManager;
        this.analyticsTracker = analyticsTracker;
        this.linkHandler = linkHandler;
    }

    public final void openLink(LinkInformation info) {
        // The session state is read on every call, so a change to its defaults applies to the next
        // link.
        SsoDefaults ssoDefaults = this.sessionManager.currentState().ssoDefaults;
        ApiMarker window;
        if (ssoDefaults == null) {
            window = FraudMonDenyViewModel.DEFAULT;
        } else {
            window = AbstractSerialCoder.parseOpenInType(ssoDefaults.ssoOpenIn);
        }
        Intrinsics.checkNotNullParameter(window, "openInType");
        String link = info.getWebLink();
        String clientId = info.getClientId();
        Integer color = info.getPartnerColorInt();
        String o = info.getOpenIn();
        ApiMarker type = window;
        // An explicit open-in value from the link overrides the configured default
        if (o != null) {
            // If toOpenInType returns null, the session-derived default is kept.
            ApiMarker type2 = info.toOpenInType(o);
            if (type2 != null) {
                type = type2;
            }
        }
        // The model is sent through linkHandler cast to EventChannel, so a holder of another type
        // throws ClassCastException.
        LinkModel linkModel = new LinkModel(link, clientId, color, type);
        ((EventChannel) this.linkHandler).send(linkModel);
    }
}
