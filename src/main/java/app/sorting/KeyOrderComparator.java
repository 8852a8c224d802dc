package app.sorting;

import androidx.compose.foundation.lazy.layout.b_2;

import app.core2.CoreUtils;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

import o0.L_2;

public final class KeyOrderComparator implements Comparator {
    public final int rawType;
    public final Object receiver;

    @Override
    public final int compare(Object obj, Object obj2) {
        // Type 0 treats the receiver as a two-argument function that returns a Number. Any other
        // type compares the values receiver.c() gives for each item's key.
        switch (this.rawType) {
            case 0:
                CarCatalogViewModel function2 = (CarCatalogViewModel) this.receiver;
                Intrinsics.checkNotNullParameter(function2, "$tmp0");
                return ((Number) function2.invoke(obj, obj2)).intValue();
            default:
                return CoreUtils.compareNullable(((b_2) this.receiver).c(((L_2) obj).getKey()), ((b_2) this.receiver).c(((L_2) obj2).getKey()));
        }
    }

    public KeyOrderComparator(Object obj, int i) {
        this.rawType = i;
        this.receiver = obj;
    }
}
