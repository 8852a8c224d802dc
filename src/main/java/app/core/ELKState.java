/*
 * Immutable value for the state of one ELK section: loading and error flags, whether any child
 * loaded, a layout mode and the ELKData to show. equals, hashCode and toString all cover the same
 * five fields, so two states built from equal parts compare equal and hash alike.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import sid.sdk.ui.models.root.ELKData;

public final class ELKState {
    /**
     * Starting state: loading, no error, no child loaded, a fresh layout mode, and an empty Spacer
     * as data until real content is set.
     */
    public static final ELKState DEFAULT = new ELKState(true, false, false, new ElkLayoutMode(), new ELKData.Spacer(0, 0, null, null, null, null, 63, null));
    public final boolean isLoading;
    public final boolean isError;
    public final boolean isAnyChildWasLoaded;
    public final ElkLayoutMode property;
    public final ELKData elkData;

    public ELKState(boolean isLoading, boolean isError, boolean isAnyChildWasLoaded, ElkLayoutMode elkLayoutMode, ELKData eLKData) {
        this.isLoading = isLoading;
        this.isError = isError;
        this.isAnyChildWasLoaded = isAnyChildWasLoaded;
        this.property = elkLayoutMode;
        this.elkData = eLKData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ELKState)) {
            return false;
        }
        ELKState eLKState = (ELKState) obj;
        if (this.isLoading != eLKState.isLoading || this.isError != eLKState.isError || this.isAnyChildWasLoaded != eLKState.isAnyChildWasLoaded || !Intrinsics.areEqual(this.property, eLKState.property) || !Intrinsics.areEqual(this.elkData, eLKState.elkData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the five fields in declaration order with multiplier 31, each boolean counting as
        // 1 or 0.
        return (((((((((this.isLoading ? 1 : 0) * 31) + (this.isError ? 1 : 0)) * 31) + (this.isAnyChildWasLoaded ? 1 : 0)) * 31) + this.property.hashCode()) * 31) + this.elkData.hashCode());
    }

    @Override
    public final String toString() {
        return "ELKState(isLoading=" + this.isLoading + ", isError=" + this.isError + ", isAnyChildWasLoaded=" + this.isAnyChildWasLoaded + ", property=" + this.property + ", elkData=" + this.elkData + ')';
    }
}
