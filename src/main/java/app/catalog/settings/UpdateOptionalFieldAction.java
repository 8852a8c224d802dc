/*
 * One-argument callback that applies an Integer to a range in the view model's settings through
 * CommonUtils.withMin: kind 0 to battery and any other kind to volume. Both branches null-check
 * the Integer first and read settings at call time. They then replace the settings with a
 * FilterState copy carrying the updated range.
 */
package app.catalog.settings;

import app.domain.FilterState;
import app.domain.RangeField;
import app.util2.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateOptionalFieldAction implements Function1 {
    public final int kind;
    public final CatalogSettingsViewModel formState;

    public UpdateOptionalFieldAction(CatalogSettingsViewModel formState, int kind) {
        this.kind = kind;
        this.formState = formState;
    }

    @Override
    public final Object invoke(Object o) {
        if (kind == 0) {
            Integer value = (Integer) o;
            // Throws for a null Integer before settings is touched, so a failed call leaves the
            // form as it was.
            value.getClass();
            FilterState settings = formState.settings;
            RangeField<Integer> field = settings.battery;
            // With a null battery range the helper is not called, and null goes into the copy.
            RangeField<Integer> updated = (field != null) ? CommonUtils.withMin(field, value) : null;
            formState.settings = FilterState.copy$default(settings, null, null, null, null, 0, 0, 0, 0,
                    null, null, null, null, null, null, updated, null, 0, null, 0, 0, 0,
                    0, 0, 0, 0, 33538047);
        }
        else {
            Integer value = (Integer) o;
            value.getClass();
            FilterState settings = formState.settings;
            RangeField<Integer> field = settings.volume;
            RangeField<Integer> updated = (field != null) ? CommonUtils.withMin(field, value) : null;
            formState.settings = FilterState.copy$default(settings, null, null, null, null, 0, 0, 0, 0,
                    null, null, updated, null, null, null, null, null, 0, null, 0, 0,
                    0, 0, 0, 0, 0, 33553407);
        }
        return Unit.INSTANCE;
    }
}
