/*
 * A factory with two modes, fixed by the constructor used. The first constructor sets kind 0,
 * which builds a new PaymentHandler from a repository and a reducer. The second sets kind 1, which
 * builds a component graph from the Android context and an OkHttpClient and returns a
 * ComponentAccessor over it. The two provider fields swap roles between the modes, so the
 * constructor and the get branch must stay matched.
 */
package spay.sdk.internal;

import android.content.Context;

import java.util.Collections;

import component.Component;
import component.ComponentFactory;
import app.concurrency.CardStyle;
import app.core2.AppContext;
import core.ComponentAccessor;
import core.ComponentDef;
import di.ContextHolder;
import di.Factory;
import http.OkHttpClient;
import inject.Provider;
import app.notification.Intrinsics;
import parsing.Updater;
import text.StringBuilderFactory;

public final class ServiceFactory implements Factory {
    public final Provider reducerProvider;
    public final int kind;
    public final Provider repositoryProvider;

    /**
     * The style argument is not kept; only the two providers matter in this mode.
     */
    public ServiceFactory(CardStyle style, Provider repositoryProvider, Provider reducerProvider) {
        this.kind = 0;
        this.repositoryProvider = repositoryProvider;
        this.reducerProvider = reducerProvider;
    }

    /**
     * The marker is not kept. The context holder goes into reducerProvider and the OkHttpClient
     * provider goes into repositoryProvider, which reverses the slot meanings used by kind 0.
     */
    public ServiceFactory(Marker marker, ContextHolder contextHolder, Provider okHttpClientProvider) {
        this.kind = 1;
        this.reducerProvider = contextHolder;
        this.repositoryProvider = okHttpClientProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                PaymentRepository2 sPayRepository = (PaymentRepository2) this.repositoryProvider.get();
                EventDispatcher sPaySdkReducer = (EventDispatcher) this.reducerProvider.get();
                Intrinsics.checkNotNullParameter(sPayRepository, "sPayRepository");
                Intrinsics.checkNotNullParameter(sPaySdkReducer, "sPaySdkReducer");
                return new PaymentHandler(sPayRepository, sPaySdkReducer);
            default:
                // The context is read straight from the holder's field, not through get(). This
                // works only because the second constructor put a ContextHolder in this slot.
                Context context = (Context) ((ContextHolder) this.reducerProvider).context;
                OkHttpClient okHttpClient = (OkHttpClient) this.repositoryProvider.get();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                Updater cacheStorageProvider = new Updater();
                StringBuilderFactory memoryStorageProvider = new StringBuilderFactory(14);
                // Every call builds a new ComponentFactory with new cache and memory storage
                // objects, so repeated gets do not share a graph.
                ComponentFactory componentFactory = new ComponentFactory(context, cacheStorageProvider, memoryStorageProvider);
                AppContext appContext = (AppContext) componentFactory.appContext;
                // The component from componentProvider is put into the ComponentDef binding's map
                // under Component.class. The next line then reads the Component binding's context
                // from the same registry.
                appContext.componentRegistry.bind(ComponentDef.class).build().bindings.putAll(Collections.singletonMap(Component.class, componentFactory.componentProvider.get()));
                return new ComponentAccessor(appContext.componentRegistry.bind(Component.class).build().context);
        }
    }
}
