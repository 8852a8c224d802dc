/*
 * Supplies a value through a no-argument Function0, with kind choosing what invoke returns: Unit,
 * a time formatter, a data source, null, a string normalizer, the app icon array, a serializer or
 * the current date. Branches that construct an object build a new one on every call, so a caller
 * that wants one shared instance must keep the first result.
 */
package app.blockpost;

import app.repository.AppIcon;
import app.profile2.EditProfileDataViewModel;
import app.serialization.ObjectSerializer;
import app.source.DefaultSource;
import app.vehicle3.EmployeeParkingClient;
import functions.Function0;
import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import lang.UiHelperType;
import lang.Unit;
import text.StringNormalizer;

public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return Unit.INSTANCE;
            }
            case 1: {
                // Locale.ROOT avoids locale-specific formatting, so 9:05 in the evening always
                // formats as 21:05.
                return new SimpleDateFormat("HH:mm", Locale.ROOT);
            }
            case 2: {
                return new DefaultSource();
            }
            case 3: {
                return null;
            }
            case 4: {
                // The pattern matches one of /, ? or $ followed by anything up to the end of the
                // input. In item/details, for example, it matches /details.
                return new StringNormalizer("[/?$](?:.+)?$");
            }
            case 5: {
                // The icons come back in a fixed order with MainIcon first. A new array is built
                // on each call.
                return new AppIcon[] {
                        AppIcon.MainIcon.instance,
                        AppIcon.BlueIcon.instance,
                        AppIcon.ClassicIcon.instance,
                        AppIcon.NewYearIcon.instance,
                        AppIcon.EightMarchIcon.instance,
                        AppIcon.NineMayIcon.instance,
                        AppIcon.TwentyFourFebruaryIcon.instance,
                        AppIcon.FourteenFebruaryIcon.instance,
                };
            }
            case 6: {
                // The serializer pairs the fully qualified class name with the
                // EmployeeParkingClient singleton and passes an empty annotation array.
                return new ObjectSerializer<>("ru.zennetix.ui.employee.parking.EmployeeParkingClient", EmployeeParkingClient.INSTANCE, new Annotation[0]);
            }
            default: {
                final UiHelperType dateFormatLazy = EditProfileDataViewModel.dateFormatLazy;
                // Any kind outside 0 to 6 returns the current time at the moment of the call.
                return new Date();
            }
        }
    }
}
