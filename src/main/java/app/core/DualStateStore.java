/*
 * Holds two BasicStore instances, one built from GsonUtils.DEFAULT and one from B4.e_2.a, and tags
 * both with StoreType.BASIC before keeping them.
 */
package app.core;

import app.holder.GsonUtils;

public final class DualStateStore implements SettingsSource {
    public final BasicStore basicState;
    public final BasicStore defaultState;

    public DualStateStore() {
        BasicStore basicStore = new BasicStore(GsonUtils.DEFAULT);
        // The chained assignment tags the first store and keeps the same value to tag the second
        // one.
        StoreType storeType = basicStore.storeType = StoreType.BASIC;
        this.basicState = basicStore;
        BasicStore basicStore2 = new BasicStore(B4.e_2.a);
        basicStore2.storeType = storeType;
        this.defaultState = basicStore2;
    }
}
