/*
 * BroadcastReceiver that forwards one of two permission action strings to a callback and then
 * unregisters itself from the delivering context. It therefore reacts to at most one matching
 * broadcast per registration. Other actions and null actions are ignored and leave it registered.
 */
package spay.sdk.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ui.PermissionResultCallback;

public final class PermissionResultReceiver extends BroadcastReceiver
{
    public final PermissionResultCallback callback;
    
    public PermissionResultReceiver(final PermissionResultCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        A9.o_2.g(context, "context");
        A9.o_2.g((Object)intent, "intent");
        final String action = intent.getAction();
        if (action != null) {
            // A hash match alone is not enough: equals must also match before the callback runs.
            final int hashCode = action.hashCode();
            final PermissionResultCallback callback = this.callback;
            if (hashCode != -3956105) {
                if (hashCode == 456550495 && action.equals("action_permissions_denied")) {
                    callback.invoke((Object)"action_permissions_denied");
                    // Unregistering through the passed context requires that the receiver was
                    // registered with that context, or Android throws IllegalArgumentException.
                    context.unregisterReceiver((BroadcastReceiver)this);
                }
            }
            else {
                if (action.equals("action_permissions_granted")) {
                    callback.invoke((Object)"action_permissions_granted");
                    context.unregisterReceiver((BroadcastReceiver)this);
                }
            }
        }
    }
}
