/*
 * Navigation callback whose action depends on kind. Kind 0 finds the topmost LLCService entry on
 * the back stack and passes the received string, with the key "brands", to d on that entry's b().
 * It then calls u on the controller. Kind 1, kind 2 and any other kind build a PromotionItem, a
 * NewsItem or an EmployeeParkingSubmit from the argument and navigate to it, with kind 1 also
 * passing NavOptionsSetup(1).
 */
package ui.service;

import A9.J_2;
import S3.H_2;
import java.util.List;
import java.util.ListIterator;
import m9.E_2;
import navigation.NavOptionsSetup;
import app.news.NewsItem;
import app.vehicle3.EmployeeParkingSubmit;
import app.lambdas.PromotionItem;

public final class NavigationAction implements z9.l_2 {
    public final int kind;
    public final S3.l_2 navController;

    public NavigationAction(S3.l_2 navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String carMakeRoute = (String) obj;
                A9.o_2.g(carMakeRoute, "it");
                // The route id comes from the LLCService serializer and is used both for the graph
                // lookup and for the back-stack match.
                int routeId = U3.k.b(LLCService.INSTANCE.serializer());
                S3.l_2 controller = this.navController;
                H_2 graph = controller.j();
                Object found = null;
                // The route must exist in the graph returned by j(); otherwise an
                // IllegalArgumentException naming the controller is thrown before any state
                // changes.
                if (S3.l_2.e(graph, routeId, true, null) == null) {
                    StringBuilder builder = new StringBuilder("Destination with route ");
                    String message = A6.b_2.f(J_2.a, LLCService.class, builder, " cannot be found in navigation graph ", controller);
                    throw new IllegalArgumentException(message.toString());
                }
                // search the back stack from the top for the LLCService entry
                List value = (List) controller.i.a.getValue();
                // Starting at size makes previous() walk from last to first, so when several
                // entries match, the most recent one wins.
                ListIterator iterator = value.listIterator(value.size());
                while (iterator.hasPrevious()) {
                    Object entry = iterator.previous();
                    if (((S3.i_2) entry).b.f == routeId) {
                        found = entry;
                        break;
                    }
                }
                S3.i_2 backStackEntry = (S3.i_2) found;
                // If no entry matches, an IllegalArgumentException naming the current destination
                // from i() is thrown and nothing is written.
                if (backStackEntry == null) {
                    String message = "No destination with route " + J_2.a.b(LLCService.class).b()
                            + " is on the NavController's back stack. The current destination is " + controller.i();
                    throw new IllegalArgumentException(message.toString());
                }
                backStackEntry.b().d(carMakeRoute, "brands");
                controller.u();
                return E_2.a;
            }
            case 1: {
                // Unboxing throws a NullPointerException on a null argument.
                long id = (Long) obj;
                PromotionItem promotionItem = new PromotionItem(id);
                NavOptionsSetup navOptionsSetup = new NavOptionsSetup(1);
                this.navController.p(promotionItem, navOptionsSetup);
                return E_2.a;
            }
            case 2: {
                long newsId = (Long) obj;
                NewsItem newsItem = new NewsItem(newsId);
                S3.l_2.s(this.navController, newsItem, null, 6);
                return E_2.a;
            }
            default: {
                String parkingZoneId = (String) obj;
                A9.o_2.g(parkingZoneId, "it");
                EmployeeParkingSubmit employeeParkingSubmit = new EmployeeParkingSubmit(parkingZoneId, null, null, null, 0, 0, 0, 254);
                S3.l_2.s(this.navController, employeeParkingSubmit, null, 6);
                return E_2.a;
            }
        }
    }
}
