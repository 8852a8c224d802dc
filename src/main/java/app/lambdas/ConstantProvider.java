package app.lambdas;

import android.content.ComponentName;

import java.lang.annotation.Annotation;

import app.catalog.CatalogSettings;
import app.profile2.EditProfileDataViewModel;

public final class ConstantProvider implements z9.a_2 {

    public final int variant;

    public ConstantProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.variant) {
                case 0:
                    return PromotionListUiState.Dialog2.ErrorDialog.INSTANCE;
                case 1:
                    return m9.E_2.a;
                case 2:
                    return new jb.l0_2<>("ru.zennetix.ui.catalog.car.CarCatalogSettings", CatalogSettings.INSTANCE, new Annotation[0]);
                case 3:
                    return m9.E_2.a;
                case 4:
                    return 2;
                case 5:
                    return new Sa.g_2("\\s");
                case 6:
                    ComponentName componentNameCreateRelative = ComponentName.createRelative("ru.zennetix", "ru.zennetix.ui.main.AppActivityClassic");
                    A9.o_2.f(componentNameCreateRelative, "createRelative(...)");
                    return componentNameCreateRelative;
                default:
                    m9.r_2 dateFormatLazy = EditProfileDataViewModel.dateFormatLazy;
                    return EditProfileDataViewModel.DateFormatHolder.createDateFormat().parse("01011900");
            }
        } catch (Throwable th) {
            // rethrow$ erases the generic throw type, so any Throwable, checked or not, reaches
            // the caller unchanged instead of being wrapped.
            throw rethrow$(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable exception) throws T {
        throw (T) exception;
    }
}
