/*
 * Manages one native helper object and also serves as a Gson constructor for EnumMap, with both
 * roles sharing the same field. loadLibrary loads the native library and stores a new Brg only on
 * success; getBrg then returns it, or throws NativeLibraryException when nothing is stored.
 * construct instead expects the field to hold a parameterized type and builds an EnumMap keyed by
 * its first type argument.
 */
package camera.capture;

import android.content.Context;

import app.core2.StringDecoder;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import errors.NativeLibraryException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.Locale;

import zone.bi.mobile.fingerprint.impl.ntl.Brg;

import app.repository.DataRepository;
import app.notification.Intrinsics;

public final class NativeLibraryLoader implements ObjectConstructor {
    /**
     * Holds a Brg after a successful load, a Type for construct, or a DataRepository from the int
     * constructor. Any non-null value makes isLoaded return true.
     */
    public Object brg;

    public NativeLibraryLoader(Object value) {
        this.brg = value;
    }

    /**
     * Uses the same instance lock as loadLibrary, so the check waits for a load in progress to
     * finish.
     */
    public synchronized boolean isLoaded() {
        return (Brg)this.brg != null;
    }

    public Brg getBrg() {
        if (this.isLoaded()) {
            return (Brg)this.brg;
        }
        throw new NativeLibraryException(StringDecoder.decode(new byte[]{}));
    }

    /** Loads the native library by name, falling back to a path inside the app's native
     *  library directory, and keeps a new Brg instance once loading succeeded. */
    public synchronized boolean loadLibrary(Context context) {
        boolean success;
        // A call after an earlier success returns true without loading again or creating another
        // Brg.
        boolean loaded = this.isLoaded();
        if (!loaded) {
            Brg brg = new Brg();
            String libraryDir = context.getApplicationInfo().nativeLibraryDir;
            String libraryName = Brg.a;
            try {
                // First loads the library by name from the system search path.
                // UnsatisfiedLinkError is caught so that an absolute path can be tried next.
                System.loadLibrary(libraryName);
                loaded = true;
            }
            catch (UnsatisfiedLinkError unsatisfiedLinkError) {
                loaded = false;
            }
            if (!loaded) {
                success = false;
                try {
                    // The fallback formats an absolute path from the app's native library
                    // directory and the same name. If this also fails, brg keeps its previous
                    // value and false is returned.
                    System.load(String.format(Locale.ROOT, StringDecoder.decode(new byte[]{}), libraryDir, libraryName));
                    success = true;
                }
                catch (UnsatisfiedLinkError unsatisfiedLinkError) {
                }
            } else {
                success = loaded;
            }
            if (success) {
                this.brg = brg;
                loaded = success;
            } else {
                loaded = success;
            }
        }
        return loaded;
    }

    @Override
    public Object construct() {
        Type type = (Type)this.brg;
        if (type instanceof ParameterizedType) {
            // Only the first type argument is used, which is K for EnumMap<K, V>. It must be a
            // concrete Class; otherwise a JsonIOException is thrown.
            type = ((ParameterizedType)type).getActualTypeArguments()[0];
            if (type instanceof Class) {
                return new EnumMap((Class)type);
            }
            throw new JsonIOException("Invalid EnumMap type: " + this.brg.toString());
        }
        throw new JsonIOException("Invalid EnumMap type: " + this.brg.toString());
    }

    /**
     * 6 leaves brg null. Any other value stores the DataRepository singleton, which must already
     * exist or checkNotNull throws.
     */
    public NativeLibraryLoader(int n) {
        switch (n) {
            default: {
                DataRepository dataRepository = DataRepository.instance;
                Intrinsics.checkNotNull(dataRepository);
                this.brg = dataRepository;
                return;
            }
            case 6: {
            }
        }
    }

    public NativeLibraryLoader() {
    }
}
