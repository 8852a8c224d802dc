/*
 * Supplies zero-argument values chosen by kind: initial dialog and loading states, constants,
 * object serializers, an HTTP logging interceptor, a date formatter, a component name and a type
 * token. Kinds 0 to 13 each have their own case. Any other value, negatives included, gets a new
 * ListTypeToken. Singletons and Unit are returned as they are, while serializers, the interceptor,
 * the formatter, the component name and the token are built anew on every call.
 */
package app.catalog2;

import android.content.ComponentName;

import app.common.ServiceTypesKt;
import app.premium.ProgramScreens;
import app.repository.ListTypeToken;
import app.settings.DeletePinCode;
import app.bonus2.SendBonusContactList;
import app.history.DrivewayHistoryState;
import catalog.moto.list.MotoCatalogUiState;
import kotlinx.serialization.internal.ObjectSerializer;
import okhttp3.logging.HttpLoggingInterceptor;
import ui.vehicle.add.AddVehicleCategory;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Locale;
import java.util.TreeSet;

// Zero-argument factories for initial values and lazily created objects, selected by kind.
public final class ProvidedValueFactory implements Function0 {
    public final int kind;

    public ProvidedValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (kind) {
            case 0: {
                return CarCatalogUIState.CarCatalogDialog.ErrorDialog.INSTANCE;
            }
            case 1: {
                return Integer.valueOf(10);
            }
            case 2: {
                return Unit.INSTANCE;
            }
            case 3: {
                return MotoCatalogUiState.Dialog.ErrorDialog.INSTANCE;
            }
            case 4: {
                // The program count is read when invoked, not when this factory is created.
                return Integer.valueOf(ProgramScreens.programs.size());
            }
            case 5: {
                return DrivewayHistoryState.Loading.Idle.INSTANCE;
            }
            case 6: {
                // Builds a new ObjectSerializer for the singleton, with a fixed serial name and an
                // empty annotation array. Cases 8 and 11 do the same for other singletons.
                return new ObjectSerializer<>("ru.zennetix.ui.vehicle.AddVehicleCategory", AddVehicleCategory.INSTANCE, new Annotation[0]);
            }
            case 7: {
                return ServiceTypesKt.toServiceName("1");
            }
            case 8: {
                return new ObjectSerializer<>("ru.zennetix.ui.employee.bonus.SendBonusContactList", SendBonusContactList.INSTANCE, new Annotation[0]);
            }
            case 9: {
                return Unit.INSTANCE;
            }
            case 10: {
                // HTTP logging switched off, with the Authorization header redacted.
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(0);
                loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE;
                // Header names are compared without regard to case, so a header sent as
                // authorization in lower case is redacted too.
                Comparator comparator = String.CASE_INSENSITIVE_ORDER;
                Intrinsics.checkNotNullExpressionValue(comparator, "CASE_INSENSITIVE_ORDER");
                TreeSet treeSet = new TreeSet(comparator);
                // The names already marked for redaction are copied into the new set first, so
                // adding Authorization keeps them.
                CollectionsKt.addAll(treeSet, (Iterable) loggingInterceptor.headersToRedact);
                treeSet.add("Authorization");
                loggingInterceptor.headersToRedact = treeSet;
                return loggingInterceptor;
            }
            case 11: {
                return new ObjectSerializer<>("ru.zennetix.ui.profile.appsettings.DeletePinCode", DeletePinCode.INSTANCE, new Annotation[0]);
            }
            case 12: {
                Locale locale = Locale.getDefault();
                // A new formatter is built on each call, because SimpleDateFormat holds mutable
                // state. The default locale is taken at call time. LLLL gives the full standalone
                // month name and yyyy the year.
                return new SimpleDateFormat("LLLL yyyy", locale);
            }
            case 13: {
                // The class name is fully qualified, so createRelative uses it as given. Only a
                // class name starting with a dot would be joined to the package.
                ComponentName componentName = ComponentName.createRelative("ru.zennetix", "ru.zennetix.ui.main.AppActivity9May");
                Intrinsics.checkNotNullExpressionValue(componentName, "createRelative(...)");
                return componentName;
            }
            default: {
                return new ListTypeToken();
            }
        }
    }
}
