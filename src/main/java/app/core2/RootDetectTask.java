package app.core2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import packages.PackageCheck;
import app.lambda.ComposerUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Objects;

/**
 * Decides whether the device shows emulator or root indicators and reports 1 or 0 through the
 * detector's setResult. Checks run in a fixed order and stop at the first hit: Build fields, then
 * telephony identifiers, then file, property, route and shell traces, and finally a package check
 * the detector evaluates. Telephony checks require READ_PHONE_STATE and the route check INTERNET;
 * without them those checks count as no match. The reference tables, such as known phone numbers,
 * files, markers and property checks, are static members of RootDetector.
 */
public final class RootDetectTask extends TaskQueue.Task {

    public final RootDetector detector;

    public RootDetectTask(RootDetector root) {
        this.detector = root;
    }

    @Override
    public final void run() {
        RootDetector detector = this.detector;

        // Check build properties for emulator values
        boolean result = isEmulatorBuild();

        Context context = detector.context;

        // Check telephony values and system traces
        if (!result) {
            // Because || short-circuits, the file reads and external processes in the trace checks
            // run only when telephony finds nothing.
            result = hasEmulatorTelephony(detector, context) || hasEmulatorTraces(context);
        }

        // Check if any package is installed which is related to device's root
        if (!result) {
            PackageManager packageManager = context.getPackageManager();
            // The package check runs only when every earlier test was negative; evaluate returns
            // an Object that is cast and unboxed here.
            result = ((Boolean) detector.evaluate(new RootPackageCheck(packageManager))).booleanValue();
        }

        // 1 records that at least one check matched; 0 that none did.
        detector.setResult(result ? 1 : 0);
    }

    /**
     * Compares Build fields against decoded reference strings using contains, startsWith or
     * equals; any single match returns true, while the final brand and device test needs both
     * prefixes to match.
     */
    private static boolean isEmulatorBuild() {
        String fingerprint = Build.FINGERPRINT;
        if (fingerprint.contains(DownloadedFile.decode(new byte[] {}))
                || fingerprint.startsWith(DownloadedFile.decode(new byte[] {}))) {
            return true;
        }
        String model = Build.MODEL;
        if (model.contains(DownloadedFile.decode(new byte[] {}))) {
            return true;
        }
        // Lower-casing with Locale.ROOT keeps the comparisons independent of the user's language,
        // for example the Turkish dotless i.
        Locale locale = Locale.ROOT;
        String hardware = Build.HARDWARE;
        String product = Build.PRODUCT;
        if (model.toLowerCase(locale).contains(DownloadedFile.decode(new byte[] {}))
                || model.contains(DownloadedFile.decode(new byte[] {}))
                || model.contains(DownloadedFile.decode(new byte[] {}))
                || model.contains(DownloadedFile.decode(new byte[] {}))
                || Build.MANUFACTURER.contains(DownloadedFile.decode(new byte[] {}))
                || hardware.equals(DownloadedFile.decode(new byte[] {}))
                || hardware.equals(DownloadedFile.decode(new byte[] {}))
                || Build.DEVICE.equals(DownloadedFile.decode(new byte[] {}))
                || product.equals(DownloadedFile.decode(new byte[] {}))
                || product.equals(DownloadedFile.decode(new byte[] {}))
                || product.equals(DownloadedFile.decode(new byte[] {}))
                || product.equals(DownloadedFile.decode(new byte[] {}))
                || Build.BOARD.toLowerCase(locale).contains(DownloadedFile.decode(new byte[] {}))
                || Build.BOOTLOADER.toLowerCase(locale).contains(DownloadedFile.decode(new byte[] {}))
                || hardware.toLowerCase(locale).contains(DownloadedFile.decode(new byte[] {}))
                || product.toLowerCase(locale).contains(DownloadedFile.decode(new byte[] {}))
                || Build.SERIAL.toLowerCase(locale).contains(DownloadedFile.decode(new byte[] {}))) {
            return true;
        }
        return Build.BRAND.startsWith(DownloadedFile.decode(new byte[] {}))
                && Build.DEVICE.startsWith(DownloadedFile.decode(new byte[] {}));
    }

    /**
     * Returns false at once without READ_PHONE_STATE; on API levels above 28 the identifier
     * lookups are skipped entirely and the result is false.
     */
    private static boolean hasEmulatorTelephony(RootDetector detector, Context context) {
        if (!ComposerUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
            return false;
        }
        boolean allowed;
        if (Build.VERSION.SDK_INT > 28) {
            allowed = false;
        } else {
            PackageManager packageManager = context.getPackageManager();
            // The detector evaluates PackageCheck in mode 1 and must yield a Boolean;
            // requireNonNull throws NullPointerException on null.
            Boolean granted = (Boolean) detector.evaluate(new PackageCheck(packageManager, 1));
            Objects.requireNonNull(granted);
            allowed = granted;
        }
        if (!allowed) {
            return false;
        }
        TelephonyManager telephonyManager = detector.telephonyManager;
        // Short-circuit order means later identifiers are read only when earlier ones did not
        // match; the operator name comparison ignores case, so "ANDROID" also matches.
        return isKnownLine1Number(telephonyManager, context)
                || isKnownDeviceId(telephonyManager, context)
                || isKnownSubscriberId(telephonyManager, context)
                || (telephonyManager != null
                        && telephonyManager.getNetworkOperatorName().equalsIgnoreCase("android"));
    }

    /**
     * The phone number additionally needs READ_PHONE_NUMBERS; a null manager or a missing
     * permission counts as no match.
     */
    private static boolean isKnownLine1Number(TelephonyManager tm, Context context) {
        if (tm != null
                && ComposerUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")
                && ComposerUtils.hasPermission(context, "android.permission.READ_PHONE_NUMBERS")) {
            return containsIgnoreCase(RootDetector.emulatorPhoneNumbers, tm.getLine1Number());
        }
        return false;
    }

    private static boolean isKnownDeviceId(TelephonyManager tm, Context context) {
        if (tm != null && ComposerUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
            return containsIgnoreCase(RootDetector.emulatorDeviceIds, tm.getDeviceId());
        }
        return false;
    }

    private static boolean isKnownSubscriberId(TelephonyManager tm, Context context) {
        if (tm != null && ComposerUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
            return containsIgnoreCase(RootDetector.emulatorSubscriberIds, tm.getSubscriberId());
        }
        return false;
    }

    /**
     * equalsIgnoreCase returns false for a null value, so a null identifier never matches, and an
     * empty candidates array gives false.
     */
    private static boolean containsIgnoreCase(String[] candidates, String value) {
        for (String candidate : candidates) {
            if (candidate.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the trace checks in order and returns on the first hit; counting matching properties
     * comes last and needs at least five matches to report true.
     */
    private static boolean hasEmulatorTraces(Context context) {
        DownloadedFile.decode(new byte[] {});
        if (RootDetector.anyMatch(RootDetector.qemuProps)) {
            return true;
        }
        DownloadedFile.decode(new byte[] {});
        if (RootDetector.anyMatch(RootDetector.genymotionProps)) {
            return true;
        }
        DownloadedFile.decode(new byte[] {});
        if (RootDetector.anyMatch(RootDetector.emulatorProps)) {
            return true;
        }

        // Check for files whose content contains known markers
        if (hasMarkerInFiles()) {
            return true;
        }

        DownloadedFile.decode(new byte[] {});
        if (RootDetector.anyMatch(RootDetector.suspiciousPaths)) {
            return true;
        }

        if (hasEmulatorRoute(context)) {
            return true;
        }

        // Several matching system properties indicate an emulator
        return countMatchingProperties() >= 5;
    }

    /**
     * Reads each existing, readable file in rootFiles fully, restoring newlines, and returns true
     * when the text contains any rootMarkers entry.
     */
    private static boolean hasMarkerInFiles() {
        for (File file : RootDetector.rootFiles) {
            if (file.exists() && file.canRead()) {
                StringBuilder builder = new StringBuilder();
                // try-with-resources closes the reader even when readLine throws, and the
                // IOException then skips to the next file.
                try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                        builder.append('\n');
                    }
                } catch (IOException e) {
                    // Unreadable file, try the next one
                    continue;
                }
                String content = builder.toString();
                for (String marker : RootDetector.rootMarkers) {
                    if (content.contains(marker)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Starts an external process with stderr merged into stdout, collects its output, then looks
     * for a line that names an interface and also contains RootDetector.emulatorAddress.
     */
    private static boolean hasEmulatorRoute(Context context) {
        if (!ComposerUtils.hasPermission(context, "android.permission.INTERNET")) {
            return false;
        }
        String[] command = {};
        StringBuilder builder = new StringBuilder();
        Process process = null;
        BufferedReader reader = null;
        try {
            ProcessBuilder processBuilder = new ProcessBuilder(command);
            processBuilder.directory(new File(DownloadedFile.decode(new byte[] {})));
            processBuilder.redirectErrorStream(true);
            process = processBuilder.start();
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
                builder.append('\n');
            }
        } catch (Exception e) {
            // Use whatever output was read
        } finally {
            // The finally block destroys the process and closes the reader whether or not reading
            // failed, so no child process outlives this call.
            ProcessUtils.destroy(process);
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // Ignore close failure
                }
            }
        }
        String output = builder.toString();
        // Empty output, such as when the process could not start, yields false.
        if (!TextUtils.isEmpty(output)) {
            for (String line : output.split(DownloadedFile.decode(new byte[] {}))) {
                if ((line.contains("wlan0") || line.contains("tunl0") || line.contains(""))
                        && line.contains(RootDetector.emulatorAddress)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * For each property check, runs a command made of a decoded prefix plus the property name and
     * reads the first output line; a null or empty line, or an IOException, counts as absent.
     */
    private static int countMatchingProperties() {
        int matches = 0;
        for (RootDetector.PropertyCheck check : RootDetector.propertyChecks) {
            Process process = null;
            String value;
            try {
                // Runtime.exec(String) splits the string on whitespace into the command and its
                // arguments.
                process = Runtime.getRuntime().exec(DownloadedFile.decode(new byte[] {}) + check.name);
                value = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
                if (value == null || value.length() <= 0) {
                    value = null;
                }
            } catch (IOException e) {
                value = null;
            } finally {
                // Destroying in finally stops the child process even when reading its output
                // threw.
                ProcessUtils.destroy(process);
            }
            if (value != null) {
                String expectedValue = check.expectedValue;
                // A check without expectedValue matches any non-empty value; otherwise the value
                // must contain expectedValue. The two conditions exclude each other, so each check
                // adds at most one.
                if (expectedValue == null) {
                    matches++;
                }
                if (expectedValue != null && value.contains(expectedValue)) {
                    matches++;
                }
            }
        }
        return matches;
    }
}
