/*
 * Provides small callbacks selected by $$fenotypeClassCode: options for a navigate call, enter and
 * exit transitions for animated destinations, a navigation argument type, regex replacements, and
 * a handler for an SDK initialization result. Every branch except the last first rejects a null
 * argument; the last only unboxes a Long.
 */
package ui.bonus.adding;
import androidx.navigation.NavBackStackEntry;

import S3.P_2$o;

import app.bonus2.SendBonusContactList;
import app.catalog.CatalogModels;
import app.catalog3.MotoCatalogModels;
import app.common.StringUtilsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.MatchResult;
import ru.zennetix.base.App;
import spay.sdk.api.InitializationResult;

public final class NavigationConfigLambda implements Function1 {
    public final int $$fenotypeClassCode;

    public NavigationConfigLambda(int i) {
        this.$$fenotypeClassCode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Starts as null so that branch 5 returns null when it builds no exit transition.
        b0.E0_2 exitTransition = null;
        switch (this.$$fenotypeClassCode) {
            case 0:
                S3.O_2 navOptionsBuilder = (S3.O_2) obj;
                Intrinsics.checkNotNullParameter(navOptionsBuilder, "$this$navigate");
                // Pop up to the AddBonus destination, keeping it on the stack.
                navOptionsBuilder.h = Reflection.getOrCreateKotlinClass(AddBonus.class);
                // -1 goes into d and false into f. f is then overwritten with the popUpTo
                // builder's a, which is set to false, and the builder's b, left at its default, is
                // copied into g.
                navOptionsBuilder.d = -1;
                navOptionsBuilder.f = false;
                S3.W_2 popUpToBuilder = new S3.W_2();
                popUpToBuilder.a = false;
                Unit unit = Unit.INSTANCE;
                navOptionsBuilder.f = popUpToBuilder.a;
                navOptionsBuilder.g = popUpToBuilder.b;
                return Unit.INSTANCE;
            case 1:
                b0.r_2 animatedComposableScope = (b0.r_2) obj;
                Intrinsics.checkNotNullParameter(animatedComposableScope, "$this$animatedComposable");
                CatalogModels.Companion companion = CatalogModels.Companion;
                // The route of the entry from b may be null. It is replaced with an empty string
                // so that isSameClass always gets a non-null value.
                String route = ((NavBackStackEntry) animatedComposableScope.b()).b.g;
                if (route == null) {
                    route = "";
                }
                // Both outcomes call a with the same timing object and the same last argument.
                // Only the first argument differs: 0 when the route matches the catalog models
                // class and 1 otherwise.
                return StringUtilsKt.isSameClass(companion, route) ? animatedComposableScope.a(0, c0.l_2.d(400, 0, null, 6), b0.s_2.e) : animatedComposableScope.a(1, c0.l_2.d(400, 0, null, 6), b0.s_2.e);
            case 2:
                S3.h_2 navArgumentScope = (S3.h_2) obj;
                Intrinsics.checkNotNullParameter(navArgumentScope, "$this$navArgument");
                P_2$o type = S3.P_2.n;
                // Stores the value of S3.P_2.n in the argument scope. The cast only adjusts the
                // generic type and does nothing at runtime.
                navArgumentScope.a.a = (S3.P_2<Object>) (S3.P_2) type;
                return Unit.INSTANCE;
            case 3:
                b0.r_2 animatedComposableScope2 = (b0.r_2) obj;
                Intrinsics.checkNotNullParameter(animatedComposableScope2, "$this$animatedComposable");
                MotoCatalogModels.MotoCatalogModelsCompanion motoCatalogModelsCompanion = MotoCatalogModels.Companion;
                String route2 = ((NavBackStackEntry) animatedComposableScope2.b()).b.g;
                if (route2 == null) {
                    route2 = "";
                }
                // Works like branch 1 but tests against the moto catalog companion.
                return StringUtilsKt.isSameClass(motoCatalogModelsCompanion, route2) ? animatedComposableScope2.a(0, c0.l_2.d(400, 0, null, 6), b0.s_2.e) : animatedComposableScope2.a(1, c0.l_2.d(400, 0, null, 6), b0.s_2.e);
            case 4:
                // Only checks that the string is not null; the value is otherwise ignored.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return Unit.INSTANCE;
            case 5:
                b0.r_2 animatedComposableScope3 = (b0.r_2) obj;
                Intrinsics.checkNotNullParameter(animatedComposableScope3, "$this$animatedComposable");
                // The exit transition is built only when the entry from e has a route other than
                // the SendBonusContactList class name. For that route the method returns null.
                if (!Intrinsics.areEqual(((NavBackStackEntry) animatedComposableScope3.e()).b.g, SendBonusContactList.class.getName())) {
                    exitTransition = animatedComposableScope3.d(0, c0.l_2.d(400, 0, null, 6), b0.t_2.e);
                }
                return exitTransition;
            case 6:
                Intrinsics.checkNotNullParameter((MatchResult) obj, "it");
                // Replaces every regex match with a single space; branches 6 and 7 behave
                // identically.
                return " ";
            case 7:
                Intrinsics.checkNotNullParameter((MatchResult) obj, "it");
                return " ";
            case 8:
                InitializationResult initializationResult = (InitializationResult) obj;
                int defaultFlag = App.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(initializationResult, "result");
                // A configuration error passes its message to Gf.a_2.a.d, and Success is accepted
                // with no action.
                if (initializationResult instanceof InitializationResult.ConfigError) {
                    Gf.a_2.a.d(((InitializationResult.ConfigError) initializationResult).getMessage());
                } else {
                    if (!Intrinsics.areEqual(initializationResult, InitializationResult.Success.INSTANCE)) {
                        // An InitializationResult that is neither ConfigError nor Success throws
                        // NoWhenBranchMatchedException.
                        throw new NoWhenBranchMatchedException();
                    }
                }
                return Unit.INSTANCE;
            // Codes 9 and above and negative codes land here. A null or non-Long argument fails
            // the unboxing.
            default:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
        }
    }
}
