/*
 * Fetches the app set ID in the background for the factory it wraps, unless a value is already
 * stored under the default cache key. The lookup is asynchronous: run returns right after
 * registering an AppSetIdListener. That listener later writes the scope and id back into the same
 * delegate.
 */
package app.core2;

import android.content.Context;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.tasks.OnSuccessListener;

import fields.FieldKey;

public final class AppSetIdTask extends BackgroundTask.Runner {

    public final BaseFactory delegate;

    public AppSetIdTask(final BaseFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        final BaseFactory base = this.delegate;
        final FieldKey key = base.key;
        final Object gotId = base.load(CachingSupplier.DEFAULT_CACHE_KEY);
        if (gotId != null) {
            return;
        }
        Context context = base.context;
        final AppSetIdClient client = AppSet.getClient(context);
        final OnSuccessListener listener = new AppSetIdListener(this, key);
        // Only a success listener is attached, so a failed task stores nothing and the next run
        // asks again.
        client.getAppSetIdInfo().addOnSuccessListener(listener);
    }
}
