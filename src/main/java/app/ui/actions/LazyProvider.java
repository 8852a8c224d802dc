/*
 * A delayed producer whose tag picks a result computed from the single stored object. Tags 0 to 10
 * each have their own branch, and any other value takes the birthday-length check. The results
 * include list sizes, brand strings from fragment arguments, view models looked up in a fragment's
 * or activity's store, a show-back flag, a back-press action, a dependency container and an image
 * cache. The object is cast per tag, so a mismatched pair fails with ClassCastException only when
 * invoke runs.
 */
package app.ui.actions;

import A9.o_2;

import android.os.BaseBundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.catalog.CatalogFragment;
import app.manager.review.ManagerListFragment;
import app.profile2.EditProfileDataDialogUiState;
import app.repository.CacheRepositoryImpl;
import app.ui3.CalendarModel;
import di.AppDependencies;
import ru.zennetix.base.App;
import ru.zennetix.ui.main.AppActivity;
import ui.main.MainViewModel;
import ui.splash.SplashFragment;
import ui.splash.SplashViewModel;
import photos.PhotoListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Lambda wrapper.
 */
public final class LazyProvider implements Function0 {

    public final Object onDismissRequest;
    public final int tag;

    public LazyProvider(Object onDismissRequest, int category) {
        this.tag = category;
        this.onDismissRequest = onDismissRequest;
    }

    @Override
    public Object invoke() {
        int tag = this.tag;
        Object dismiss = this.onDismissRequest;
        switch (tag) {
            default:
                EditProfileDataDialogUiState birthday = (EditProfileDataDialogUiState)dismiss;
                // Yields true only when the birthday text is exactly 8 characters long; 7 or 9
                // characters give false.
                return birthday.birthday.textFieldState.text.length() == 8;
            case 1:
                CatalogFragment catalogFragment = (CatalogFragment)dismiss;
                BaseBundle args = catalogFragment.getArguments();
                // Returns null when the fragment has no arguments bundle or the key is absent;
                // otherwise it returns the car brand string.
                return args != null ? args.getString("car_catalog_brand") : null;
            case 2: {
                SplashFragment fragment = (SplashFragment)dismiss;
                ViewModelStore viewModelStore = fragment.getViewModelStore();
                ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                o_2.g(viewModelStore, "store");
                o_2.g(defaultViewModelProviderFactory, "factory");
                o_2.g(defaultViewModelCreationExtras, "defaultCreationExtras");
                J2.c_2 provider = new J2.c_2(viewModelStore, defaultViewModelProviderFactory,
                        defaultViewModelCreationExtras);
                H9.c_2 modelClass = A9.c_2.o(SplashViewModel.class);
                String className = modelClass.a();
                // The lookup key is the fixed default-key prefix joined to the name from
                // modelClass.a(); a name X gives the key ending in ":X". A null name aborts with
                // IllegalArgumentException before any lookup.
                if (className == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                return (SplashViewModel)provider.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
            }
            case 3:
                app.catalog3.CatalogFragment catalog = (app.catalog3.CatalogFragment)dismiss;
                BaseBundle arguments = catalog.getArguments();
                return arguments != null ? arguments.getString("moto_catalog_brand") : null;
            case 4: {
                // Follows the same steps as tag 2 but uses the activity's store, factory and
                // extras, and yields MainViewModel.
                AppActivity activity = (AppActivity)dismiss;
                ViewModelStore viewModelStore = activity.getViewModelStore();
                ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
                CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                o_2.g(viewModelStore, "store");
                o_2.g(defaultViewModelProviderFactory, "factory");
                o_2.g(defaultViewModelCreationExtras, "defaultCreationExtras");
                J2.c_2 provider = new J2.c_2(viewModelStore, defaultViewModelProviderFactory,
                        defaultViewModelCreationExtras);
                H9.c_2 modelClass = A9.c_2.o(MainViewModel.class);
                String className = modelClass.a();
                if (className == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                return (MainViewModel)provider.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
            }
            case 5:
                ManagerListFragment managerListFragment = (ManagerListFragment)dismiss;
                // requireArguments throws if the fragment has no arguments, unlike tags 1 and 3,
                // which return null. getBoolean gives false when the key is missing.
                return managerListFragment.requireArguments().getBoolean("show_back");
            case 6:
                ((Function1<Integer, Unit>)dismiss).invoke(0);
                return Unit.INSTANCE;
            case 7:
                PhotoListFragment photoListFragment = (PhotoListFragment)dismiss;
                // requireActivity throws if the fragment is not attached to an activity.
                photoListFragment.requireActivity().getOnBackPressedDispatcher().d();
                return Unit.INSTANCE;
            case 8:
                App app = (App)dismiss;
                // Builds a new AppDependencies on each invoke; nothing is cached by this branch.
                return new AppDependencies(new AppDependencies.AppModule(app));
            case 9:
                CacheRepositoryImpl repository = (CacheRepositoryImpl)dismiss;
                // The cache size comes from the repository's own maxCacheItems field.
                return repository.createImageCache(repository.maxCacheItems);
            case 10:
                CalendarModel calendarModel = (CalendarModel)dismiss;
                // Both size branches return a boxed Integer, which is 0 for an empty list.
                return calendarModel.pages.size();
            case 0:
                final PromotionListState state = (PromotionListState)dismiss;
                return Integer.valueOf(state.items.size());
        }
    }
}
