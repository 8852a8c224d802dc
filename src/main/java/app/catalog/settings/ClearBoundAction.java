/*
 * Zero-argument callback that resets one end of a stored range in the settings held by a
 * CatalogSettingsViewModel. Kind 0 rebuilds electricRange through CommonUtils.withMinFromBounds,
 * and any other kind rebuilds mileage through CommonUtils.withMaxFromBounds. Settings are read
 * when invoke runs, not when the action is built. They are then replaced with a new FilterState
 * copy built from them.
 */
package app.catalog.settings;

import app.domain.FilterState;
import app.domain.RangeField;
import app.util2.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearBoundAction implements Function0 {
    public final int kind;
    public final CatalogSettingsViewModel formState;

    public ClearBoundAction(CatalogSettingsViewModel formState, int kind) {
        this.kind = kind;
        this.formState = formState;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            FilterState settings = formState.settings;
            RangeField<Integer> field = settings.electricRange;
            // A null range skips the helper, and null goes into the copy instead.
            RangeField<Integer> reset = (field != null) ? CommonUtils.withMinFromBounds(field) : null;
            formState.settings = FilterState.copy$default(settings, null, null, null, null, 0, 0, 0, 0,
                    null, null, null, null, null, null, null, reset, 0, null, 0, 0,
                    0, 0, 0, 0, 0, 33521663);
        }
        else {
            FilterState settings = formState.settings;
            RangeField<Integer> field = settings.mileage;
            RangeField<Integer> reset = (field != null) ? CommonUtils.withMaxFromBounds(field) : null;
            formState.settings = FilterState.copy$default(settings, null, null, null, null, 0, 0, 0, 0,
                    null, null, null, null, null, null, null, null, 0, reset,
                    0, 0, 0, 0, 0, 0, 0, 33423359);
        }
        return Unit.INSTANCE;
    }
}
