/*
 * A no-argument factory whose variant selects a value to return: singleton objects, a boxed 2, a
 * serializer for CarCatalogSettings, a whitespace Regex, a ComponentName or a parsed date. Cases
 * 2, 5, 6 and the default build a new object on every call.
 */
package app.lambdas;

import android.content.ComponentName;

import java.lang.annotation.Annotation;

import app.catalog.CarCatalogSettings;
import app.profile2.EditProfileDataViewModel;

public final class ConstantProvider implements kotlin.jvm.functions.Function0 {

    public final int variant;

    public ConstantProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.variant) {
                case 0:
                    return PromotionListUiState.Dialog.ErrorDialog.INSTANCE;
                case 1:
                    return kotlin.Unit.INSTANCE;
                case 2:
                    return new kotlinx.serialization.internal.ObjectSerializer<>("ru.zennetix.ui.catalog.car.CarCatalogSettings", CarCatalogSettings.INSTANCE, new Annotation[0]);
                case 3:
                    return kotlin.Unit.INSTANCE;
                case 4:
                    return 2;
                case 5:
                    return new kotlin.text.Regex("\\s");
                case 6:
                    // createRelative receives a fully qualified class name here, not one starting
                    // with a dot, so it is used as given rather than appended to the package.
                    ComponentName componentNameCreateRelative = ComponentName.createRelative("ru.zennetix", "ru.zennetix.ui.main.AppActivityClassic");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(componentNameCreateRelative, "createRelative(...)");
                    return componentNameCreateRelative;
                default:
                    kotlin.Lazy dateFormatLazy = EditProfileDataViewModel.dateFormatLazy;
                    // The result is a fixed digit string parsed with the format from
                    // createDateFormat; a ParseException escapes unwrapped through rethrow$.
                    return EditProfileDataViewModel.DateFormatHolder.createDateFormat().parse("01011900");
            }
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable exception) throws T {
        throw (T) exception;
    }
}
