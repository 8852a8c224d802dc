/*
 * Wraps one value and an integer kind so one class can serve several unrelated roles. It can act
 * as a Gson ObjectConstructor that allocates the wrapped Class, a Provider returning a
 * ContextHolder's context, a trim-path applier over a list, and a toString that lists a package
 * fragment's binary classes. The constructor used decides what value holds, and each method casts
 * value to its own type, so calling a method for the wrong kind throws a ClassCastException.
 */
package camera.capture;

import animation.TrimPathContent;

import app.notification.Intrinsics;

import app.lambda.ComposerUtils;

import clients.ContextHolder;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import declarations.NoSourceHolder;

import drawing.PathUtils;

import android.graphics.Path;

import io.ktor.utils.io.jvm.javaio.e_2;

import java.util.ArrayList;
import java.util.Map;

import packages.PackageFragment;

import providers.Provider;

import quirks.DeviceQuirks;
import quirks.FactoryQuirk;

import reflection.PropertyReference;

import streams.CharsetWriter;

import text.CharsetConstants;

public final class InstanceFactory implements ObjectConstructor, Provider, NoSourceHolder {
    /**
     * Read only by toString: 5 lists the binary classes, and any other value falls back to
     * Object.toString.
     */
    public final int kind;
    public final Object value;

    public InstanceFactory(Object object, int n) {
        this.kind = n;
        this.value = object;
    }

    public void drawPath(final Path path) {
        final ArrayList list = (ArrayList)this.value;
        // Walks the list from last to first, skipping null or hidden entries, and trims the path
        // once for each visible entry. Start and end are percentages scaled to 0..1, and the
        // offset is in degrees scaled to turns. For example, 25, 75 and 90 become 0.25, 0.75 and
        // 0.25.
        for (int index = list.size() - 1; index >= 0; --index) {
            final TrimPathContent trimPath = (TrimPathContent)list.get(index);
            final ThreadLocal tempPath = PathUtils.tempPath;
            if (trimPath != null) {
                if (!trimPath.hidden) {
                    PathUtils.applyTrimPath(path, trimPath.start.getFloatValue() / 100.0f, trimPath.end.getFloatValue() / 100.0f, trimPath.offset.getFloatValue() / 360.0f);
                }
            }
        }
    }

    @Override
    public Object construct() {
        Class type = (Class)this.value;
        try {
            // Gson's allocator creates the object without running any constructor, so fields keep
            // their default values until deserialization fills them. Any failure is rethrown with
            // advice on registering an InstanceCreator.
            return UnsafeAllocator.INSTANCE.newInstance(type);
        }
        catch (Exception exception) {
            throw new RuntimeException("Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", exception);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 5: {
                PackageFragment fragment = (PackageFragment)this.value;
                String description = String.valueOf(fragment);
                fragment.getClass();
                PropertyReference property = PackageFragment.delegatedProperties[0];
                // The result is the fragment's string form, a colon and a space, then the key set
                // of its binary classes map.
                return description + ": " + ((Map)ComposerUtils.getValue(fragment.binaryClasses, property)).keySet();
            }
        }
    }

    @Override
    public Object get() {
        return ((ContextHolder)this.value).context;
    }

    public InstanceFactory(PackageFragment fragment) {
        this.kind = 5;
        Intrinsics.checkNotNullParameter(fragment, "packageFragment");
        this.value = fragment;
    }

    /**
     * 1 starts an empty list for drawPath; any other kind holds the device-wide factory quirk,
     * which is null when absent.
     */
    public InstanceFactory(final int kind) {
        this.kind = kind;
        switch (kind) {
            default: {
                this.value = (FactoryQuirk)DeviceQuirks.quirks.get(FactoryQuirk.class);
                return;
            }
            case 1: {
                this.value = new ArrayList();
                return;
            }
        }
    }

    /**
     * Kind 6 wraps the adapter in a CharsetWriter that uses the default charset constant.
     */
    public InstanceFactory(final e_2 adapter) {
        this.kind = 6;
        this.value = new CharsetWriter(adapter, CharsetConstants.DEFAULT);
    }
}
