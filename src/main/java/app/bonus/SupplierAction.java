/*
 * Supplier-style callback whose kind selects a value or action from one stored target: a declined
 * call-request metric, arguments read from fragments, web back navigation, opening the manager
 * list, back navigation on payment, a shared image disk cache, or a full logout with app restart.
 * The return type varies per case (Unit, a fragment argument, Boolean.TRUE or the DiskCache), so
 * callers must expect what their kind yields. The disk-cache case shares one static cache among
 * its callers under a lock.
 */
package app.bonus;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Parcelable;
import android.webkit.WebView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.yandex.metrica.YandexMetrica;

import java.io.File;
import java.util.Objects;

import bundles.BundleUtils;
import calls.CallRequest;
import common.ActivityUtils;
import kotlin.Pair;
import kotlin.Unit;
import app.ui.binding.MainScreenBinding;
import diskcache.DiskCache;
import diskcache.DiskCacheFactory;
import files.FileUtils;
import format.MessageFormatter;
import format.StringBuilderFactory;
import kotlin.jvm.functions.Function0;
import images.Loader;
import imageutil.BitmapUtils;
import imageutil.DiskCacheHolder;
import app.insurance.InsuranceDurationFragment;
import lang.ObjectRef;
import log.Logger;
import ui.main.MainHostFragment;
import app.manager.review.ManagerListFragment;
import app.model.Insurance;
import moto.MotoCatalogFragment;
import paths.FilePath;
import payment.PaymentFragment;
import app.repository.ApiRequests;
import app.repository.PinSettings;
import repository.ProfileRepositoryImpl;
import review.ManagerReviewFragment;
import ru.zennetix.base.Analytics;

public final class SupplierAction implements Function0 {
    public final int kind;
    public final Object target;

    public SupplierAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Returned by case 3 when the fragment has no arguments.
        String missing = null;
        switch (this.kind) {
            case 0: {
                if (Analytics.instance == null) {
                    Analytics.instance = new Analytics();
                }
                String direction = ((CallRequest) this.target).getDirection();
                // Same event scheme as the confirm path in RunnableAction, but marked -NO and
                // without any API request.
                String event = StringBuilderFactory.join(direction, "direction", "ZZ-", direction, "-NO");
                Logger.tree.debug(MessageFormatter.concat("Analitycs: log - ", event));
                YandexMetrica.reportEvent(event);
                return Unit.INSTANCE;
            }
            case 1: {
                // requireArguments throws if the fragment has no arguments, and requireNonNull
                // throws if the insurance entry is absent.
                Parcelable parcelable = ((InsuranceDurationFragment) this.target).requireArguments().getParcelable("insurance");
                Objects.requireNonNull(parcelable);
                return (Insurance) parcelable;
            }
            case 2: {
                // The web view is read from a shared reference on each call; if it is still null,
                // nothing happens, just as when it cannot go back.
                WebView webView = (WebView) ((ObjectRef) this.target).element;
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                BaseBundle arguments = ((ManagerReviewFragment) this.target).getArguments();
                // Unlike kinds 4 and 6, missing arguments yield null instead of an exception.
                return arguments != null ? arguments.getString("manager") : missing;
            }
            case 4:
                return ((MotoCatalogFragment) this.target).requireArguments().getString("moto_catalog_category");
            case 5: {
                MainHostFragment mainHostFragment = (MainHostFragment) this.target;
                // The back stack is cleared first; if a ManagerListFragment can then be popped by
                // its tag, no new one is created.
                MainHostFragment.clearBackStack(mainHostFragment);
                if (!mainHostFragment.popFragmentByTag("ManagerListFragment")) {
                    FragmentManager childFragmentManager = mainHostFragment.getChildFragmentManager();
                    BackStackRecord transaction = new BackStackRecord(childFragmentManager);
                    MainScreenBinding mainScreenBinding = mainHostFragment.binding;
                    Objects.requireNonNull(mainScreenBinding);
                    int id = mainScreenBinding.container.getId();
                    Fragment managerListFragment = new ManagerListFragment();
                    Pair[] pairs = new Pair[2];
                    Boolean showBack = Boolean.FALSE;
                    pairs[0] = new Pair<>("show_back", showBack);
                    Boolean showWorkWith = Boolean.TRUE;
                    pairs[1] = new Pair<>("show_work_with", showWorkWith);
                    // The new list receives arguments with show_back set to false and
                    // show_work_with set to true.
                    managerListFragment.setArguments(BundleUtils.bundleOf(pairs));
                    transaction.f(id, managerListFragment, "ManagerListFragment");
                    transaction.h(true, true);
                }
                // Boolean.TRUE is returned whether the list was popped or newly added.
                return Boolean.TRUE;
            }
            case 6:
                return ((ManagerListFragment) this.target).requireArguments().getString("manager");
            case 7:
                ((PaymentFragment) this.target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            case 8: {
                Loader.Builder builder = (Loader.Builder) this.target;
                DiskCacheHolder holder = DiskCacheHolder.INSTANCE;
                Context context = builder.context;
                DiskCache diskCache;
                // Locking the holder makes the null check and the creation one step, so two
                // loaders starting at once still share one cache.
                synchronized (holder) {
                    diskCache = DiskCacheHolder.diskCache;
                    if (diskCache == null) {
                        DiskCacheFactory.Builder cacheBuilder = new DiskCacheFactory.Builder();
                        Bitmap.Config[] validConfigs = BitmapUtils.VALID_CONFIGS;
                        File cacheDir = context.getCacheDir();
                        // A missing cache directory is a hard error rather than a reason to fall
                        // back to another location.
                        if (cacheDir == null) {
                            throw new IllegalStateException("cacheDir == null");
                        }
                        // mkdirs runs before the image_cache directory under the cache dir is
                        // given to the builder.
                        cacheDir.mkdirs();
                        File file = FileUtils.resolve(cacheDir, "image_cache");
                        String separator = FilePath.SEPARATOR;
                        cacheBuilder.directory = FilePath.Companion.get(file);
                        diskCache = cacheBuilder.build();
                        DiskCacheHolder.diskCache = diskCache;
                    }
                }
                return diskCache;
            }
            default: {
                // Logout order: PIN settings cleared (created first if none exist), profile
                // cleared, session set to null, then the app restarts.
                PinSettings account = PinSettings.instance;
                if (account == null) {
                    account = new PinSettings();
                    PinSettings.instance = account;
                }
                account.clear();
                ProfileRepositoryImpl profileRepository = ProfileRepositoryImpl.instance;
                // Unlike PinSettings, the profile repository is not created here; it must have
                // been set up earlier or this throws.
                if (profileRepository == null) {
                    throw new NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it");
                }
                profileRepository.clear();
                ApiRequests api = ApiRequests.INSTANCE;
                ApiRequests.setSession(null);
                FragmentActivity activity = (FragmentActivity) this.target;
                Objects.requireNonNull(activity);
                // The target must be a non-null FragmentActivity; the restart runs only after all
                // stored state is cleared.
                ActivityUtils.restartApp(activity, false);
                return Unit.INSTANCE;
            }
        }
    }
}
