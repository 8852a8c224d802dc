/*
 * Opens profile settings in the host's current tab, passing the editing flag under
 * navigate_to_editing, and records the change on the back stack for the caller to commit.
 */
package ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import app.navhost.FragmentHost;
import app.profile.settings.ProfileSettingsFragment;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileSettingsNavigation implements Function1 {
    public final FragmentHost navigator;
    public final boolean editing;

    public ProfileSettingsNavigation(FragmentHost navigator, boolean editing) {
        this.navigator = navigator;
        this.editing = editing;
    }

    @Override
    public final Object invoke(Object transaction) {
        FragmentTransaction fragmentTransaction = (FragmentTransaction) transaction;
        // Read when invoke runs, so a tab switch between construction and invoke sends the screen
        // to the newer tab.
        int containerId = navigator.getCurrentTab();

        Fragment fragment = new ProfileSettingsFragment();
        Pair[] arguments = new Pair[1];
        arguments[0] = new Pair<>("navigate_to_editing", Boolean.valueOf(editing));
        fragment.setArguments(BundleKt.bundleOf(arguments));

        fragmentTransaction.replace(
                /* containerId = */ containerId,
                /* fragment = */ fragment,
                /* tag = */ "ProfileSettingsFragment"
        );
        // The entry name ProfileFragment differs from the tag ProfileSettingsFragment: pop by name
        // with ProfileFragment, but find the fragment by tag with ProfileSettingsFragment.
        fragmentTransaction.addToBackStack("ProfileFragment");

        return Unit.INSTANCE;
    }
}
