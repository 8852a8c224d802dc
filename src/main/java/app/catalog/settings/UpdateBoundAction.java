/*
 * One-argument callback that writes an Integer into the view model's settings. Kind 0 applies it
 * to electricRange through CommonUtils.withMax. Any other kind passes the unboxed int directly as
 * a plain int argument of the FilterState copy. ValidateBoundsHandler hands kind 0 to the labels
 * range-filter helper as its update callback.
 */
package app.catalog.settings;

import app.domain.FilterState;
import app.domain.RangeField;
import app.util2.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateBoundAction implements Function1 {
    public final int kind;
    public final CatalogSettingsViewModel formState;

    public UpdateBoundAction(CatalogSettingsViewModel formState, int kind) {
        this.kind = kind;
        this.formState = formState;
    }

    @Override
    public final Object invoke(Object obj) {
        if (kind == 0) {
            Integer value = (Integer) obj;
            // Throws on a null Integer before any settings are read.
            value.getClass();
            FilterState settings = formState.settings;
            RangeField<Integer> field = settings.electricRange;
            RangeField<Integer> updated = (field != null) ? CommonUtils.withMax(field, value) : null;
            formState.settings = FilterState.copy$default(settings, null, null, null, null, 0, 0, 0,
                    0, null, null, null, null, null, null, null, updated, 0, null, 0,
                    0, 0, 0, 0, 0, 0, 33521663);
        }
        else {
            // Unboxing throws on null in the same way.
            int value = (Integer) obj;
            FilterState settings = formState.settings;
            formState.settings = FilterState.copy$default(settings, null, null, null, null, 0, value, 0,
                    0, null, null, null, null, null, null, null, null, 0, null, 0,
                    0, 0, 0, 0, 0, 0, 33554399);
        }
        return Unit.INSTANCE;
    }
}
