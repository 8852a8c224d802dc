/*
 * Runs one of two parameterless actions chosen by mode. Mode 0 clears a text cell and a dropdown
 * and writes a FilterState copy back into a CatalogSettingsViewModel. Any other mode launches a
 * CalendarScrollToNextJob coroutine. The three Object fields are cast differently per mode, so the
 * constructor arguments must match the types that mode expects.
 */
package app.catalog.settings;

import kotlinx.coroutines.BuildersKt;
import app.domain.FilterState;
import app.ui3.CalendarModel;
import app.ui3.CalendarScrollToNextJob;
import config.EmployeeListConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pager.CalendarPagerState;
import parsing.DropDownSelection;
import parsing.InputValue;

public final class ClearAndLaunchAction implements Function0 {
    /**
     * 0 selects the clearing branch; every other value selects the coroutine launch.
     */
    public final int mode;
    public final Object target;
    public final Object indexCell;
    public final Object state;

    public ClearAndLaunchAction(Object target, Object indexCell, Object state, int mode) {
        this.mode = mode;
        this.target = target;
        this.indexCell = indexCell;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            // In this branch target must be an InputValue, indexCell a DropDownSelection and state
            // a CatalogSettingsViewModel.
            case 0:
                ((InputValue) this.target).setValue("");
                ((DropDownSelection) indexCell).setSelectedIndex(-1);
                CatalogSettingsViewModel catalogSettingsViewModel = (CatalogSettingsViewModel) this.state;
                // -1 goes into the 21st value slot of the copy, the same value just given to the
                // dropdown. The trailing int is the mask copy$default receives.
                catalogSettingsViewModel.settings = FilterState.copy$default(catalogSettingsViewModel.settings, null, null, null, null, 0, 0, 0, 0, null, null, null, null, null, null, null, null, 0, null, 0, 0, -1, 0, 0, 0, 0, 32505855);
                break;
            default:
                // Here indexCell must be a CalendarPagerState, state a CalendarModel, and target
                // an EmployeeListConfig used as the launch scope.
                CalendarScrollToNextJob calendarScrollToNextJob = new CalendarScrollToNextJob((CalendarPagerState) this.indexCell, (CalendarModel) this.state, null);
                // The job starts at once with an empty context, and invoke returns without waiting
                // for it.
                BuildersKt.launch((EmployeeListConfig) target, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, calendarScrollToNextJob);
        }
        return Unit.INSTANCE;
    }
}
