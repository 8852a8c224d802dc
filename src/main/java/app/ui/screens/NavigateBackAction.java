/*
 * Backs four navigation callbacks with one NavController, with the branch picked by kind. Kinds 0
 * and 3 look up an existing back-stack entry whose destination id matches a route id derived from
 * a serializer. They hand that entry a result, then call back into the controller to leave the
 * current screen. Kinds 1 and 2 build a new route object from the argument and pass it to the
 * controller. The lookups throw IllegalArgumentException when the route is absent from the graph
 * or not on the back stack.
 */
package app.ui.screens;

import U3.k;

import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

import app.bonus2.SendBonus;

import app.catalog.CarCatalogCreditOffer;

import app.domain.BonusAgent;

import app.lambdas.PromotionItem;

import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import messages.StringBuilderFactory;

import navigation.BackStackEntryExtensions;

public final class NavigateBackAction implements Function1 {
    public final int kind;
    public final NavController navController;

    /**
     * The kind is not validated; any value other than 0, 1 or 2 reaches the default branch, which
     * expects a BonusAgent argument.
     */
    public NavigateBackAction(NavController navController2, int i) {
        this.kind = i;
        this.navController = navController2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object navRoute = obj;
        NavController navController2 = this.navController;
        switch (i) {
            case 0: {
                // The string argument is only null-checked; its value plays no further part in
                // this branch.
                Intrinsics.checkNotNullParameter((String) navRoute, "it");
                // The int produced from the route's serializer is the id compared against each
                // back-stack entry's b.f field below.
                int iRouteHash = k.b(EmployeeOrganizationScreenEmail.Companion.serializer());
                // The graph check runs before the back stack is read, so a route missing from the
                // graph gives the "cannot be found in navigation graph" error rather than the
                // back-stack one.
                if (NavController.e(navController2.getGraph(), iRouteHash, true, null) == null) {
                    throw new IllegalArgumentException(StringBuilderFactory.buildMessage(Reflection.factory, EmployeeOrganizationScreenEmail.class, new StringBuilder("Destination with route "), " cannot be found in navigation graph ", navController2).toString());
                }
                List backStack = (List) navController2.i.a.getValue();
                // Iterating backwards from the end selects the most recently added matching entry
                // when the same route appears more than once.
                ListIterator it = backStack.listIterator(backStack.size());
                Object candidate;
                do {
                    if (!it.hasPrevious()) {
                        candidate = null;
                        break;
                    }
                    candidate = it.previous();
                } while (((NavBackStackEntry) candidate).b.f != iRouteHash);
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) candidate;
                if (navBackStackEntry == null) {
                    throw new IllegalArgumentException(("No destination with route " + Reflection.factory.b(EmployeeOrganizationScreenEmail.class).b() + " is on the NavController's back stack. The current destination is " + navController2.getCurrentDestination()).toString());
                }
                // The flag is set on the found entry before the controller call, so the entry
                // already holds the result at that point.
                BackStackEntryExtensions.setResultFlag(navBackStackEntry, true);
                // The id and graph check are computed again with the same serializer, giving the
                // same id as above, before it is passed to v.
                int iRouteHash2 = k.b(EmployeeOrganizationScreenEmail.Companion.serializer());
                if (NavController.e(navController2.getGraph(), iRouteHash2, true, null) == null) {
                    throw new IllegalArgumentException(StringBuilderFactory.buildMessage(Reflection.factory, EmployeeOrganizationScreenEmail.class, new StringBuilder("Destination with route "), " cannot be found in navigation graph ", navController2).toString());
                }
                navController2.v(iRouteHash2, false);
                return Unit.INSTANCE;
            }
            case 1: {
                String id = (String) navRoute;
                Intrinsics.checkNotNullParameter(id, "id");
                // The id string becomes the single field of the route object handed to the
                // controller.
                CarCatalogCreditOffer route2 = new CarCatalogCreditOffer(id);
                NavController.s(navController2, route2, null, 6);
                return Unit.INSTANCE;
            }
            case 2: {
                // The argument must be a Long; a null argument fails here with a
                // NullPointerException on unboxing.
                long promotionId = ((Long) navRoute).longValue();
                PromotionItem route = new PromotionItem(promotionId);
                NavController.s(navController2, route, null, 6);
                return Unit.INSTANCE;
            }
            default: {
                BonusAgent agent = (BonusAgent) navRoute;
                Intrinsics.checkNotNullParameter(agent, "agent");
                // Same lookup as kind 0, but for the SendBonus route and written as a plain while
                // loop that leaves found null when nothing matches.
                int iRouteHash = k.b(SendBonus.INSTANCE.serializer());
                NavGraph graph = navController2.getGraph();
                Object found = null;
                if (NavController.e(graph, iRouteHash, true, null) == null) {
                    throw new IllegalArgumentException(StringBuilderFactory.buildMessage(Reflection.factory, SendBonus.class, new StringBuilder("Destination with route "), " cannot be found in navigation graph ", navController2).toString());
                }
                List backStack = (List) navController2.i.a.getValue();
                ListIterator it = backStack.listIterator(backStack.size());
                while (it.hasPrevious()) {
                    Object candidate = it.previous();
                    if (((NavBackStackEntry) candidate).b.f == iRouteHash) {
                        found = candidate;
                        break;
                    }
                }
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) found;
                if (navBackStackEntry == null) {
                    throw new IllegalArgumentException(("No destination with route " + Reflection.factory.b(SendBonus.class).b() + " is on the NavController's back stack. The current destination is " + navController2.getCurrentDestination()).toString());
                }
                // The agent is placed in the found entry's SavedStateHandle under the key "agent";
                // only after that is the controller's u() called, so the entry holds the agent
                // first.
                SavedStateHandle savedStateHandle = navBackStackEntry.getSavedStateHandle();
                Intrinsics.checkNotNullParameter(savedStateHandle, "<this>");
                savedStateHandle.d(agent, "agent");
                navController2.u();
                return Unit.INSTANCE;
            }
        }
    }
}
