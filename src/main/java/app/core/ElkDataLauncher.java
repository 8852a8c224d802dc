/*
 * Walks an ELKData tree depth-first. For each node it launches a DeleteElementDataJob and a
 * DeleteLinkCoroutine on the SDK's secondary scope, both keyed by the node's link. The link is the
 * node's load value, or its toString() when load is null.
 */
package app.core;

import java.util.Iterator;
import java.util.List;

import sid.sdk.ui.models.root.ELKData;

public final class ElkDataLauncher {
    public final ServiceMarker store;

    public ElkDataLauncher(ServiceMarker store) {
        this.store = store;
    }

    public final void handleData(ELKData data) {
        A9.o_2.g(data, "data");
        String lnk = data.getLoad();
        if (lnk == null) {
            lnk = data.toString();
        }
        // The store must be a ServiceMarkerImpl; any other ServiceMarker fails this cast with
        // ClassCastException.
        ServiceMarkerImpl $this$launch_u24default$iv = (ServiceMarkerImpl) this.store;
        A9.o_2.g(lnk, "link");
        CoroutineScopes it$iv = $this$launch_u24default$iv.scopes;
        Ua.f_2.e(((SdkScopes) it$iv).getSecondaryScope(), null, new DeleteElementDataJob($this$launch_u24default$iv, lnk, null), 3);
        String lnk2 = data.getLoad();
        if (lnk2 == null) {
            lnk2 = data.toString();
        }
        A9.o_2.g(lnk2, "link");
        Ua.f_2.e(((SdkScopes) it$iv).getSecondaryScope(), null, new DeleteLinkCoroutine($this$launch_u24default$iv, lnk2, null), 3);
        // Children are handled only after the parent's two jobs are launched. A deep tree nests
        // one call per level, and a null widget list ends the recursion.
        List<ELKData> children = data.getWidgets();
        if (children != null) {
            Iterator<ELKData> it = children.iterator();
            while (it.hasNext()) {
                ELKData child = it.next();
                handleData(child);
            }
        }
    }
}
