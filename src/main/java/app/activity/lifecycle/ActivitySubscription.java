/*
 * Pairs subscribe and unsubscribe callbacks that take an Activity, and either one may throw any
 * Throwable.
 */
package app.activity.lifecycle;

import android.app.Activity;

public interface ActivitySubscription {

    void subscribe(Activity activity) throws Throwable;

    void unsubscribe(Activity activity) throws Throwable;
}
