/*
 * Pairs a list of items with a list of delegate adapters and works out, lazily and for each
 * position, which adapter handles each item. The constructor sizes the index cache to the data and
 * fills it with -1. findAdapterIndex asks the adapters in list order, caches the first one that
 * accepts the position, and reuses that cached index on later calls. Equality and hash cover only
 * the adapters and data, never the cache.
 */
package spay.sdk.internal;

import java.util.Iterator;
import java.util.List;

import A9.Intrinsics;
import C1.BundleUtils;

public final class AdaptersState {

    public final List<Object> data;
    public final List<DelegateAdapter> adapters;
    // Adapter index per position; -1 means not resolved yet
    public final Integer[] indexCache;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AdaptersState)) {
                return false;
            }
            AdaptersState adaptersState = (AdaptersState) obj;
            if (!Intrinsics.areEqual(this.adapters, adaptersState.adapters) || !Intrinsics.areEqual(this.data, adaptersState.data)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is adapters*31 + data, built from the same two lists that equals compares.
        return this.data.hashCode() + (this.adapters.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return BundleUtils.appendAndClose(new StringBuilder("AdaptersState(adapters=").append(this.adapters).append(", data="), this.data, ')');
    }

    /**
     * The cache length equals data.size(), so valid positions run from 0 to size-1; any other
     * position throws ArrayIndexOutOfBoundsException in findAdapterIndex.
     */
    public AdaptersState(List<? extends DelegateAdapter> list, List<? extends Object> list2) {
        Intrinsics.checkNotNullParameter(list2, "data");
        this.adapters = (List<DelegateAdapter>) list;
        this.data = (List<Object>) list2;
        int size = list2.size();
        Integer[] numArr = new Integer[size];
        for (int i = 0; i < size; i++) {
            numArr[i] = -1;
        }
        this.indexCache = numArr;
    }

    /**
     * The first adapter in list order whose canHandle accepts the position wins. For example, with
     * adapters [A, B] where only B accepts position 3, the loop ends with 1 and stores it at
     * indexCache[3]. When no adapter accepts, nothing is cached, and an IllegalStateException
     * names the item's class and position.
     */
    public final int findAdapterIndex(int i) {
        Integer[] num = this.indexCache;
        Integer num2 = num[i];
        int intValue = num2.intValue();
        Integer found = null;
        if (intValue == -1) {
            num2 = null;
        }
        if (num2 == null) {
            Iterator<DelegateAdapter> it = this.adapters.iterator();
            int i2 = 0;
            List items;
            while (true) {
                boolean hasNext = it.hasNext();
                items = this.data;
                if (!hasNext) {
                    i2 = -1;
                    break;
                }
                if (it.next().canHandle(i, items)) {
                    break;
                }
                i2++;
            }
            Integer valueOf = i2;
            if (i2 == -1) {
                valueOf = null;
            }
            if (valueOf != null) {
                num[i] = valueOf.intValue();
                found = valueOf;
            }
            if (found == null) {
                throw new IllegalStateException(("Provide adapter for type " + String.valueOf(items.get(i).getClass())
                        + " at position: " + i).toString());
            }
            num2 = found;
        }
        return num2;
    }
}
