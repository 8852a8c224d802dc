/*
 * Runs one of four no-argument actions selected by $r8$classId. Kind 0 finds the newest back-stack
 * entry whose route matches AddBonus and decodes its arguments into an AddBonus. Depending on
 * outerFlow, it then either calls f$1 or calls u on the controller. Kind 1 passes a MutableState's
 * current value to a Function1. Kind 2 calls u on a NavHostController and uses the activity's
 * back-press dispatcher when that returns false. Any other kind sets a MutableState to false and
 * replaces the ScreenViewModel's uiState with a copy.
 */
package ui.bonus.adding;
import androidx.navigation.NavHostController;
import androidx.navigation.NavController;
import androidx.navigation.NavBackStackEntry;

import android.os.Bundle;

import androidx.compose.runtime.MutableState;

import app.news.NewsListFragment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.KSerializer;

import screen.ScreenUiState;
import screen.ScreenViewModel;

public final /* synthetic */ class EffectRunner implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ EffectRunner(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // routeId is the int that U3.k.b derives from AddBonus's serializer. Each
                // back-stack entry's b.f is compared with it below.
                int routeId = U3.k.b(AddBonus.Companion.serializer());
                NavController navController = (NavController) this.f$0;
                S3.H_2 graph = navController.j();
                Object lastMatch = null;
                // If NavController.e gives null for routeId in graph, the action stops with an
                // IllegalArgumentException naming AddBonus and the graph, before the back stack is
                // read.
                if (NavController.e(graph, routeId, true, null) == null) {
                    String message = "Destination with route " + Reflection.getOrCreateKotlinClass(AddBonus.class).getSimpleName() + " cannot be found in navigation graph " + graph;
                    throw new IllegalArgumentException(message.toString());
                }
                List backStack = (List) navController.i.a.getValue();
                // With AddBonus entries at positions 1 and 3 of a five-entry list, the entry at 3
                // is chosen. An empty list leaves lastMatch null and leads to the exception below.
                ListIterator it = backStack.listIterator(backStack.size());
                // Search the back stack from the top for the newest entry with this route
                while (it.hasPrevious()) {
                    Object candidate = it.previous();
                    if (((NavBackStackEntry) candidate).b.f == routeId) {
                        lastMatch = candidate;
                        break;
                    }
                }
                NavBackStackEntry entry = (NavBackStackEntry) lastMatch;
                if (entry == null) {
                    String message2 = "No destination with route " + Reflection.getOrCreateKotlinClass(AddBonus.class).getSimpleName()
                            + " is on the NavController's back stack. The current destination is " + navController.i();
                    throw new IllegalArgumentException(message2.toString());
                }
                // A null argument Bundle is replaced by an empty one, so the decoder always
                // receives a Bundle.
                Bundle arguments = entry.a();
                if (arguments == null) {
                    arguments = new Bundle();
                }
                // entry.b.e is copied into a map with the same keys, where each value is replaced
                // by its S3.g_2 field a. That map travels with the Bundle into U3.f_2 for
                // deserialize.
                Map map = MapsKt.toMap(entry.b.e);
                LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
                for (Map.Entry argument : (Set<Map.Entry>) map.entrySet()) {
                    linkedHashMap.put(argument.getKey(), ((S3.g_2) argument.getValue()).a);
                }
                KSerializer<AddBonus> serializer = AddBonus.Companion.serializer();
                AddBonus addBonus = (AddBonus) serializer.deserialize(new U3.f_2(arguments, linkedHashMap));
                // Exactly one of the two calls runs: f$1 when outerFlow is true, otherwise u on
                // the same controller whose back stack was searched.
                if (addBonus.outerFlow) {
                    ((Function0) this.f$1).invoke();
                } else {
                    navController.u();
                }
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState = (MutableState) this.f$1;
                ((Function1) this.f$0).invoke(mutableState.getValue());
                return Unit.INSTANCE;
            case 2:
                // The activity's back press is triggered only when u returns false.
                if (!((NavHostController) this.f$0).u()) {
                    ((NewsListFragment) this.f$1).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
                return Unit.INSTANCE;
            default:
                MutableState mutableState2 = (MutableState) this.f$0;
                Boolean bool = Boolean.FALSE;
                // The flag is cleared before the view model is touched, so it is false even while
                // the update loop below retries.
                mutableState2.setValue(bool);
                ScreenViewModel screenViewModel = (ScreenViewModel) this.f$1;
                MutableStateFlow stateFlow;
                Object value;
                // Each pass re-reads uiState, builds a copy from the value just read, and retries
                // if compareAndSet fails because another writer changed it in between. This way no
                // concurrent update is overwritten.
                do {
                    stateFlow = screenViewModel.uiState;
                } while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                        ScreenUiState.copy$default((ScreenUiState) value, false, false, null, new ScreenUiState.Mode.Indexed(0), null, 0, 0, false, 495)));
                return Unit.INSTANCE;
        }
    }
}
