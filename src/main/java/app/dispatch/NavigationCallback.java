/*
 * Runs one of six navigation actions, chosen by the id given at construction, each time it is
 * invoked with one argument, and every case works on the shared NavController. Cases 0, 1, 2 and
 * the default build a route object from the argument and pass it to NavController.s. Cases 3 and 4
 * write the string argument under the "selection" key into an entry found on the back stack, then
 * call v with that entry's route id. Each case returns Unit. The cast in each case fixes the
 * argument type that its id needs, so pairing an id with the wrong argument fails with a
 * ClassCastException.
 */
package app.dispatch;

import A9.Intrinsics;
import A9.Reflection;

import S3.NavBackStackEntry;
import S3.NavController;

import U3.k;

import ui.service.LLCServiceBrands;
import app.catalog.CatalogItem;
import app.catalog.CatalogRoute;
import app.common.ServiceTypesKt;
import app.ui.screens.InventoryCode;
import app.legal.LegalForm;
import app.catalog3.MotoCatalog;
import app.text.StringBuilderFactory;

import java.util.List;
import java.util.ListIterator;

import m9.Unit;

import ru.zennetix.ui.service.ServiceAnalyticEvent;

import z9.Function1;

/**
 * One instance stands in for several one-argument callbacks, so id decides which branch of invoke
 * runs and which argument type is expected.
 */
public final class NavigationCallback implements Function1 {
    public final int id;
    public final NavController navController;

    public NavigationCallback(NavController navController, int id) {
        this.id = id;
        this.navController = navController;
    }

    @Override // z9.Function1
    public final Object invoke(Object obj) {
        NavController navController2 = this.navController;
        switch (this.id) {
            case 0: {
                // Unboxing means a null argument throws a NullPointerException here, before any
                // navigation happens.
                long longValue = ((Long) obj).longValue();
                NavController.s(navController2, new LongRoute(longValue), null, 6);
                return Unit.INSTANCE;
            }
            case 1: {
                String str = (String) obj;
                Intrinsics.g(str, "it");
                NavController.s(navController2, new InventoryCode(str, null), null, 6);
                return Unit.INSTANCE;
            }
            case 2: {
                // String.valueOf turns a null argument into the text "null" rather than failing,
                // so this case never rejects null.
                String str = String.valueOf((String) obj);
                String eventName = ServiceAnalyticEvent.STO.name();
                LegalForm legalForm = LegalForm.LLC;
                // The pair is built from the name of the STO analytic event plus the literal
                // "LLC", and it travels inside the route object next to the argument.
                String pair = ServiceTypesKt.joinPair(eventName, "LLC");
                NavController.s(navController2, new LLCServiceBrands(str, pair, 2), null, 6);
                return Unit.INSTANCE;
            }
            case 3: {
                // Hand the selection to the catalog entry on the back stack, then pop back to it
                String str = (String) obj;
                // The int key comes from the route's serializer, and the loop below matches
                // back-stack entries against that same key.
                int routeId = k.b(CatalogRoute.Companion.serializer());
                // Fails fast with an IllegalArgumentException whose message names the route,
                // thrown when NavController.e returns null for this key.
                if (NavController.e(navController2.j(), routeId, true, null) == null) {
                    StringBuilder builder = new StringBuilder("Destination with route ");
                    throw new IllegalArgumentException(StringBuilderFactory.appendNotFound(Reflection.a, CatalogRoute.class, builder, " cannot be found in navigation graph ", navController2).toString());
                }
                List backStack = (List) navController2.i.a.getValue();
                // The iterator starts past the last element, so the loop walks from the top of the
                // stack down and stops at the entry nearest the top whose b.f equals the key.
                ListIterator listIterator = backStack.listIterator(backStack.size());
                Object obj2;
                do {
                    if (!listIterator.hasPrevious()) {
                        // An exhausted iterator leaves obj2 null, which the check below turns into
                        // an IllegalArgumentException naming the current destination.
                        obj2 = null;
                        break;
                    }
                    obj2 = listIterator.previous();
                } while (((NavBackStackEntry) obj2).b.f != routeId);
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                if (entry == null) {
                    throw new IllegalArgumentException(("No destination with route " + Reflection.a.b(CatalogRoute.class).b() + " is on the NavController's back stack. The current destination is " + navController2.i()).toString());
                }
                // The selection is written before v is called, so the entry already holds the
                // value when control returns to it.
                entry.b().d(str, "selection");
                // The key is computed and checked again before v, so v always gets a key for which
                // NavController.e returned non-null.
                int popRouteId = k.b(CatalogRoute.Companion.serializer());
                if (NavController.e(navController2.j(), popRouteId, true, null) == null) {
                    StringBuilder builder = new StringBuilder("Destination with route ");
                    throw new IllegalArgumentException(StringBuilderFactory.appendNotFound(Reflection.a, CatalogRoute.class, builder, " cannot be found in navigation graph ", navController2).toString());
                }
                // The false argument is passed with the route key, so v is called for the matched
                // catalog route itself.
                navController2.v(popRouteId, false);
                return Unit.INSTANCE;
            }
            case 4: {
                // Hand the selection to the moto catalog entry on the back stack, then pop back to it
                String str = (String) obj;
                // Same steps as case 3, but keyed on the MotoCatalog route, so a MotoCatalog entry
                // must be on the back stack or this throws.
                int routeId = k.b(MotoCatalog.Companion.serializer());
                if (NavController.e(navController2.j(), routeId, true, null) == null) {
                    StringBuilder builder = new StringBuilder("Destination with route ");
                    throw new IllegalArgumentException(StringBuilderFactory.appendNotFound(Reflection.a, MotoCatalog.class, builder, " cannot be found in navigation graph ", navController2).toString());
                }
                List backStack = (List) navController2.i.a.getValue();
                ListIterator listIterator = backStack.listIterator(backStack.size());
                Object obj2;
                do {
                    if (!listIterator.hasPrevious()) {
                        obj2 = null;
                        break;
                    }
                    obj2 = listIterator.previous();
                } while (((NavBackStackEntry) obj2).b.f != routeId);
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                if (entry == null) {
                    throw new IllegalArgumentException(("No destination with route " + Reflection.a.b(MotoCatalog.class).b() + " is on the NavController's back stack. The current destination is " + navController2.i()).toString());
                }
                entry.b().d(str, "selection");
                int popRouteId = k.b(MotoCatalog.Companion.serializer());
                if (NavController.e(navController2.j(), popRouteId, true, null) == null) {
                    StringBuilder builder = new StringBuilder("Destination with route ");
                    throw new IllegalArgumentException(StringBuilderFactory.appendNotFound(Reflection.a, MotoCatalog.class, builder, " cannot be found in navigation graph ", navController2).toString());
                }
                navController2.v(popRouteId, false);
                return Unit.INSTANCE;
            }
            default: {
                String str = (String) obj;
                Intrinsics.g(str, "it");
                NavController.s(navController2, new CatalogItem(str, true), null, 6);
                return Unit.INSTANCE;
            }
        }
    }
}
