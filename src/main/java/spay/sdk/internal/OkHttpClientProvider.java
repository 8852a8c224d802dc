/*
 * Dagger factory that builds a new OkHttpClient from the injected builder on each get call.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements Factory {
    public final Provider<OkHttpClient.Builder> builderProvider;
    public final NetworkModule module;

    public OkHttpClientProvider(NetworkModule module, Provider<OkHttpClient.Builder> provider) {
        this.module = module;
        this.builderProvider = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        OkHttpClient.Builder okHttpBuilder = this.builderProvider.get();
        NetworkModule module = this.module;
        // getClass throws NullPointerException if the module is null; no other module member is
        // called.
        module.getClass();
        Intrinsics.checkNotNullParameter(okHttpBuilder, "okHttpBuilder");
        // The client takes the builder's settings as they stand at this call.
        return new OkHttpClient(okHttpBuilder);
    }
}
