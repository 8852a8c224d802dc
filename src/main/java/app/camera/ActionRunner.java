/*
 * Zero-argument callbacks close over two objects, first and second, and kind picks the behaviour.
 * The branches forward a picked image's uri, test whether a pager and its list are at rest at an
 * edge, clear focus before running an action, push a state's current int into a callback, report
 * that no image was chosen, and navigate back. Each kind needs first and second of the types its
 * branch casts to.
 */
package app.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListState;

import app.common.ContactColors;
import app.employees.EmployeeListPagerState;
import app.colleague.BirthdayDialogFragment;
import app.navigation.NavController;
import app.photos.PhotoUiState;
import app.photos.PhotoViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import parsing.MutableState2;
import parsing.MutableState3;

public final class ActionRunner implements Function0 {

    public final int kind;

    public final Object first;

    public final Object second;

    public ActionRunner(int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i2 = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i2) {
            case 0:
                ((Function1) obj2).invoke(((ImagePickerItem) obj).uri);
                return Unit.INSTANCE;
            case 1:
                // Returns true only when the pager sits exactly on a page (offset fraction 0) and
                // both d() and c() on the list state are true. Any other combination gives false.
                if (((EmployeeListPagerState) obj2).getOffsetFraction() == 0.0f) {
                    LazyListState lazyListState = (LazyListState) obj;
                    if (lazyListState.d() && lazyListState.c()) {
                        return true;
                    }
                }
                return false;
            case 2:
                ((ContactColors) obj2).clearFocus(true);
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 3:
                // The int is read when the callback runs, not at construction, so the callback
                // always gets the state's latest value.
                int iH = ((MutableState2) obj).getIntValue();
                ((Function1) obj2).invoke(Integer.valueOf(iH));
                return Unit.INSTANCE;
            case 4:
                ((MutableState3) obj2).setValue(Boolean.FALSE);
                PhotoViewModel photoViewModel = (PhotoViewModel) obj;
                MutableStateFlow stateFlow;
                Object value;
                // The loop rereads the flow value and retries until compareAndSet finds it
                // unchanged, so a concurrent update is not overwritten. Mask 31 is binary 11111:
                // the first five copy parameters keep the current state's values and only the
                // sixth, the message, is replaced with a text message.
                do {
                    stateFlow = photoViewModel.stateFlow;
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, PhotoUiState.copy$default((PhotoUiState) value, false, null, null, null, false, new PhotoUiState.Message.Text("Не выбрано изображение"), 31)));
                return Unit.INSTANCE;
            default:
                // When the nav controller has nothing to pop, the back press is handed to the
                // activity's dispatcher instead.
                if (!((NavController) obj2).popBackStack()) {
                    ((BirthdayDialogFragment) obj).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
                return Unit.INSTANCE;
        }
    }
}
