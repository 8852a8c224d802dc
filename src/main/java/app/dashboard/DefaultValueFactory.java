/*
 * Supplies default values on demand, chosen by the selector passed to the constructor: a Calendar,
 * two date formats, serializers for two singleton objects, a relative ComponentName, an animation
 * state starting at 0, or a formatted date string. Every call builds a new object, so no formatter
 * is shared between callers. Selectors from 7 upward, and negative ones, all produce the formatted
 * date.
 */
package app.dashboard;

import android.content.ComponentName;

import app.profile2.EditProfileDataViewModel;
import app.settings.AppSettings;
import app.ui3.FloatAnimationState;
import app.vehicle3.EmployeeParkingList;

import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.ObjectSerializer;

public final class DefaultValueFactory implements Function0 {
    public final int kind;

    public DefaultValueFactory(int i10) {
        this.kind = i10;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                EmployeeTimeViewModel.Companion lazy = EmployeeTimeViewModel.Companion;
                return Calendar.getInstance();
            case 1:
                // Locale.ROOT keeps the digits and separators independent of the device. The
                // non-Latin characters are not pattern letters, so SimpleDateFormat copies them
                // into the output as they are.
                return new SimpleDateFormat("dd.MM.yyyy \u0434\u043e HH:mm", Locale.ROOT);
            case 2:
                // Month names follow the device locale; in an English locale, for example, the
                // fifth of March formats as "5 March".
                return new SimpleDateFormat("d MMMM", Locale.getDefault());
            case 3:
                return new ObjectSerializer<>("ru.zennetix.ui.profile.appsettings.AppSettings", AppSettings.INSTANCE, new Annotation[0]);
            case 4:
                // createRelative uses the class name unchanged because it does not start with a
                // dot.
                ComponentName createRelative = ComponentName.createRelative("ru.zennetix", "ru.zennetix.ui.main.AppActivity8March");
                Intrinsics.checkNotNullExpressionValue(createRelative, "createRelative(...)");
                return createRelative;
            case 5:
                return new ObjectSerializer<>("ru.zennetix.ui.employee.parking.EmployeeParkingList", EmployeeParkingList.INSTANCE, new Annotation[0]);
            case 6:
                return new FloatAnimationState(0.0f);
            default:
                // Creates a new formatter on every call and formats the Date held by dateLazy,
                // which is computed the first time it is read.
                Lazy lazy2 = EditProfileDataViewModel.dateFormatLazy;
                return EditProfileDataViewModel.DateFormatHolder.createDateFormat().format((Date) EditProfileDataViewModel.dateLazy.getValue());
        }
    }
}
