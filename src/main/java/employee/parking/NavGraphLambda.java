/*
 * Runs one of several navigation and layout setups in a single Function1, chosen by selector, with
 * two captured objects whose types depend on it. Branches 1, 2 and the default add destinations to
 * the graph builder passed in. Branches 1 and 2 give each destination the shared enter, exit,
 * pop-enter and pop-exit transitions read at the top of invoke. Branch 0 computes an offset from
 * two state holders, and branch 3 opens a detail fragment through a fragment transaction.
 */
package employee.parking;

import S3.J_2;
import S3.L_2;
import S3.U_2;

import android.os.Bundle;

import java.util.ArrayList;

import app.animation.EnterTransitionLambda;
import app.animation.ExitTransitionLambda;
import app.common.ActivityExtKt;
import app.common.NavigationKt;
import app.common.OffsetUtils;
import app.domain.PopEnterTransitionLambda;
import app.domain.PopExitTransitionLambda;
import app.employee.detail.EmployeeAction;
import app.employee.detail.EmployeeCourtsList;
import app.employee.detail.EmployeeDetailContent;
import app.employee.detail.EmployeeDetailFragment;
import app.employee.detail.NavigationAction;
import app.employee.detail.PopBackStackFunction;
import app.ui.handlers.SwitchFunction1;
import app.nav.destination.AuthCode;
import app.nav.destination.AuthPhone;
import ui.bonus.adding.CheckedFactoryLambda;
import app.nav.destination.Contacts;
import app.nav.destination.LoginFragment;
import app.nav.destination.LoginNavComposable;
import app.nav.destination.LoginNavRoute;
import app.nav.destination.LoginScreenContent;
import app.navhost.FragmentHost;
import app.news2.DetailFragment;
import app.screen.AnimatedBackStackContent;
import app.screen.ComposeHostFragment;
import app.screen.StartScreenContent;
import ui.service.ServiceNavigation;
import app.ui.bonus.adding.BackAction;
import ui.main.NavigationTransitionLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.zennetix.ui.main.AppActivity;

public final class NavGraphLambda implements Function1 {

    /**
     * first and second change type by selector. Selector 0 takes two D0.q0_2 holders; 1 an L_2 and
     * an EmployeeDetailFragment; 2 an L_2 and a LoginFragment; 3 a FragmentHost and an id String;
     * any other value a ComposeHostFragment and an L_2.
     */
    public final Object first;

    public final int selector;

    public final Object second;

    public NavGraphLambda(
            final int selector,
            final Object first,
            final Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(final Object obj) {
        // Read on every call and shared by each destination built in branches 1 and 2, so those
        // screens all use the same transitions.
        PopExitTransitionLambda popExitTransition = NavigationKt.popExitTransition;
        PopEnterTransitionLambda popEnterTransition = NavigationKt.popEnterTransition;
        ExitTransitionLambda exitTransition = NavigationKt.exitTransition;
        EnterTransitionLambda enterTransition = NavigationKt.enterTransition;
        switch (selector) {
        case 0:
            J1.b_2 density = (J1.b_2) obj;
            // x is density.b1(10). For y: if the first holder gives 500 through V0.c_2.f and the
            // second's low 32 bits are 120, then y is 380.
            Intrinsics.checkNotNullParameter(density, "$this$offset");
            // Vertical position minus the measured height (low 32 bits of the packed size)
            long compute = OffsetUtils.intOffset(density.b1(10),
                    (int) V0.c_2.f(((V0.c_2) ((D0.q0_2) first).getValue()).a)
                            - (int) (((J1.k) ((D0.q0_2) second).getValue()).a & 0xffffffffL));
            return new J1.h_2(compute);
        case 1:
            J_2 it2 = (J_2) obj;
            Intrinsics.checkNotNullParameter(it2, "$this$NavHost");
            L_2 navController = (L_2) first;
            EmployeeDetailFragment fragment = (EmployeeDetailFragment) second;
            EmployeeDetailContent content = new EmployeeDetailContent(fragment, navController);
            L0.b_2 lambda = new L0.b_2(-1953477687, true, content);
            T3.f_2 destination = new T3.f_2((T3.e_2) H.B_2.a(it2.g, T3.e_2.class), A9.J_2.a.b(EmployeeCourtsList.class), lambda);
            // All four transitions are set before destination.a() is called and its result is
            // added to it2.j.
            destination.i = enterTransition;
            destination.j = exitTransition;
            destination.k = popEnterTransition;
            destination.l = popExitTransition;
            it2.j.add(destination.a());
            // Service destinations join the same graph, and the back callback is bound to
            // popBackStack on the captured L_2.
            ServiceNavigation.addServiceDestinations(it2, navController,
                    new PopBackStackFunction(0, 8, L_2.class, navController, "popBackStack", "popBackStack()Z"),
                    new NavigationAction(navController, 0), new EmployeeAction(), new BackAction(4));
            return Unit.INSTANCE;
        case 2:
            J_2 it3 = (J_2) obj;
            Intrinsics.checkNotNullParameter(it3, "$this$NavHost");
            final LoginFragment fragment2 = (LoginFragment) second;
            // A reference to ActivityExtKt.navigateToLogin bound to the fragment's activity. The
            // phone and code screens share it.
            CheckedFactoryLambda completion = new CheckedFactoryLambda(0, 1, ActivityExtKt.class, fragment2.requireActivity(), "navigateToLogin",
                    "navigateToLogin(Landroid/app/Activity;Z)V");
            L_2 navController2 = (L_2) first;
            Intrinsics.checkNotNullParameter(navController2, "navController");
            LoginNavComposable screenLambda = new LoginNavComposable(navController2, completion);
            L0.b_2 lambda1 = new L0.b_2(1269743248, true, screenLambda);
            U_2 provider;
            A9.K_2 reflectionFactory;
            // provider and reflectionFactory are assigned inside this expression and reused for
            // the next two destinations.
            T3.f_2 destination1 = new T3.f_2((T3.e_2) H.B_2.a(provider = it3.g, T3.e_2.class), (reflectionFactory = A9.J_2.a).b(AuthPhone.class),
                    lambda1);
            destination1.i = enterTransition;
            destination1.j = exitTransition;
            destination1.k = popEnterTransition;
            destination1.l = popExitTransition;
            ArrayList destinations = it3.j;
            destinations.add(destination1.a());
            LoginScreenContent screenComposable2 = new LoginScreenContent(navController2, completion);
            L0.b_2 lambda2 = new L0.b_2(-777835449, true, screenComposable2);
            T3.f_2 destination2 = new T3.f_2((T3.e_2) provider.b(U_2.a_2.a(T3.e_2.class)), reflectionFactory.b(AuthCode.class), lambda2);
            destination2.i = enterTransition;
            destination2.j = exitTransition;
            destination2.k = popEnterTransition;
            destination2.l = popExitTransition;
            destinations.add(destination2.a());
            // The contacts screen receives only the L_2, not completion.
            LoginNavRoute contactsRoute = new LoginNavRoute(navController2, 0);
            L0.b_2 lambda3 = new L0.b_2(298717960, true, contactsRoute);
            T3.f_2 destination3 = new T3.f_2((T3.e_2) provider.b(U_2.a_2.a(T3.e_2.class)), reflectionFactory.b(Contacts.class), lambda3);
            destination3.i = enterTransition;
            destination3.j = exitTransition;
            destination3.k = popEnterTransition;
            destination3.l = popExitTransition;
            destinations.add(destination3.a());
            return Unit.INSTANCE;
        case 3:
            final androidx.fragment.app.H_2 commitWithSlideAnimation = (androidx.fragment.app.H_2) obj;
            int i5 = AppActivity.INITIAL_STATE;
            Intrinsics.checkNotNullParameter(commitWithSlideAnimation, "$this$commitWithSlideAnimation");
            FragmentHost arg2 = (FragmentHost) first;
            // getCurrentTab supplies the container id passed to f, so the detail fragment goes to
            // the current tab.
            final int tab = arg2.getCurrentTab();
            String id = (String) second;
            Intrinsics.checkNotNullParameter(id, "id");
            Bundle bundle = new Bundle();
            // The detail fragment reads the document id from its arguments under the key id.
            bundle.putString("id", id);
            DetailFragment detailFragment = new DetailFragment();

            detailFragment.setArguments(bundle);
            // The same WorkerDocDetail string is passed to f as the tag and then to c.
            commitWithSlideAnimation.f(tab, detailFragment, "WorkerDocDetail");
            commitWithSlideAnimation.c("WorkerDocDetail");
            return Unit.INSTANCE;
        default:
            J_2 it4 = (J_2) obj;
            Intrinsics.checkNotNullParameter(it4, "$this$NavHost");
            // These routes are registered by string ("start", "contacts") rather than by class.
            // The start route gets its own transition lambdas instead of the shared NavigationKt
            // ones.
            NavigationTransitionLambda transitionLambda = new NavigationTransitionLambda(3);
            SwitchFunction1 switchLambda = new SwitchFunction1(4);
            ComposeHostFragment composeHostFragment = (ComposeHostFragment) first;
            L_2 navController4 = (L_2) second;
            StartScreenContent startContent = new StartScreenContent(composeHostFragment, navController4);
            T3.u_2.b(it4, "start", null, null, transitionLambda, switchLambda, new L0.b_2(-2030170595, true, startContent), 206);
            AnimatedBackStackContent contactsContent = new AnimatedBackStackContent(navController4);
            NavigationKt.addComposableRoute(it4, "contacts", null, new L0.b_2(1293803834, true, contactsContent), 126);
            return Unit.INSTANCE;
        }
    }
}
