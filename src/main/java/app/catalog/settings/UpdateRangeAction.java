/*
 * One-argument callback that moves one end of a range in the view model's settings. Kind 0 applies
 * the Integer to electricRange through CommonUtils.withMin, and any other kind applies it to
 * mileage through CommonUtils.withMax. Kind 0 is the counterpart to UpdateBoundAction kind 0,
 * which sets the other end of electricRange with withMax.
 */
package app.catalog.settings;

import app.domain.FilterState;
import app.domain.RangeField;
import app.util2.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateRangeAction implements Function1 {
    public final int kind;
    public final CatalogSettingsViewModel formState;

    public UpdateRangeAction(CatalogSettingsViewModel formState, int kind) {
        this.kind = kind;
        this.formState = formState;
    }

    @Override
    public final Object invoke(Object o) {
        if (kind == 0) {
            Integer value = (Integer) o;
            // Throws for a null Integer before settings is read.
            value.getClass();
            FilterState settings = formState.settings;
            RangeField<Integer> field = settings.electricRange;
            RangeField<Integer> updated = (field != null) ? CommonUtils.withMin(field, value) : null;
            formState.settings = FilterState.copy$default(settings, null, null, null, null, 0, 0, 0, 0,
                    null, null, null, null, null, null, null, updated, 0, null, 0, 0,
                    0, 0, 0, 0, 0, 33521663);
        }
        else {
            Integer value = (Integer) o;
            value.getClass();
            FilterState settings = formState.settings;
            RangeField<Integer> field = settings.mileage;
            // A null mileage range is passed on as null rather than given to the helper.
            RangeField<Integer> updated = (field != null) ? CommonUtils.withMax(field, value) : null;
            formState.settings = FilterState.copy$default(settings, null, null, null, null, 0, 0, 0, 0,
                    null, null, null, null, null, null, null, null, 0, updated,
                    0, 0, 0, 0, 0, 0, 0, 33423359);
        }
        return Unit.INSTANCE;
    }
}
