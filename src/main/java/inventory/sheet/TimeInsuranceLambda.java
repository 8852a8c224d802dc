/*
 * Runs one single-argument callback whose behaviour is chosen by kind. Kind 0 rebuilds an
 * inventory sheet state from a loaded CoverModel. Kind 1 adds an insurance-type list fragment to a
 * transaction, kind 2 routes test-drive date events, and kind 3 handles PIN-creation events,
 * including a biometric prompt. Every other kind forwards a tapped text link. The captured first,
 * second and third objects have different types per kind and are cast inside the branch, so a kind
 * paired with the wrong objects fails with a ClassCastException only when invoke runs. Every
 * branch returns Unit.INSTANCE.
 */
package inventory.sheet;

import androidx.biometric.BiometricPrompt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;

import app.car.CarInfo;

import app.domain.CoverModel;

import app.insurance.InsuranceTypeListFragment;

import ui.inventory.list.ItemModel;

import app.navhost.FragmentHost;

import app.paging.PageState;

import ui.pincode.create.CreatePinCodeUiState;
import ui.pincode.create.CreatePinCodeViewModel;
import ui.pincode.create.PromptCallback;

import app.testdrive.TestDriveDateUiState;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.zennetix.ui.main.AppActivity;

import app.common.IntentUtils;
import app.common.RequestResult;

public final class TimeInsuranceLambda implements Function1 {

    /**
     * Selects the branch of invoke: 0, 1, 2 and 3 have their own cases, and every other value,
     * negatives included, takes the text-link branch.
     */
    public final int kind;
    /**
     * These three are untyped and reinterpreted per kind; for example, kind 0 expects the view
     * model, a SuccessResult and a nullable selected counter, while kind 2 expects the next
     * callback, a Context and the back callback.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Static, so one thread is reused by every instance and by every kind-3 call.
     */
    private static final ExecutorService PROMPT_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * The three captured objects come first and kind comes last, unlike the field order callers
     * may expect.
     */
    public TimeInsuranceLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Object selected = this.third;
                Object result = this.second;
                Object owner = this.first;
                // Kind 0: obj is the page state to store, and second must be a SuccessResult whose
                // data is a CoverModel or null; the view model's inventory is replaced before
                // anything else.
                PageState pageState = (PageState) obj;
                RequestResult.SuccessResult request = (RequestResult.SuccessResult) result;
                CoverModel coverModel = (CoverModel) request.data;
                InventorySheetViewModel viewModel = (InventorySheetViewModel) owner;
                viewModel.inventory = coverModel;
                Iterable iterable = (Iterable) viewModel.processingStates;
                ArrayList arrayList = new ArrayList();
                // Keeps, in processingStates order, each counter whose count in the model is
                // present and above zero, paired with that count; a null model keeps nothing.
                // Example: processingStates [A, B, C] with counts A=3, B=0 and C absent gives [(A,
                // 3)].
                for (Object element : iterable) {
                    CoverModel.CoverItem.TaskItemCounter counter = (CoverModel.CoverItem.TaskItemCounter) element;
                    Pair pair = null;
                    if (coverModel != null) {
                        Integer num = (Integer) coverModel.counters.get(counter);
                        if (num != null) {
                            if (!(num.intValue() > 0)) {
                                num = null;
                            }
                            if (num != null) {
                                pair = new Pair(counter, Integer.valueOf(num.intValue()));
                            }
                        }
                    }
                    if (pair != null) {
                        arrayList.add(pair);
                    }
                }
                // steps holds only the counters of the kept pairs, in the same order, so the
                // example above yields [A].
                ArrayList steps = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    steps.add((CoverModel.CoverItem.TaskItemCounter) ((Pair) it.next()).getFirst());
                }
                viewModel.processingStateSteps = steps;
                CoverModel.CoverItem.TaskItemCounter selectedCounter = (CoverModel.CoverItem.TaskItemCounter) selected;
                // indexOf gives -1 when the selected counter was dropped for a zero or missing
                // count, and a null selection leaves the previous selectedIndex unchanged. In the
                // example, selecting A gives 0 and selecting B gives -1.
                if (selectedCounter != null) {
                    viewModel.selectedIndex = steps.indexOf(selectedCounter);
                }
                // Retry until the new state is applied atomically.
                while (true) {
                    MutableStateFlow mutableStateFlow = viewModel.state;
                    Object value = mutableStateFlow.getValue();
                    InventorySheetState inventorySheetState = (InventorySheetState) value;
                    int selectedIndex = viewModel.selectedIndex;
                    // Filter items are rebuilt on every attempt from the kept pairs. Ordinals 1 to
                    // 4 map to four fixed labels, any other ordinal maps to an empty label, and
                    // the count becomes its decimal string, so (A, 3) gives the count text "3".
                    ArrayList filterItems = new ArrayList();
                    Iterator pairs = arrayList.iterator();
                    while (pairs.hasNext()) {
                        Pair entry = (Pair) pairs.next();
                        int ordinal = ((CoverModel.CoverItem.TaskItemCounter) entry.getFirst()).ordinal();
                        filterItems.add(new InventorySheetState.FilterItem(ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? "" : "есть комментарии" : "лишнее" : "проверено" : "не проверено", String.valueOf(((Number) entry.getSecond()).intValue())));
                    }
                    CoverModel currentModel = (CoverModel) request.data;
                    // Without a model the progress is null and isReady is false; otherwise the
                    // progress takes the model's done and total limits.
                    ItemModel.ProgressModel progressModel = currentModel == null ? null : new ItemModel.ProgressModel(currentModel.limits.done, currentModel.limits.total);
                    int pendingIndex = viewModel.pendingIndex;
                    boolean isReady = currentModel != null && currentModel.isReady;
                    // compareAndSet compares against the value read at the top of this attempt. A
                    // concurrent update makes it fail, and the whole state is rebuilt from the
                    // fresh value; this return is the only way out of the loop.
                    if (mutableStateFlow.compareAndSet(value, InventorySheetState.copy$default(inventorySheetState, pageState, false, false, progressModel, filterItems, selectedIndex, pendingIndex, null, false, null, null, null, isReady, 7949))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 1: {
                // Kind 1: obj is the transaction to fill, first is the host, second is the
                // non-null type name and third is an optional car.
                FragmentTransaction commitWithSlideAnimation = (FragmentTransaction) obj;
                int initialState = AppActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(commitWithSlideAnimation, "$this$commitWithSlideAnimation");
                // The host's current tab value is used as the container id for the new fragment.
                int containerId = ((FragmentHost) this.first).getCurrentTab();
                String type = (String) this.second;
                Intrinsics.checkNotNullParameter(type, "type");
                Bundle bundle = new Bundle();
                bundle.putString("typeName", type);
                CarInfo car = (CarInfo) this.third;
                // The car is added only when present, so the fragment's bundle may lack the "car"
                // key.
                if (car != null) {
                    bundle.putParcelable("car", car);
                }
                Fragment fragment = new InsuranceTypeListFragment();
                fragment.setArguments(bundle);
                // The same tag string is passed to both transaction calls.
                commitWithSlideAnimation.f(containerId, fragment, "TimeInsuranceLoadFragment");
                commitWithSlideAnimation.c("TimeInsuranceLoadFragment");
                return Unit.INSTANCE;
            }
            case 2: {
                // Kind 2: first is the next callback, second is a Context and third is the back
                // callback; an event matching no branch throws NoWhenBranchMatchedException.
                TestDriveDateUiState.Event event = (TestDriveDateUiState.Event) obj;
                Intrinsics.checkNotNullParameter(event, "event");
                boolean isNavigateNext = event.equals(TestDriveDateUiState.Event.NavigateNext.INSTANCE);
                Object onBack = this.third;
                Object onNext = this.first;
                if (isNavigateNext) {
                    ((Function0) onNext).invoke();
                } else if (event instanceof TestDriveDateUiState.Event.AddReminder) {
                    // The calendar event is built from the reminder's title, start and end times
                    // and description, and the flow then continues exactly as it does for
                    // NavigateNext.
                    TestDriveDateUiState.Event.AddReminder reminder = (TestDriveDateUiState.Event.AddReminder) event;
                    IntentUtils.addCalendarEvent((Context) this.second, reminder.title, reminder.startTime, reminder.endTime, reminder.description);
                    ((Function0) onNext).invoke();
                } else {
                    if (!event.equals(TestDriveDateUiState.Event.NavigateBack.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ((Function0) onBack).invoke();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Object pinViewModel = this.third;
                Object activity = this.second;
                Object onBack = this.first;
                // Kind 3: first is the back callback, second is a FragmentActivity and third is
                // the CreatePinCodeViewModel that the prompt callback reports to; any other event
                // type throws.
                CreatePinCodeUiState.CreatePinCodeEvent pinEvent = (CreatePinCodeUiState.CreatePinCodeEvent) obj;
                Intrinsics.checkNotNullParameter(pinEvent, "event");
                if (pinEvent.equals(CreatePinCodeUiState.CreatePinCodeEvent.GoBack.INSTANCE)) {
                    ((Function0) onBack).invoke();
                } else {
                    if (!(pinEvent instanceof CreatePinCodeUiState.CreatePinCodeEvent.ShowBiometricPrompt)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // One shared single-thread executor serves every prompt, and PromptCallback
                    // runs on it rather than on the main thread.
                    ExecutorService executor = PROMPT_EXECUTOR;
                    // Each event builds a new prompt bound to the activity and a new callback
                    // bound to the view model.
                    PromptCallback callback = new PromptCallback((CreatePinCodeViewModel) pinViewModel);
                    BiometricPrompt prompt = new BiometricPrompt((FragmentActivity) activity, executor, callback);
                    // The builder's three strings and its flag are assigned directly to its fields
                    // before build().
                    BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
                    builder.a = "Добавление биометрии";
                    builder.b = "Предоставьте данные для входа";
                    builder.c = "Отмена";
                    builder.d = true;
                    BiometricPrompt.PromptInfo promptInfo = builder.build();
                    // The event's cipher is wrapped in a CryptoObject and passed along with the
                    // prompt info.
                    Cipher cipher = ((CreatePinCodeUiState.CreatePinCodeEvent.ShowBiometricPrompt) pinEvent).cipher;
                    prompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(cipher));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Default kind: obj is a tap offset, first holds the latest text layout, second is
                // the annotated text, and third receives the link string.
                Offset offset = (Offset) obj;
                TextLayoutResult layoutResult = (TextLayoutResult) ((MutableState) this.first).getValue();
                // A null layout makes the tap a no-op.
                if (layoutResult != null) {
                    long position = offset.a;
                    // The tap position is turned into an index, and only the first range found for
                    // the tag "link" at that index is used.
                    int index = layoutResult.b.e(position);
                    AnnotatedString.Range range = (AnnotatedString.Range) CollectionsKt.firstOrNull(((AnnotatedString) this.second).c(index, index, "link"));
                    if (range != null) {
                        String link = (String) range.a;
                        // Nothing is called when no range matches or the range's value is null.
                        if (link != null) {
                            ((Function1) this.third).invoke(link);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
