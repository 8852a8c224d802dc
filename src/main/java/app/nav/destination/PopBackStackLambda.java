/*
 * Runs one of four back-stack actions on the held controller, chosen by variant. Variants 0 and 3
 * check an id from a destination's serializer with S3.l_2.e and throw IllegalArgumentException on
 * null. They then scan the back-stack list from its end for the newest entry whose b.f equals that
 * id. Variant 0 always passes an entry to EmployeeListRepository.popBackStack with true, and
 * variants 1 and 3 do so only when they find one; variant 2 makes a single S3.l_2.s call.
 */
package app.nav.destination;

import app.profile.settings.ProfileSettings;

import app.common.EmployeeListRepository;

import ui.bonus.adding.AddBonus;

import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class PopBackStackLambda implements Function0 {
    public final int variant;
    public final S3.l_2 navController;

    public PopBackStackLambda(S3.l_2 navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        S3.l_2 navController = this.navController;
        switch (this.variant) {
            case 0: {
                // routeId is the int U3.k.b returns for AuthPhone's serializer. The same id is
                // used for the graph check and for matching back-stack entries below.
                int routeId = U3.k.b(AuthPhone.INSTANCE.serializer());
                S3.H_2 graph = navController.j();
                // A null result means the id is not in the graph, and the method throws before any
                // entry is touched.
                if (S3.l_2.e(graph, routeId, true, null) == null) {
                    StringBuilder builder = new StringBuilder("Destination with route ");
                    String message = A6.b_2.f(A9.J_2.a, AuthPhone.class, builder, " cannot be found in navigation graph ", navController);
                    throw new IllegalArgumentException(message.toString());
                }
                S3.i_2 navBackStackEntry = null;
                List backStack = (List) navController.i.a.getValue();
                // Starting the iterator at size() and walking with previous() finds the newest
                // match, not the oldest: in [A, AuthPhone, B, AuthPhone], index 3 wins.
                ListIterator listIterator = backStack.listIterator(backStack.size());
                while (listIterator.hasPrevious()) {
                    S3.i_2 candidate = (S3.i_2) listIterator.previous();
                    if (candidate.b.f == routeId) {
                        navBackStackEntry = candidate;
                        break;
                    }
                }
                // Throwing here means popBackStack never receives null in this branch.
                if (navBackStackEntry == null) {
                    throw new IllegalArgumentException(("No destination with route " + A9.J_2.a.b(AuthPhone.class).b() + " is on the NavController's back stack. The current destination is " + navController.i()).toString());
                }
                // Variant 0 passes the matched entry itself, whereas variant 3 passes the entry
                // one position below its match.
                EmployeeListRepository.popBackStack(navBackStackEntry, true);
                navController.u();
                return Unit.INSTANCE;
            }
            case 1: {
                // l() may return null, in which case popBackStack is skipped and only u() runs.
                S3.i_2 previousBackStackEntry = navController.l();
                if (previousBackStackEntry != null) {
                    EmployeeListRepository.popBackStack(previousBackStackEntry, true);
                }
                navController.u();
                return Unit.INSTANCE;
            }
            case 2: {
                // Variant 2 touches no back-stack entry; it makes one call with a new
                // ProfileSettings built with false.
                S3.l_2.s(
                        navController,
                        new ProfileSettings(false),
                        null,
                        6);
                return Unit.INSTANCE;
            }
            default: {
                // Entry right below the AddBonus entry on the back stack, or null if it cannot be found
                S3.i_2 previousEntry;
                // Any exception in this block, including both IllegalArgumentExceptions and an
                // out-of-range get, is caught and leaves previousEntry null, so popBackStack is
                // skipped instead of the method failing.
                try {
                    int addBonusRouteId = U3.k.b(AddBonus.Companion.serializer());
                    if (S3.l_2.e(navController.j(), addBonusRouteId, true, null) == null) {
                        throw new IllegalArgumentException(("Destination with route " + A9.J_2.a.b(AddBonus.class).b() + " cannot be found in navigation graph " + navController.j()).toString());
                    }
                    Xa.Q_2 backStackFlow = navController.i;
                    List backStack = (List) backStackFlow.a.getValue();
                    ListIterator listIterator = backStack.listIterator(backStack.size());
                    S3.i_2 addBonusEntry = null;
                    while (listIterator.hasPrevious()) {
                        S3.i_2 candidate = (S3.i_2) listIterator.previous();
                        if (candidate.b.f == addBonusRouteId) {
                            addBonusEntry = candidate;
                            break;
                        }
                    }
                    if (addBonusEntry == null) {
                        throw new IllegalArgumentException(("No destination with route " + A9.J_2.a.b(AddBonus.class).b() + " is on the NavController's back stack. The current destination is " + navController.i()).toString());
                    }
                    // The list is read again, lastIndexOf finds the match, and subtracting one
                    // picks the entry just below it. If AddBonus sits at index 0, the index -1
                    // makes get throw, and the catch turns that into null.
                    List currentBackStack = (List) backStackFlow.a.getValue();
                    previousEntry = (S3.i_2) currentBackStack.get(currentBackStack.lastIndexOf(addBonusEntry) - 1);
                } catch (Exception e) {
                    previousEntry = null;
                }
                if (previousEntry != null) {
                    EmployeeListRepository.popBackStack(previousEntry, true);
                }
                // The id is derived and checked again outside the try, so a destination missing
                // from the graph does reach the caller here, even though the same check above was
                // caught.
                int routeId = U3.k.b(AddBonus.Companion.serializer());
                if (S3.l_2.e(navController.j(), routeId, true, null) == null) {
                    StringBuilder builder = new StringBuilder("Destination with route ");
                    String message = A6.b_2.f(A9.J_2.a, AddBonus.class, builder, " cannot be found in navigation graph ", navController);
                    throw new IllegalArgumentException(message.toString());
                }
                // Unlike variants 0 and 1, this branch ends with v(routeId, true) rather than u().
                navController.v(routeId, true);
                return Unit.INSTANCE;
            }
        }
    }
}
