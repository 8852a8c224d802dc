package ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import app.navhost.FragmentHost;
import app.profile.settings.ProfileSettingsFragment;
import app.compat.d_2;
import m9.E_2;
import m9.m_2;
import z9.l_2;

/**
 * Opens profile settings in the current tab, passing editing as navigate_to_editing.
 */
public final class ProfileSettingsNavigation implements l_2 {
    public final FragmentHost navigator;
    public final boolean editing;

    public ProfileSettingsNavigation(FragmentHost navigator, boolean editing) {
        this.navigator = navigator;
        this.editing = editing;
    }

    @Override
    public final Object invoke(Object transaction) {
        FragmentTransaction fragmentTransaction = (FragmentTransaction) transaction;
        int containerId = navigator.getCurrentTab();

        Fragment fragment = new ProfileSettingsFragment();
        m_2[] arguments = new m_2[1];
        arguments[0] = new m_2<>("navigate_to_editing", Boolean.valueOf(editing));
        fragment.setArguments(d_2.a(arguments));

        fragmentTransaction.f(
                /* containerId = */ containerId,
                /* fragment = */ fragment,
                /* tag = */ "ProfileSettingsFragment"
        );
        // The back stack name is "ProfileFragment", not the tag, so popping by name must use this
        // string.
        fragmentTransaction.addToBackStack("ProfileFragment");

        return E_2.a;
    }
}
