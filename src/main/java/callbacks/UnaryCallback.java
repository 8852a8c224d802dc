/*
 * Gathers eight single-argument callbacks behind one class: the constructor stores a kind and two
 * objects, and invoke casts the argument and the stored objects to what the selected branch needs.
 * The branches route a screen event, choose between an action and navigation, build navigation
 * graphs, add a service fragment to a transaction, toggle a search selection, forward text with a
 * record, and register a state observer. Every branch returns Done.INSTANCE except the default,
 * which returns a DisposeAction.
 */
package callbacks;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import core.Done;

import effects.DisposeAction;

import events.Payload;

import java.util.List;
import java.util.Set;

import model.SearchState;

import navigation.GraphBuilder;
import navigation.HostController;

import records.Record;

import support.ComposableRoutes;
import support.StateObserver;

import utils.SingleList;

/** Single-argument callback whose behaviour is chosen by {@code kind}. */
public final class UnaryCallback implements fn.Action1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public UnaryCallback(int i, Object o, Object o1) {
        kind = i;
        first = o;
        second = o1;
    }

    @Override
    public final Object invoke(Object o) {
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0:
                {
                    // A Dismissed event runs the first action, a Selected event passes its payload
                    // to the second, and any other event type throws UnmatchedBranchException.
                    ScreenModel.Event event = (ScreenModel.Event) o;
                    if (event.equals(ScreenModel.Event.Dismissed.INSTANCE)) {
                        ((fn.Action0) first).invoke();
                    } else {
                        if (!(event instanceof ScreenModel.Event.Selected)) {
                            throw new core.UnmatchedBranchException();
                        }
                        Payload payload = ((ScreenModel.Event.Selected) event).payload;
                        ((fn.Action1) second).invoke(payload);
                    }
                    return Done.INSTANCE;
                }
            case 1:
                // true runs the first action and false navigates the controller in second to the
                // home route; a null argument fails on unboxing.
                if ((Boolean) o) {
                    ((fn.Action0) first).invoke();
                } else {
                    routes.HomeRoute route = routes.HomeRoute.INSTANCE;
                    navargs.ArgumentLambdas options = new navargs.ArgumentLambdas(1);
                    ((navigation.RouteController) second).navigate(route, options);
                }
                return Done.INSTANCE;
            case 2:
                {
                    GraphBuilder builder = (GraphBuilder) o;
                    // The back handler refers to onBackPressed on the activity's dispatcher,
                    // fetched when this branch runs, so the help fragment must already be attached
                    // to an activity or requireActivity throws IllegalStateException.
                    help.BackPressedReference onBack = new help.BackPressedReference(0, 0, activity.BackDispatcher.class,
                            ((help.HelpFragment) second).requireActivity().getOnBackPressedDispatcher(), "onBackPressed",
                            "onBackPressed()V");
                    help.HelpGraph.build(builder, (HostController) first, onBack);
                    return Done.INSTANCE;
                }
            case 3:
                {
                    GraphBuilder builder = (GraphBuilder) o;
                    String byIdRoute = graph.RouteNames.byId;
                    graph.GraphScreen screen = (graph.GraphScreen) first;
                    // Registers three destinations that share the same screen and controller: the
                    // by-id route with one id argument, the with-total route with id and total
                    // arguments, and a dialog route with an id argument.
                    List list = SingleList.of(runtime.ArgumentFactory.argument("id", new graphargs.GraphArgumentLambdas(screen, 4)));
                    HostController controller = (HostController) second;
                    graph.ItemContent itemContent = new graph.ItemContent(screen, controller);
                    ComposableRoutes.add(builder, byIdRoute, list, new lambdas.ComposableBlock(-2027225210, true, itemContent), 124);
                    String withTotalRoute = graph.RouteNames.withTotal;
                    List list1 = collections.ArrayLists.listOf(new navigation.NamedArgument[]{runtime.ArgumentFactory.argument("id", new routes.RouteLambdas(2)), runtime.ArgumentFactory.argument("total", new navargs.ArgumentLambdas(3))});
                    graph.TotalContent totalContent = new graph.TotalContent(screen, controller);
                    ComposableRoutes.add(builder, withTotalRoute, list1, new lambdas.ComposableBlock(-1588838403, true, totalContent), 124);
                    String dialogRoute = graph.RouteNames.dialog;
                    List list2 = SingleList.of(runtime.ArgumentFactory.argument("id", new navargs.OptionLambdas(1)));
                    graph.DialogContent dialogContent = new graph.DialogContent(screen, controller);
                    // The dialog destination goes through DialogRoutes rather than
                    // ComposableRoutes, with null passed for three of its arguments.
                    navroutes.DialogRoutes.add(builder, dialogRoute, list2, null, null, null, new lambdas.ComposableBlock(1049537705, true, dialogContent), 252);
                    return Done.INSTANCE;
                }
            case 4:
                {
                    FragmentTransaction transaction = (FragmentTransaction) o;
                    int containerId = ((base.BaseActivity) first).containerId();
                    String doc = (String) second;
                    Bundle bundle = new Bundle();
                    Fragment fragment = new services.ServiceFullFragment();
                    bundle.putString("doc", doc);
                    // isPay is always false from this path; the fragment replaces the activity
                    // container's content and is pushed on the back stack under the ServiceFull
                    // tag, without the transaction being committed here.
                    bundle.putBoolean("isPay", false);
                    fragment.setArguments(bundle);
                    transaction.replace(containerId, fragment, "ServiceFull");
                    transaction.addToBackStack("ServiceFull");
                    return Done.INSTANCE;
                }
            case 5:
                {
                    Integer index = (Integer) o;
                    int position = index;
                    lists.StateList flags = (lists.StateList) first;
                    // Example: if the flag at position 2 is false it becomes true and 2 is added
                    // to the selected set; if it was true it becomes false and 2 is removed, so
                    // the flag list and the set change together.
                    boolean checked = (Boolean) ((runtime.MutableValue) flags.get(position)).getValue();
                    ((runtime.MutableValue) flags.get(position)).setValue(!checked);
                    search.SearchViewModel viewModel = (search.SearchViewModel) second;
                    // The selection is edited through toMutableSet and the result is stored by
                    // replacing the whole state via SearchState.copy.
                    Set set = collections.IterableOps.toMutableSet((Iterable) viewModel.state.selected);
                    if (!checked) {
                        set.add(index);
                    } else {
                        set.remove(index);
                    }
                    viewModel.state = SearchState.copy(viewModel.state, null, null, null, null, 0, 0, 0, 0, null, null, null, null, set, null, null,
                            null, 0, null, 0, 0, 0, 0, 0, 0, 0, 33550335);
                    return Done.INSTANCE;
                }
            case 6:
                {
                    String text = (String) o;
                    ((fn.Action2) first).invoke(text, (Record) second);
                    return Done.INSTANCE;
                }
            default:
                {
                    // The observer wraps the mutable value in second and is handed to the object
                    // in first; the returned DisposeAction is built from that same pair.
                    StateObserver observer = new StateObserver((runtime.MutableValue) second);
                    androidx.lifecycle.k lifecycle = (androidx.lifecycle.k) first;
                    lifecycle.a(observer);
                    return new DisposeAction(1, lifecycle, observer);
                }
        }
    }
}
