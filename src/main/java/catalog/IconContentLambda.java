/*
 * Calls CatalogItemHeader.renderItemHeader with the stored model and modifier, the Composer, a
 * changed value and index. The changed value is derived from changedFlags supplied at
 * construction, not from a fixed constant.
 */
package catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContentLambda implements Function2 {
    public final CatalogBannerModel layout;
    public final Modifier modifier;
    public final int changedFlags;
    public final int index;

    public IconContentLambda(CatalogBannerModel layout, Modifier modifier, int changedFlags, int index) {
        this.layout = layout;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // OR with 1 always sets the lowest bit. For example, changedFlags 6 becomes 7, and 7 stays
        // 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Modifier modifier = this.modifier;
        int index = this.index;
        CatalogItemHeader.renderItemHeader(this.layout, modifier, composer, changed, index);
        return Unit.INSTANCE;
    }
}
