/*
 * One-argument callback that writes an Integer into the view model's settings. Kind 0 applies it
 * to power through CommonUtils.withMax, and ValidateOptionalHandler gives it to the labels
 * range-filter helper as the update callback. Any other kind passes the unboxed int as a plain int
 * argument of the FilterState copy, one position later than in UpdateBoundAction.
 */
package app.catalog.settings;

import app.domain.FilterState;
import app.domain.RangeField;
import app.util2.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateIntegerFieldAction implements Function1 {
    public final int kind;
    public final CatalogSettingsViewModel formState;

    public UpdateIntegerFieldAction(CatalogSettingsViewModel formState, int kind) {
        this.kind = kind;
        this.formState = formState;
    }

    @Override
    public final Object invoke(Object o) {
        if (kind == 0) {
            Integer value = (Integer) o;
            value.getClass();
            FilterState settings = formState.settings;
            RangeField<Integer> field = settings.power;
            // A null power range is passed on as null; the Integer itself was null-checked just
            // above.
            RangeField<Integer> updated = (field != null) ? CommonUtils.withMax(field, value) : null;
            formState.settings = FilterState.copy$default(settings, null, null, null, null, 0, 0, 0, 0, null,
                    updated, null, null, null, null, null, null, 0, null, 0, 0, 0, 0, 0, 0, 0,
                    33553919);
        }
        else {
            int value = (Integer) o;
            FilterState settings = formState.settings;
            formState.settings = FilterState.copy$default(settings, null, null, null, null, 0, 0, value, 0,
                    null, null, null, null, null, null, null, null, 0, null, 0, 0, 0, 0, 0, 0, 0,
                    33554367);
        }
        return Unit.INSTANCE;
    }
}
