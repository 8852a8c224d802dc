/*
 * Pops the held controller's back stack to a type-safe route: code 0 targets AddBonus and any
 * other code targets VehicleItem. Each branch hashes the route's serializer into an id, checks
 * that the graph contains that destination, and only then pops.
 */
package ui.bonus.adding;
import androidx.navigation.NavHostController;
import androidx.navigation.NavController;

import app.parking.screen.VehicleItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import androidx.navigation.serialization.RouteSerializerKt;

public final class NavigateRouteLambda implements Function0 {
    public final int $$fenotypeClassCode;
    public final NavHostController navController;

    public NavigateRouteLambda(NavHostController navController, int i) {
        this.$$fenotypeClassCode = i;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.$$fenotypeClassCode) {
            case 0:
                // The id comes from the serializer hash, and the same id is used for both the
                // graph lookup and the pop.
                int routeId = RouteSerializerKt.generateHashCode(AddBonus.Companion.serializer());
                NavController navController = this.navController;
                // A missing destination throws an IllegalArgumentException that names the route
                // class and the graph, so it does not surface only as a false result from
                // popBackStack.
                if (navController.findDestinationComprehensive(navController.getGraph(), routeId, true, null) == null) {
                    throw new IllegalArgumentException(("Destination with route " + Reflection.getOrCreateKotlinClass(AddBonus.class).getSimpleName() + " cannot be found in navigation graph " + navController.getGraph()).toString());
                }
                // Passing false keeps the AddBonus entry itself on the stack; only the entries
                // above it are removed.
                navController.popBackStack(routeId, false);
                return Unit.INSTANCE;
            default:
                int routeId2 = RouteSerializerKt.generateHashCode(VehicleItem.Companion.serializer());
                NavController navController2 = this.navController;
                if (navController2.findDestinationComprehensive(navController2.getGraph(), routeId2, true, null) == null) {
                    throw new IllegalArgumentException(("Destination with route " + Reflection.getOrCreateKotlinClass(VehicleItem.class).getSimpleName() + " cannot be found in navigation graph " + navController2.getGraph()).toString());
                }
                navController2.popBackStack(routeId2, false);
                return Unit.INSTANCE;
        }
    }
}
