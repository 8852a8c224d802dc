/*
 * Callback that shows or hides the SDK flow bottom sheet on a RedirectActivity. True adds one
 * SdkFlowBottomSheetDialogFragment, tagged with its class name, unless one is already among the
 * activity's fragments. False dismisses the sheet only when it is the element obtained for index
 * 0. Calls are synchronized on the activity, so toggles on the same activity run one at a time.
 */
package spay.sdk.internal;

import java.util.Iterator;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import spay.sdk.RedirectActivity;

public final class SdkFlowSheetToggle extends A9.q_2 implements z9.l_2 {
    public final RedirectActivity activity;

    public SdkFlowSheetToggle(RedirectActivity redirectActivity) {
        super(1);
        this.activity = redirectActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean: another type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        FragmentActivity fragmentActivity = this.activity;
        int stable = RedirectActivity.stable;
        synchronized (fragmentActivity) {
            if (booleanValue) {
                Iterator<Fragment> it = fragmentActivity.getSupportFragmentManager().getFragments().iterator();
                // The loop breaks as soon as an existing sheet is found. The add-and-commit branch
                // runs only once the iterator is exhausted, which also covers an empty fragment
                // list.
                while (true) {
                    if (!it.hasNext()) {
                        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        transaction.add(new SdkFlowBottomSheetDialogFragment(), "SdkFlowBottomSheetDialogFragment");
                        transaction.commit();
                        break;
                    } else if (it.next() instanceof SdkFlowBottomSheetDialogFragment) {
                        break;
                    }
                }
            } else {
                List<Fragment> fragments = fragmentActivity.getSupportFragmentManager().getFragments();
                // Only the element n9.v_2.s0 returns for index 0 is checked; sheets at other
                // positions are not searched for.
                Object firstFragment = n9.v_2.s0(0, fragments);
                SdkFlowBottomSheetDialogFragment sdkFlowBottomSheetDialogFragment;
                if (firstFragment instanceof SdkFlowBottomSheetDialogFragment) {
                    sdkFlowBottomSheetDialogFragment = (SdkFlowBottomSheetDialogFragment) firstFragment;
                } else {
                    sdkFlowBottomSheetDialogFragment = null;
                }
                if (sdkFlowBottomSheetDialogFragment != null) {
                    sdkFlowBottomSheetDialogFragment.dismiss();
                }
            }
        }
        return m9.E_2.a;
    }
}
