/*
 * Comparator whose behaviour depends on rawType, which is set together with the receiver at
 * construction, and the receiver must match the cast of its branch.
 */
package app.sorting;

import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem;

public final class KeyOrderComparator implements Comparator {
    public final int rawType;
    public final Object receiver;

    @Override
    public final int compare(Object obj, Object obj2) {
        // Type 0 treats the receiver as a two-argument function that returns a Number. Any other
        // type compares the values receiver.getIndex() gives for each item's key.
        switch (this.rawType) {
            case 0:
                Function2 function2 = (Function2) this.receiver;
                Intrinsics.checkNotNullParameter(function2, "$tmp0");
                // The function's Number result is truncated by intValue, so a result of 0.7 would
                // compare as equal.
                return ((Number) function2.invoke(obj, obj2)).intValue();
            default:
                // Items are ordered by the index their keys map to, so keys at indexes 2 and 5
                // give a negative result and put the first item earlier.
                return ComparisonsKt.compareValues(((LazyLayoutKeyIndexMap) this.receiver).getIndex(((LazyLayoutMeasuredItem) obj).getKey()), ((LazyLayoutKeyIndexMap) this.receiver).getIndex(((LazyLayoutMeasuredItem) obj2).getKey()));
        }
    }

    public KeyOrderComparator(Object obj, int i) {
        this.rawType = i;
        this.receiver = obj;
    }
}
