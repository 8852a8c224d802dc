package app.core2;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Computes how many whole hours have passed since the package named by the entry's value was first
 * installed, using the owner's context, and returns the count as an Integer.
 */
public final class InstallAgeTask implements Callable {
    public final RowKt owner;
    public final Map.Entry entry;

    public InstallAgeTask(RowKt owner, Map.Entry entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final Object call() {
        Map.Entry entry = this.entry;
        RowKt owner = this.owner;
        Integer hours;
        try {
            // Flag 4096 is PackageManager.GET_PERMISSIONS; the entry value must be a package name
            // String or the cast fails.
            PackageInfo packageInfo = owner.context.getPackageManager().getPackageInfo((String) entry.getValue(), 4096);
            // toHours truncates, so an age of 5,400,000 ms (90 minutes) gives 1; the long result
            // is narrowed to int.
            hours = (int) TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - packageInfo.firstInstallTime);
        } catch (PackageManager.NameNotFoundException e) {
            // -1 marks a package that is not installed.
            hours = -1;
        }
        return hours;
    }
}
