/*
 * Immutable holder for an Application context and an imageLoader value; the constructor rejects
 * null for either one before storing them.
 */
package spay.sdk.internal;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public final class ContextImageLoaderHolder {
    public final Application context;
    public final r4.d_2 imageLoader;

    public ContextImageLoaderHolder(Application application, r4.d_2 imageLoader) {
        Intrinsics.checkNotNullParameter(application, "context");
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
        this.context = application;
        this.imageLoader = imageLoader;
    }
}
