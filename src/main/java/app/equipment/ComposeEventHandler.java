/*
 * Packs several unrelated Compose callbacks into one Function1 class, choosing the behaviour by
 * branch and reading its inputs from two captured objects whose types depend on that branch.
 * Branches 0 and 3 pass UI events to captured callbacks, branch 1 fills a paged list of managers,
 * branch 2 registers calculator navigation routes, and any other branch value builds a PlayerView.
 * Each branch casts its captured objects without checks, so a caller must pair every branch with
 * objects of the matching types.
 */
package app.equipment;

import app.ui.EmployeeRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavController;

import W0.I_2;

import android.content.Context;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.employees.ManagerListUiState;
import app.employees.ManagerItemContent;

import app.keys.ItemKeySelector;

import java.util.List;

import m0.B_2;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import app.common.ListToString;
import app.common.IntentUtils;

import app.calculator.list.CalculatorFragment;
import app.calculator.list.DismissAction;
import app.calculator.list.CalculatorNavGraphKt;

import app.colleague.BirthdayDialogUIState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeEventHandler implements Function1 {
    public final int branch;
    public final Object capturedA;
    public final Object capturedB;

    public ComposeEventHandler(int i, Object obj, Object obj2) {
        this.branch = i;
        this.capturedA = obj;
        this.capturedB = obj2;
    }

    /**
     * This constructor fixes branch 3 and stores its arguments crosswise: the context goes to
     * capturedB and the callback to capturedA, which is how branch 3 reads them.
     */
    public ComposeEventHandler(Context context, Function0 function0) {
        this.branch = 3;
        this.capturedB = context;
        this.capturedA = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.branch) {
            case 0:
                AddVehicleUiState.Event event = (AddVehicleUiState.Event) obj;
                Intrinsics.checkNotNullParameter(event, "event");
                // NoEvent.empty runs the captured Function0, and NavigateNext passes its clientId
                // and vehicle to the captured Function2. Any other subtype throws
                // NoWhenBranchMatchedException.
                if (event.equals(AddVehicleUiState.Event.NoEvent.empty)) {
                    ((Function0) this.capturedA).invoke();
                } else {
                    if (!(event instanceof AddVehicleUiState.Event.NavigateNext)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    AddVehicleUiState.Event.NavigateNext navigateNext = (AddVehicleUiState.Event.NavigateNext) event;
                    ((Function2) this.capturedB).invoke(navigateNext.clientId, navigateNext.vehicle);
                }
                return unit;
            case 1:
                B_2 lazyListScope = (B_2) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$PageLazyColumn");
                List list = ((ManagerListUiState) this.capturedA).loading.items;
                // The same wrapped list feeds the key lookup, the EmployeeRepositoryImpl argument
                // and the content of each item, so every index below size resolves against one
                // list.
                ListToString listToString = new ListToString<>(list);
                ItemKeySelector keySelector = new ItemKeySelector(1);
                int size = list.size();
                lazyListScope.f(size, new D1.m_2(1, keySelector, listToString), new EmployeeRepositoryImpl(listToString, 5), new ComposableLambdaImpl(-1091073711, true, new ManagerItemContent(listToString, (Function1) this.capturedB)));
                return unit;
            case 2:
                NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
                Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
                // requireActivity throws IllegalStateException if the fragment is not attached.
                // The DismissAction wraps onBackPressed of the activity's OnBackPressedDispatcher
                // as the dismiss action for the calculator graph.
                DismissAction dismissAction = new DismissAction(0, 0, OnBackPressedDispatcher.class, ((CalculatorFragment) this.capturedB).requireActivity().getOnBackPressedDispatcher(), "onBackPressed", "onBackPressed()V");
                CalculatorNavGraphKt.addCalculatorDestinations(navGraphBuilder, (NavController) this.capturedA, dismissAction);
                return unit;
            case 3:
                BirthdayDialogUIState.Event event2 = (BirthdayDialogUIState.Event) obj;
                Intrinsics.checkNotNullParameter(event2, "event");
                boolean z = event2 instanceof BirthdayDialogUIState.Event.SendToWhatsapp;
                Context context = (Context) this.capturedB;
                if (z) {
                    BirthdayDialogUIState.Event.SendToWhatsapp sendToWhatsapp = (BirthdayDialogUIState.Event.SendToWhatsapp) event2;
                    IntentUtils.openWhatsApp(context, sendToWhatsapp.phone, sendToWhatsapp.text);
                } else if (event2.equals(BirthdayDialogUIState.Event.NavigateBack.INSTANCE)) {
                    ((Function0) this.capturedA).invoke();
                } else {
                    if (!(event2 instanceof BirthdayDialogUIState.Event.CopyToClipboard)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // A copy event copies the text and then calls vibrate with 30L. An event of no
                    // handled subtype has already thrown NoWhenBranchMatchedException above.
                    IntentUtils.copyToClipboard(context, ((BirthdayDialogUIState.Event.CopyToClipboard) event2).text);
                    IntentUtils.vibrate(context, 30L);
                }
                return unit;
            default:
                // The incoming Context is only null-checked. The view is built from the context
                // captured in capturedA and bound to the ExoPlayer in capturedB, and this branch
                // returns the PlayerView instead of Unit.
                Intrinsics.checkNotNullParameter((Context) obj, "it");
                PlayerView playerView = new PlayerView((Context) this.capturedA);
                playerView.setPlayer((ExoPlayer) this.capturedB);
                // With the controller off, no playback controls are shown. Keeping content on
                // reset lets the last frame stay visible when the player is reset.
                playerView.setUseController(false);
                playerView.setResizeMode(3);
                playerView.setKeepContentOnPlayerReset(true);
                playerView.setShutterBackgroundColor(A.g_2.R(I_2.c));
                return playerView;
        }
    }
}
