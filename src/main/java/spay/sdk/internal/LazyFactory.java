/*
 * Provider whose get depends on type. Type 0 returns a new SdkModuleDependency, and any other
 * value returns a LocalizedStringFormatter built from the Context that source, itself a provider,
 * yields. Each get call creates a new object.
 */
package spay.sdk.internal;

import android.content.Context;

public final class LazyFactory implements G8.c_2
{
    public final int type;
    public final Object source;
    
    public LazyFactory(final Object source, final int n) {
        this.type = n;
        this.source = source;
    }
    
    @Override
    public final Object get() {
        switch (this.type) {
            default: {
                final Context context = (Context)((G8.c_2)this.source).get();
                return new LocalizedStringFormatter(context);
            }
            case 0: {
                // For type 0, source must be an SdkModule or this cast throws ClassCastException.
                final SdkModule module = (SdkModule)this.source;
                return new SdkModuleDependency();
            }
        }
    }
}
