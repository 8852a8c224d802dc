/*
 * When invoked with a Uri, opens it with an ACTION_VIEW intent started from the fragment's
 * activity.
 */
package spay.sdk.internal;

import android.content.Intent;
import android.net.Uri;

public final class UriLauncher extends A9.q_2 implements z9.l_2 {
    public final MainHelpersFragment fragment;

    public UriLauncher(MainHelpersFragment arg3) {
        super(1);
        fragment = arg3;
    }

    @Override
    public final Object invoke(Object arg1) {
        Uri uri = (Uri) arg1;
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run while it is attached.
        fragment.requireActivity().startActivity(intent);
        return m9.E_2.a;
    }
}
