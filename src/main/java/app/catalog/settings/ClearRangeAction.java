/*
 * Zero-argument callback that resets a stored range in the settings through
 * CommonUtils.withMaxFromBounds: kind 0 works on power and any other kind on electricRange.
 * ValidateOptionalHandler builds it with kind 0 and ValidateBoundsHandler with kind 1. Each hands
 * it to a range-filter helper of CatalogSettingsViewModel as the clearing callback.
 */
package app.catalog.settings;

import app.domain.FilterState;
import app.domain.RangeField;
import app.util2.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearRangeAction implements Function0 {
    public final int kind;
    public final CatalogSettingsViewModel formState;

    public ClearRangeAction(CatalogSettingsViewModel formState, int kind) {
        this.kind = kind;
        this.formState = formState;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            FilterState settings = formState.settings;
            RangeField<Integer> field = settings.power;
            // Read at call time, so the reset starts from whatever the form holds then; a null
            // range is passed on as null instead of reaching the helper.
            RangeField<Integer> reset = (field != null) ? CommonUtils.withMaxFromBounds(field) : null;
            formState.settings = FilterState.copy$default(settings, null, null, null, null, 0, 0, 0, 0,
                    null, reset, null, null, null, null, null, null, 0, null, 0, 0, 0, 0, 0, 0, 0,
                    33553919);
        }
        else {
            FilterState settings = formState.settings;
            RangeField<Integer> field = settings.electricRange;
            RangeField<Integer> reset = (field != null) ? CommonUtils.withMaxFromBounds(field) : null;
            formState.settings = FilterState.copy$default(settings, null, null, null, null, 0, 0, 0, 0,
                    null, null, null, null, null, null, null, reset, 0, null, 0, 0, 0, 0, 0, 0, 0,
                    33521663);
        }
        return Unit.INSTANCE;
    }
}
