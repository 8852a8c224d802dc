/*
 * Packs several unrelated no-argument actions into one class: the constructor stores a target
 * object and an integer kind, and invoke switches on the kind, casts the target to the type that
 * branch expects and acts on it. Kinds 0 and 4 return a string read from a fragment's arguments,
 * kind 3 returns Boolean.TRUE, and the other branches return Done.INSTANCE after a side effect
 * such as clearing stores, opening settings, replacing state or starting a job. Any kind outside 0
 * to 7 falls to the default branch, so the target must then be a Dismissable or the cast fails.
 */
package callbacks;

import model.Entry;
import model.Holder;
import model.SearchState;

import home.HomeFragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import search.SearchViewModel;

import core.Done;

import ru.zennetix.ui.ect.ScanBarcodeActivity;

import support.Dismissable;

import data.ProfileRepositoryImpl;
import data.SessionStore;
import data.UserStore;

/** No-argument callback whose behaviour is chosen by {@code kind}. */
public final class ActionCallback implements fn.Action0 {
    /**
     * Selects the branch in invoke; the target passed in must match the cast made by that branch,
     * otherwise invoke throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ActionCallback(Object o, int i) {
        kind = i;
        target = o;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                {
                    // requireArguments throws IllegalStateException when the fragment was given no
                    // arguments bundle.
                    String typeName = ((TypeFragment) target).requireArguments().getString("typeName");
                    internal.NullChecks.checkNotNull(typeName);
                    return typeName;
                }
            case 1:
                ((picker.PickerViewModel) target).select(null);
                return Done.INSTANCE;
            case 2:
                {
                    // The session store is created and published here when absent, so this branch
                    // works even if nothing set it up before; the profile repository has no such
                    // fallback and must already be initialised, otherwise the NullPointerException
                    // below stops the logout before the current user is unset.
                    SessionStore store = SessionStore.instance;
                    if (store == null) {
                        store = new SessionStore();
                        SessionStore.instance = store;
                    }
                    store.clear();
                    ProfileRepositoryImpl repository = ProfileRepositoryImpl.instance;
                    if (repository == null) {
                        throw new NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it");
                    }
                    repository.clear();
                    // All stores are cleared and the current user unset before the host is handed
                    // on, so the final call runs with no session data left.
                    UserStore.setCurrent(null);
                    androidx.fragment.app.n_2 host = (androidx.fragment.app.n_2) target;
                    internal.NullChecks.checkNotNull(host);
                    support.Session.logout(host, false);
                    return Done.INSTANCE;
                }
            case 3:
                {
                    HomeFragment homeFragment = (HomeFragment) target;
                    // prepare runs on every call, while the tag check keeps a second
                    // NewsListFragment from being added when one with that tag is already a child.
                    HomeFragment.prepare(homeFragment);
                    // Show the news list only if it is not attached yet.
                    if (!homeFragment.hasChild("NewsListFragment")) {
                        FragmentManager childFragmentManager = homeFragment.getChildFragmentManager();
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
                        bindings.HomeBinding binding = homeFragment.binding;
                        internal.NullChecks.checkNotNull(binding);
                        int id = binding.container.getId();
                        Fragment newsList = new app.news.NewsListFragment();
                        core.KeyValue[] pairs = new core.KeyValue[1];
                        Boolean showBack = Boolean.FALSE;
                        pairs[0] = new core.KeyValue<>("show_back", showBack);
                        newsList.setArguments(bundles.Bundles.of(pairs));
                        transaction.replace(id, newsList, "NewsListFragment");
                        transaction.h(true, true);
                    }
                    // Returns TRUE rather than Done.INSTANCE whether or not a fragment was added.
                    return Boolean.TRUE;
                }
            case 4:
                // Unlike kind 0, no check follows, so a missing "source" argument reaches the
                // caller as null.
                return ((source.SourceFragment) target).requireArguments().getString("source");
            case 5:
                {
                    SearchViewModel viewModel = (SearchViewModel) target;
                    SearchState state = viewModel.state;
                    Holder<Integer> held = state.held;
                    // Replaces the view model's state with a new SearchState from copy, passing
                    // mapping.Holders.copy of the old held holder, or null when there was none.
                    viewModel.state = SearchState.copy(state, null, null, null, null, 0, 0, 0, 0, null, null, held != null ? mapping.Holders.copy(held) : null,
                            null, null, null, null, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 33553407);
                    return Done.INSTANCE;
                }
            case 6:
                {
                    Intent intent = new Intent();
                    // Opens the system app-details settings screen for this app, with the data URI
                    // built from the package scheme and the activity's own package name.
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Context context = (ScanBarcodeActivity) target;
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                    return Done.INSTANCE;
                }
            case 7:
                {
                    selection.SelectionViewModel viewModel = (selection.SelectionViewModel) target;
                    int index = viewModel.selectedIndex;
                    // Example: selectedIndex -1 means nothing is selected and no job starts; with
                    // index 2 and three entries the third entry goes to a new SelectionJob, and
                    // when the lookup yields null nothing starts either.
                    if (index > -1) {
                        Entry selected = (Entry) collections.IterableOps.getOrNull(index, viewModel.entries);
                        if (selected != null) {
                            jobs.Jobs.start(androidx.lifecycle.S_2.a(viewModel), null, new selection.SelectionJob(viewModel, index, selected, null), 3);
                        }
                    }
                    return Done.INSTANCE;
                }
            default:
                ((Dismissable) target).dismiss();
                return Done.INSTANCE;
        }
    }
}
