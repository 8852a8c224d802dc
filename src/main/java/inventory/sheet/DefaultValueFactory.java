/*
 * Produces a value chosen by kind: Unit for kinds 0 to 2, an ObjectSerializer for the AddVehicle
 * singleton, one of two date formatters, or a ComponentName pointing at AppActivity.
 */
package inventory.sheet;

import android.content.ComponentName;

import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.ObjectSerializer;

import app.vehicle.list.AddVehicle;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DefaultValueFactory implements Function0 {
    public final int kind;

    public DefaultValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return new ObjectSerializer("ru.zennetix.ui.vehicle.list.AddVehicle", AddVehicle.INSTANCE, new Annotation[0]);
            case 4:
                // Day.month.year with 24-hour time; Locale.ROOT keeps the output independent of
                // the device locale, and a new formatter is built on every call because
                // SimpleDateFormat is not safe to share between threads.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.ROOT);
                return simpleDateFormat;
            case 5:
                ComponentName componentNameCreateRelative = ComponentName.createRelative("ru.zennetix", "ru.zennetix.ui.main.AppActivity");
                // The class name given to createRelative does not start with a dot, so it is used
                // as is rather than appended to the package; the check throws NullPointerException
                // if the result were null.
                Intrinsics.checkNotNullExpressionValue(componentNameCreateRelative, "createRelative(...)");
                return componentNameCreateRelative;
            default:
                // Kind 6 and every other unlisted value end here with a date-only year-month-day
                // formatter, again built fresh per call.
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
                return simpleDateFormat2;
        }
    }
}
