/*
 * Turns a RootELKResponse into an ELKData.Root and passes it to the navigator, which loadRoot
 * casts to Photo. The root's Property, when present, is merged into the navigator's partner
 * property. An ObjectGroup job is then launched on the ServiceKey's secondary scope, and the load
 * is reported through onRootLoaded. The constructor sets repository, settings and pendingRequests,
 * but loadRoot reads only navigator.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

import sid.sdk.ui.models.root.ELKData;
import sid.sdk.ui.models.root.ELKRootTypes;
import sid.sdk.ui.models.root.Property;
import sid.sdk.ui.models.root.RootELKResponse;
import sid.sdk.ui.models.utils.RootELKResponseExtensionsKt;
import sid.sdk.ui.utils.extensions.PartnerPropertyExtensionKt;

public final class RootScreenLoader {

    public final Repository repository;
    public final SidContract settings;
    public final ServiceMarker navigator;
    public final ConcurrentHashMap pendingRequests;

    public RootScreenLoader(Repository repository, SidContract settings2, ServiceMarker navigator2) {
        this.repository = repository;
        this.settings = settings2;
        this.navigator = navigator2;
        this.pendingRequests = new ConcurrentHashMap();
    }

    /**
     * The navigator must be a Photo and its serviceKey a ServiceKey, and toUIRoot must return an
     * ELKData.Root; otherwise the casts throw ClassCastException before any state changes.
     */
    public static final void loadRoot(RootScreenLoader loader, String str, RootELKResponse rootELKResponse, ELKRootTypes type) {
        Object uiRoot = RootELKResponseExtensionsKt.toUIRoot(rootELKResponse, str, type);
        ELKData.Root root2 = (ELKData.Root) uiRoot;
        Object obj = root2.getProperty();
        if (obj != null) {
            Photo photo = (Photo) loader.navigator;
            photo.setPartnerProperty(PartnerPropertyExtensionKt.copyFromProperty(photo.getPartnerProperty(), (Property) obj));
        }
        // A null id becomes an empty string, so ObjectGroup and onRootLoaded always receive a
        // non-null key; toUIRoot above still gets the original, possibly null, value.
        if (str == null) {
            str = "";
        }
        ServiceMarker traversal2 = loader.navigator;
        String str3 = str;
        Photo scope4 = (Photo) traversal2;
        ServiceKey serviceKey = (ServiceKey) scope4.serviceKey;
        ObjectGroup traversal3 = new ObjectGroup(scope4, str3, root2, null);
        // Starts the job in the secondary scope with the default context and start mode
        Ua.f_2.e(serviceKey.getSecondaryScope(), null, traversal3, 3);
        // XOR with TRUE negates isFill, so a filled root reports true to the first check and false
        // here, and an unfilled root reports the reverse; the launched job is not awaited first.
        boolean notFilled = root2.isFill() ^ Boolean.TRUE;
        scope4.onRootLoaded(str3, notFilled);
    }
}
