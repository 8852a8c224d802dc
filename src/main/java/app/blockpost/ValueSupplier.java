/*
 * Supplies a value chosen by dispatchKey: keys 0 to 2 return Unit, key 3 a new date formatter, key
 * 4 a serializer for the GasStation object, and any other key a Date parsed from a fixed string.
 */
package app.blockpost;

import java.lang.annotation.Annotation;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.employees.ui.GasStation;
import app.repository.TaskRemoteDataSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.ObjectSerializer;

public final class ValueSupplier implements Function0 {
    public final int dispatchKey;

    public ValueSupplier(int i) {
        this.dispatchKey = i;
    }

    @Override
    public final Object invoke() {
        switch (this.dispatchKey) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                // Each call builds a fresh formatter with Locale.ROOT, so callers never share this
                // instance.
                return new SimpleDateFormat("dd.MM.yyyy в HH:mm", Locale.ROOT);
            case 4:
                return new ObjectSerializer<>("ru.zennetix.ui.employee.main.GasStation", GasStation.INSTANCE, new Annotation[0]);
            default:
                try {
                    // Parsing uses the shared formatter read from
                    // TaskRemoteDataSource.dateFormat's lazy value.
                    Date parse = ((SimpleDateFormat) TaskRemoteDataSource.dateFormat.getValue()).parse("01.01.0001 0:00:00");
                    Intrinsics.checkNotNull(parse);
                    return parse;
                } catch (ParseException e) {
                    // The call never returns normally; writing throw lets the compiler treat the
                    // branch as exiting, while the ParseException itself propagates unchecked.
                    throw sneakyThrow(e);
                }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
