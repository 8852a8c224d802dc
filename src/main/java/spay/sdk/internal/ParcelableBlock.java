/*
 * Parcelable wrapper around a suspend block that is stored as s9.i_2. writeToParcel writes no data
 * and createFromParcel returns an instance with a null block, so a recreated instance carries no
 * block.
 */
package spay.sdk.internal;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.coroutines.Continuation;

public final class ParcelableBlock implements Parcelable
{
    public static final Parcelable.Creator<ParcelableBlock> CREATOR;
    public final s9.i_2 block;
    
    static {
        CREATOR = new BlockCreator();
    }
    
    public ParcelableBlock(final z9.l_2<? super Continuation<? super m9.E_2>, ? extends Object> function1) {
        // The cast throws ClassCastException if the function is not an s9.i_2. Null passes
        // through, which createFromParcel relies on.
        this.block = (s9.i_2)function1;
    }
    
    @Override
    public final int describeContents() {
        return 0;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        A9.o_2.g(parcel, "out");
    }
    
    public static final class BlockCreator implements Parcelable.Creator
    {
        @Override
        public final Object createFromParcel(final Parcel parcel) {
            A9.o_2.g(parcel, "parcel");
            return new ParcelableBlock(null);
        }
        
        @Override
        public final Object[] newArray(final int n) {
            return new ParcelableBlock[n];
        }
    }
}
