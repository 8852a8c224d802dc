package app.core2;

import android.os.Build;

import java.io.Serializable;
import java.util.Locale;

/**
 * Builds a device name for the given key: mode 0 yields a readable manufacturer and model name,
 * and any other mode returns the fixed string "Android".
 */
public final class OsNameProbe extends InfoProvider {
    public final int mode;

    public OsNameProbe(fields.FieldKey key, int mode) {
        super(key);
        this.mode = mode;
    }

    @Override
    public final Serializable fetchValue() {
        Serializable name;
        String manufacturer;
        String model;
        switch (this.mode) {
            case 0:
                manufacturer = Build.MANUFACTURER;
                model = Build.MODEL;
                Locale locale = Locale.ROOT;
                // The root-locale, case-insensitive prefix test keeps the manufacturer from
                // appearing twice: manufacturer "Acme" with model "acme X1" gives only the
                // formatted model, while model "X1" gives the formatted manufacturer followed by "
                // X1".
                boolean startsWithManufacturer = model.toLowerCase(locale).startsWith(manufacturer.toLowerCase(locale));
                name = startsWithManufacturer ? DoubleFormatter.format(model) : DoubleFormatter.format(manufacturer) + " " + model;
                break;
            default:
                name = "Android";
        }

        Serializable result = name;
        return result;
    }
}
