/*
 * Opens the catalog screen in the host's current tab, with a filter and three strings packed as
 * its arguments. All values are fixed at construction. invoke only builds the bundle, replaces the
 * tab's content and pushes an entry named MotoCatalogFragment, leaving the commit to the caller.
 */
package ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import app.catalog3.CatalogFragment;
import app.navhost.FragmentHost;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.Unit;
import ru.zennetix.domain.CatalogFilterType;
import kotlin.jvm.functions.Function1;

public final class MotoCatalogNavigation implements Function1 {
    /**
     * Must be non-null: invoke calls name() on it, which throws NullPointerException otherwise.
     */
    public final CatalogFilterType filterType;

    public final FragmentHost navigator;

    public final String brand;
    public final String model;

    public final String category;

    public MotoCatalogNavigation(
            FragmentHost navigator,
            CatalogFilterType filterType,
            String brand,
            String model,
            String category
    ) {
        this.navigator = navigator;
        this.filterType = filterType;
        this.brand = brand;
        this.model = model;
        this.category = category;
    }

    @Override
    public final Object invoke(Object transaction) {
        FragmentTransaction fragmentTransaction = (FragmentTransaction) transaction;
        int containerId = navigator.getCurrentTab();

        Pair[] arguments = new Pair[4];
        Fragment fragment = new CatalogFragment();
        // The filter travels as its enum constant name, so whatever reads it has to map the string
        // back by constant name, and renaming a constant changes the value passed.
        arguments[0] = new Pair<>("moto_catalog_type", filterType.name());
        arguments[1] = new Pair<>("moto_catalog_brand", brand);
        arguments[2] = new Pair<>("moto_catalog_model", model);
        arguments[3] = new Pair<>("moto_catalog_category", category);
        fragment.setArguments(BundleKt.bundleOf(arguments));

        fragmentTransaction.replace(
                /* containerId = */ containerId,
                /* fragment = */ fragment,
                /* tag = */ "MotoCatalogFragment"
        );
        fragmentTransaction.addToBackStack("MotoCatalogFragment");

        return Unit.INSTANCE;
    }
}
