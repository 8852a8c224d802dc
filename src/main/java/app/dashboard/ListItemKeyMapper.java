/*
 * Provides two unrelated two-argument functions chosen by the selector. Selector 0 checks that
 * both arguments are non-null Integers and returns a new FractionalThreshold of 0. Any other
 * selector ignores the index and returns the key of the VehicleImagesState.Image given as the
 * second argument.
 */
package app.dashboard;

import app.photos.compose.VehicleImagesState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ListItemKeyMapper implements Function2 {
    public final int kind;

    public ListItemKeyMapper(int i10) {
        this.kind = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i10 = this.kind;
        Integer index = (Integer) obj;
        switch (i10) {
            case 0:
                // A null argument throws NullPointerException at getClass, even though the values
                // themselves are never used.
                index.getClass();
                ((Integer) obj2).getClass();
                return new androidx.compose.material.FractionalThreshold(0);
            default:
                index.intValue();
                // A null image fails the non-null check below rather than producing a null key.
                VehicleImagesState.Image image = (VehicleImagesState.Image) obj2;
                Intrinsics.checkNotNullParameter(image, "item");
                return image.getKey();
        }
    }
}
