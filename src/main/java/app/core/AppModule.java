/*
 * Builds the app's dependency graph when invoked on a Module. Each block creates a BeanDefinition
 * for one class in the root scope, with a shared definition object as its creator, and hands it to
 * a registration helper. Some blocks also index the same entry under extra interface types.
 * Singletons come first; use cases follow, wrapped in FactoryInstanceFactory and indexed with
 * module.indexPrimaryType; view models go last, through SidComposables.registerFactory. Adding a
 * secondary type replaces the bean's secondaryTypes list with a longer copy, then puts a key from
 * ActionHandler.mappingKey into module.mappings pointing at the same entry. The Module passed in
 * is the only shared state, and every block writes to it.
 */
package app.core;

import A9.Intrinsics;
import A9.Lambda;
import A9.Reflection;
import A9.ReflectionFactory;
import C1.BundleUtils;
import D0.SidComposables;
import H9.KClass;
import I.StringFormat;
import I1.ActionHandler;
import Rb.BeanDefinition;
import Rb.Kind;
import Tb.FactoryInstanceFactory;
import Tb.InstanceFactory;
import Vb.Module;
import Xb.StringQualifier;
import Yb.ScopeRegistry;
import m9.Unit;
import n9.CollectionsKt__MutableCollectionsKt;
import n9.CollectionsKt___CollectionsKt;
import z9.Function1;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Koin module body: registers the singletons and factories of the app and
 * indexes each one under its secondary types.
 */
public final class AppModule extends Lambda implements Function1 {
    /**
     * Single shared instance that serves as the module body. The arity of 1 matches Function1,
     * whose one argument is the Module to fill.
     */
    public static final AppModule instance = new AppModule(1);

    /**
     * Fills the given Module and returns Unit.INSTANCE. It has no other output, so every effect
     * lands in the definitions handed to the helpers and in the module's mappings. Calling it
     * twice on one module builds fresh BeanDefinition objects and repeats every put with the same
     * keys. Blocks run strictly top to bottom, so a later put with an equal key is applied after
     * an earlier one.
     */
    @Override
    public final Object invoke(Object obj) {
        // The argument arrives untyped through Function1, so it must be a Module. Any other type
        // fails here with ClassCastException. A null passes the cast and is caught by the check on
        // the next line.
        Module module = (Module) obj;
        // Kotlin gives a lambda receiver the parameter name "$this$module". A null module is
        // reported under that name before any definition is built.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Creator object for the first singleton. Each later block picks its own shared definition
        // instance the same way and passes it as the third BeanDefinition argument.
        ScopeDefinition scopeDefinition = ScopeDefinition.instance;
        // One Kind value is reused by every singleton block, down to the UploadRepository block.
        // From the RefreshUseCase block onward, every definition uses factoryKind instead.
        Kind kind = Kind.Singleton;
        // Cached factory that turns Java classes into KClass values for both primary and secondary
        // types. The view model blocks near the end call the static
        // Reflection.getOrCreateKotlinClass instead.
        ReflectionFactory reflection = Reflection.factory;
        // Root scope qualifier, used as the first BeanDefinition argument by every block up to
        // MainViewModel. The later view model blocks fetch it through
        // ScopeRegistry.Companion.getRootScopeQualifier() on each call.
        StringQualifier rootScope = ScopeRegistry.rootScopeQualifier;
        // The returned entry is kept because its beanDefinition gets a secondary type below.
        // Blocks that need no extra type call StringFormat.addDefinition and drop the result.
        InstanceFactory tlsConfiguratorEntry = BundleUtils.createRegistration(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(TlsConfigurator.class), scopeDefinition, kind), module);
        KClass tlsSettingsType = reflection.getOrCreateKotlinClass(TlsSettings.class);
        BeanDefinition tlsConfiguratorBean = tlsConfiguratorEntry.beanDefinition;
        // plus returns a new list with TlsSettings appended and leaves the old one untouched. The
        // field must be reassigned for the type to stick. For example, an empty list becomes
        // [TlsSettings], and [A] becomes [A, TlsSettings].
        tlsConfiguratorBean.secondaryTypes = CollectionsKt___CollectionsKt.plus((Collection) tlsConfiguratorBean.secondaryTypes, tlsSettingsType);
        // The key combines the secondary type, no named qualifier (null) and the bean's own
        // scopeQualifier. A lookup for TlsSettings in that scope can then reach this entry.
        // Reading the qualifier from the bean keeps the key in whatever scope the definition
        // carries.
        String tlsSettingsKey = ActionHandler.mappingKey(tlsSettingsType, null, tlsConfiguratorBean.scopeQualifier);
        // Fails fast if mappingKey returned null, so no null key is ever put into the mappings.
        Intrinsics.checkNotNullParameter(tlsSettingsKey, "mapping");
        // Points the TlsSettings key at the same entry that serves TlsConfigurator, so both types
        // resolve through one registration rather than two separate ones.
        module.mappings.put(tlsSettingsKey, tlsConfiguratorEntry);

        ServiceBundleFactory serviceBundleFactory = ServiceBundleFactory.instance;
        // Same single-type pattern: EventChannel is the primary type, and FetchByUrlContinuation
        // is added as its one secondary type and mapped to this entry.
        InstanceFactory eventChannelEntry = BundleUtils.createRegistration(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(EventChannel.class), serviceBundleFactory, kind), module);
        KClass fetchByUrlContinuationType = reflection.getOrCreateKotlinClass(FetchByUrlContinuation.class);
        BeanDefinition eventChannelBean = eventChannelEntry.beanDefinition;
        eventChannelBean.secondaryTypes = CollectionsKt___CollectionsKt.plus((Collection) eventChannelBean.secondaryTypes, fetchByUrlContinuationType);
        String fetchByUrlContinuationKey = ActionHandler.mappingKey(fetchByUrlContinuationType, null, eventChannelBean.scopeQualifier);
        Intrinsics.checkNotNullParameter(fetchByUrlContinuationKey, "mapping");
        module.mappings.put(fetchByUrlContinuationKey, eventChannelEntry);

        ServiceFactoryMarker serviceFactoryMarker = ServiceFactoryMarker.instance;
        // SessionFactoryMarker is registered with CommonMarker as its secondary type.
        InstanceFactory sessionFactoryMarkerEntry = BundleUtils.createRegistration(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(SessionFactoryMarker.class), serviceFactoryMarker, kind), module);
        KClass commonMarkerType = reflection.getOrCreateKotlinClass(CommonMarker.class);
        BeanDefinition sessionFactoryMarkerBean = sessionFactoryMarkerEntry.beanDefinition;
        sessionFactoryMarkerBean.secondaryTypes = CollectionsKt___CollectionsKt.plus((Collection) sessionFactoryMarkerBean.secondaryTypes, commonMarkerType);
        String commonMarkerKey = ActionHandler.mappingKey(commonMarkerType, null, sessionFactoryMarkerBean.scopeQualifier);
        Intrinsics.checkNotNullParameter(commonMarkerKey, "mapping");
        // CommonMarker is first indexed here. The LocalTokenStore, ConfigStorage, PrefsStore and
        // ThemeStore blocks index the same type for their own entries, each with its bean's scope
        // qualifier. Wherever those keys come out equal, the put that runs last decides which
        // entry the key holds, so moving these blocks changes what a CommonMarker lookup reaches.
        module.mappings.put(commonMarkerKey, sessionFactoryMarkerEntry);

        ServiceFactory4Holder serviceFactory4Holder = ServiceFactory4Holder.instance;
        InstanceFactory localTokenStoreEntry = BundleUtils.createRegistration(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(LocalTokenStore.class), serviceFactory4Holder, kind), module);
        // Two secondary types at once. The same array drives both the list extension and the loop
        // that writes one mapping per type, so the list and the mappings stay in step.
        KClass[] localTokenStoreTypes = {reflection.getOrCreateKotlinClass(CommonMarker.class), reflection.getOrCreateKotlinClass(TokenLocalSource.class)};
        BeanDefinition localTokenStoreBean = localTokenStoreEntry.beanDefinition;
        // Capacity is the old size plus the array length. With no secondary types yet, 0 + 2 gives
        // 2, so the list ends as [CommonMarker, TokenLocalSource] without growing. With one
        // existing type, 1 + 2 gives 3.
        int localTokenStoreTypeCount = ((Collection) localTokenStoreBean.secondaryTypes).size() + localTokenStoreTypes.length;
        ArrayList localTokenStoreTypeList = new ArrayList(localTokenStoreTypeCount);
        // Existing types are copied first, so the new ones are appended after them and none of the
        // earlier ones are lost.
        localTokenStoreTypeList.addAll((Collection) localTokenStoreBean.secondaryTypes);
        CollectionsKt__MutableCollectionsKt.addAll(localTokenStoreTypeList, localTokenStoreTypes);
        // A new list is assigned, as in the single-type blocks, instead of mutating the old list
        // in place.
        localTokenStoreBean.secondaryTypes = localTokenStoreTypeList;
        // One put per secondary type, in array order, all pointing at the same LocalTokenStore
        // entry. Each key is built with the bean's scope qualifier, as in the single-type blocks.
        for (KClass type : localTokenStoreTypes) {
            String key = ActionHandler.mappingKey(type, null, localTokenStoreBean.scopeQualifier);
            Intrinsics.checkNotNullParameter(key, "mapping");
            module.mappings.put(key, localTokenStoreEntry);
        }

        PhotoFactory photoFactory = PhotoFactory.instance;
        // Photo gets ErrorMapperKey as its secondary type. The layout is identical to the
        // TlsConfigurator block.
        InstanceFactory photoEntry = BundleUtils.createRegistration(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(Photo.class), photoFactory, kind), module);
        KClass errorMapperKeyType = reflection.getOrCreateKotlinClass(ErrorMapperKey.class);
        BeanDefinition photoBean = photoEntry.beanDefinition;
        photoBean.secondaryTypes = CollectionsKt___CollectionsKt.plus((Collection) photoBean.secondaryTypes, errorMapperKeyType);
        String errorMapperKeyKey = ActionHandler.mappingKey(errorMapperKeyType, null, photoBean.scopeQualifier);
        Intrinsics.checkNotNullParameter(errorMapperKeyKey, "mapping");
        module.mappings.put(errorMapperKeyKey, photoEntry);

        SyncRepositoryDefinition syncRepositoryDefinition = SyncRepositoryDefinition.instance;
        // Implementation class as the primary type and SyncRepository as the secondary type, so a
        // lookup by either type reaches this one entry. The repository blocks further down repeat
        // this pairing.
        InstanceFactory syncRepositoryEntry = BundleUtils.createRegistration(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(SyncRepositoryImpl.class), syncRepositoryDefinition, kind), module);
        KClass syncRepositoryType = reflection.getOrCreateKotlinClass(SyncRepository.class);
        BeanDefinition syncRepositoryBean = syncRepositoryEntry.beanDefinition;
        syncRepositoryBean.secondaryTypes = CollectionsKt___CollectionsKt.plus((Collection) syncRepositoryBean.secondaryTypes, syncRepositoryType);
        String syncRepositoryKey = ActionHandler.mappingKey(syncRepositoryType, null, syncRepositoryBean.scopeQualifier);
        Intrinsics.checkNotNullParameter(syncRepositoryKey, "mapping");
        module.mappings.put(syncRepositoryKey, syncRepositoryEntry);

        ViewModelFactoryMarkerHolder viewModelFactoryMarkerHolder = ViewModelFactoryMarkerHolder.instance;
        // These definitions need no secondary type, so the helper's result is not kept. Each class
        // here is indexed only by its primary type.
        StringFormat.addDefinition(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(NoCardViewModel.class), viewModelFactoryMarkerHolder, kind), module);
        ConfigMarkerHolder configMarkerHolder = ConfigMarkerHolder.instance;
        StringFormat.addDefinition(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(ViewModelMarker.class), configMarkerHolder, kind), module);
        BlockPostRepositoryImpl blockPostRepositoryImpl = BlockPostRepositoryImpl.instance;
        StringFormat.addDefinition(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(PostRepositoryMarker.class), blockPostRepositoryImpl, kind), module);
        ServiceAggregateFactory serviceAggregateFactory = ServiceAggregateFactory.instance;
        StringFormat.addDefinition(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(ServiceAggregate.class), serviceAggregateFactory, kind), module);

        SingleRepositoryFactory singleRepositoryFactory = SingleRepositoryFactory.instance;
        // ServiceKind is registered with Listener as its secondary type. Only Listener's key is
        // added by hand; the primary type is left to the helper.
        InstanceFactory serviceKindEntry = BundleUtils.createRegistration(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(ServiceKind.class), singleRepositoryFactory, kind), module);
        KClass listenerType = reflection.getOrCreateKotlinClass(Listener.class);
        BeanDefinition serviceKindBean = serviceKindEntry.beanDefinition;
        serviceKindBean.secondaryTypes = CollectionsKt___CollectionsKt.plus((Collection) serviceKindBean.secondaryTypes, listenerType);
        String listenerKey = ActionHandler.mappingKey(listenerType, null, serviceKindBean.scopeQualifier);
        Intrinsics.checkNotNullParameter(listenerKey, "mapping");
        module.mappings.put(listenerKey, serviceKindEntry);

        ContextFactory contextFactory = ContextFactory.instance;
        InstanceFactory configStorageEntry = BundleUtils.createRegistration(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(ConfigStorage.class), contextFactory, kind), module);
        // ConfigStorage joins the entries indexed under CommonMarker and also gets ConfigMarker.
        // Capacity follows the same sum as before: 0 + 2 = 2 when no types exist yet.
        KClass[] configStorageTypes = {reflection.getOrCreateKotlinClass(CommonMarker.class), reflection.getOrCreateKotlinClass(ConfigMarker.class)};
        BeanDefinition configStorageBean = configStorageEntry.beanDefinition;
        int configStorageTypeCount = ((Collection) configStorageBean.secondaryTypes).size() + configStorageTypes.length;
        ArrayList configStorageTypeList = new ArrayList(configStorageTypeCount);
        configStorageTypeList.addAll((Collection) configStorageBean.secondaryTypes);
        CollectionsKt__MutableCollectionsKt.addAll(configStorageTypeList, configStorageTypes);
        configStorageBean.secondaryTypes = configStorageTypeList;
        // Writes the CommonMarker key, then the ConfigMarker key, both pointing at the
        // ConfigStorage entry.
        for (KClass type : configStorageTypes) {
            String key = ActionHandler.mappingKey(type, null, configStorageBean.scopeQualifier);
            Intrinsics.checkNotNullParameter(key, "mapping");
            module.mappings.put(key, configStorageEntry);
        }

        SessionStateFactory sessionStateFactory = SessionStateFactory.instance;
        // SessionStateHolder gets ConfigHolder4 as its single secondary type.
        InstanceFactory sessionStateHolderEntry = BundleUtils.createRegistration(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(SessionStateHolder.class), sessionStateFactory, kind), module);
        KClass configHolder4Type = reflection.getOrCreateKotlinClass(ConfigHolder4.class);
        BeanDefinition sessionStateHolderBean = sessionStateHolderEntry.beanDefinition;
        sessionStateHolderBean.secondaryTypes = CollectionsKt___CollectionsKt.plus((Collection) sessionStateHolderBean.secondaryTypes, configHolder4Type);
        String configHolder4Key = ActionHandler.mappingKey(configHolder4Type, null, sessionStateHolderBean.scopeQualifier);
        Intrinsics.checkNotNullParameter(configHolder4Key, "mapping");
        module.mappings.put(configHolder4Key, sessionStateHolderEntry);

        RemoteSettingsFactory remoteSettingsFactory = RemoteSettingsFactory.instance;
        // FilterState and SidConfigSaver are indexed only under their primary types. Their helper
        // results are discarded.
        StringFormat.addDefinition(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(FilterState.class), remoteSettingsFactory, kind), module);
        ElkPresenterFactory elkPresenterFactory = ElkPresenterFactory.instance;
        StringFormat.addDefinition(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(SidConfigSaver.class), elkPresenterFactory, kind), module);

        CardsStateFactory cardsStateFactory = CardsStateFactory.instance;
        InstanceFactory prefsStoreEntry = BundleUtils.createRegistration(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(PrefsStore.class), cardsStateFactory, kind), module);
        // PrefsStore gets CommonMarker and Tag, so CommonMarker's key is written again, this time
        // pointing at the PrefsStore entry.
        KClass[] prefsStoreTypes = {reflection.getOrCreateKotlinClass(CommonMarker.class), reflection.getOrCreateKotlinClass(Tag.class)};
        BeanDefinition prefsStoreBean = prefsStoreEntry.beanDefinition;
        int prefsStoreTypeCount = ((Collection) prefsStoreBean.secondaryTypes).size() + prefsStoreTypes.length;
        ArrayList prefsStoreTypeList = new ArrayList(prefsStoreTypeCount);
        prefsStoreTypeList.addAll((Collection) prefsStoreBean.secondaryTypes);
        CollectionsKt__MutableCollectionsKt.addAll(prefsStoreTypeList, prefsStoreTypes);
        prefsStoreBean.secondaryTypes = prefsStoreTypeList;
        // One put per type, in array order: CommonMarker first, then Tag.
        for (KClass type : prefsStoreTypes) {
            String key = ActionHandler.mappingKey(type, null, prefsStoreBean.scopeQualifier);
            Intrinsics.checkNotNullParameter(key, "mapping");
            module.mappings.put(key, prefsStoreEntry);
        }

        TagFactory tagFactory = TagFactory.instance;
        // ClickTrackerSource gets ClickTracker as its secondary type.
        InstanceFactory clickTrackerSourceEntry = BundleUtils.createRegistration(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(ClickTrackerSource.class), tagFactory, kind), module);
        KClass clickTrackerType = reflection.getOrCreateKotlinClass(ClickTracker.class);
        BeanDefinition clickTrackerSourceBean = clickTrackerSourceEntry.beanDefinition;
        clickTrackerSourceBean.secondaryTypes = CollectionsKt___CollectionsKt.plus((Collection) clickTrackerSourceBean.secondaryTypes, clickTrackerType);
        String clickTrackerKey = ActionHandler.mappingKey(clickTrackerType, null, clickTrackerSourceBean.scopeQualifier);
        Intrinsics.checkNotNullParameter(clickTrackerKey, "mapping");
        module.mappings.put(clickTrackerKey, clickTrackerSourceEntry);

        NetworkMonitorDefinition networkMonitorDefinition = NetworkMonitorDefinition.instance;
        // A run of singletons registered only under their primary types. Each uses its own
        // definition instance together with the shared singleton kind and the root scope.
        StringFormat.addDefinition(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(NetworkMonitor.class), networkMonitorDefinition, kind), module);
        ClipboardHelperDefinition clipboardHelperDefinition = ClipboardHelperDefinition.instance;
        StringFormat.addDefinition(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(ClipboardHelper.class), clipboardHelperDefinition, kind), module);
        PermissionCheckerDefinition permissionCheckerDefinition = PermissionCheckerDefinition.instance;
        StringFormat.addDefinition(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(PermissionChecker.class), permissionCheckerDefinition, kind), module);
        AnalyticsTrackerDefinition analyticsTrackerDefinition = AnalyticsTrackerDefinition.instance;
        StringFormat.addDefinition(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(AnalyticsTracker.class), analyticsTrackerDefinition, kind), module);
        CrashReporterDefinition crashReporterDefinition = CrashReporterDefinition.instance;
        StringFormat.addDefinition(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(CrashReporter.class), crashReporterDefinition, kind), module);
        ImageLoaderDefinition imageLoaderDefinition = ImageLoaderDefinition.instance;
        StringFormat.addDefinition(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(ImageLoader.class), imageLoaderDefinition, kind), module);
        DateFormatterDefinition dateFormatterDefinition = DateFormatterDefinition.instance;
        StringFormat.addDefinition(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(DateFormatter.class), dateFormatterDefinition, kind), module);
        ResourceProviderDefinition resourceProviderDefinition = ResourceProviderDefinition.instance;
        StringFormat.addDefinition(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(ResourceProvider.class), resourceProviderDefinition, kind), module);
        DispatcherProviderDefinition dispatcherProviderDefinition = DispatcherProviderDefinition.instance;
        StringFormat.addDefinition(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(DispatcherProvider.class), dispatcherProviderDefinition, kind), module);
        AppLifecycleObserverDefinition appLifecycleObserverDefinition = AppLifecycleObserverDefinition.instance;
        StringFormat.addDefinition(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(AppLifecycleObserver.class), appLifecycleObserverDefinition, kind), module);

        // CacheRepositoryImpl is the primary type and CacheRepository is its one secondary type,
        // following the SyncRepository pairing.
        CacheRepositoryDefinition cacheRepositoryDefinition = CacheRepositoryDefinition.instance;
        InstanceFactory cacheRepositoryEntry = BundleUtils.createRegistration(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(CacheRepositoryImpl.class), cacheRepositoryDefinition, kind), module);
        KClass cacheRepositoryType = reflection.getOrCreateKotlinClass(CacheRepository.class);
        BeanDefinition cacheRepositoryBean = cacheRepositoryEntry.beanDefinition;
        cacheRepositoryBean.secondaryTypes = CollectionsKt___CollectionsKt.plus((Collection) cacheRepositoryBean.secondaryTypes, cacheRepositoryType);
        String cacheRepositoryKey = ActionHandler.mappingKey(cacheRepositoryType, null, cacheRepositoryBean.scopeQualifier);
        Intrinsics.checkNotNullParameter(cacheRepositoryKey, "mapping");
        module.mappings.put(cacheRepositoryKey, cacheRepositoryEntry);

        ErrorHandlerDefinition errorHandlerDefinition = ErrorHandlerDefinition.instance;
        // ErrorHandler has no secondary type and is indexed only by its own class.
        StringFormat.addDefinition(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(ErrorHandler.class), errorHandlerDefinition, kind), module);

        DeviceRepositoryDefinition deviceRepositoryDefinition = DeviceRepositoryDefinition.instance;
        // DeviceRepositoryImpl is made reachable by DeviceRepository as well.
        InstanceFactory deviceRepositoryEntry = BundleUtils.createRegistration(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(DeviceRepositoryImpl.class), deviceRepositoryDefinition, kind), module);
        KClass deviceRepositoryType = reflection.getOrCreateKotlinClass(DeviceRepository.class);
        BeanDefinition deviceRepositoryBean = deviceRepositoryEntry.beanDefinition;
        deviceRepositoryBean.secondaryTypes = CollectionsKt___CollectionsKt.plus((Collection) deviceRepositoryBean.secondaryTypes, deviceRepositoryType);
        String deviceRepositoryKey = ActionHandler.mappingKey(deviceRepositoryType, null, deviceRepositoryBean.scopeQualifier);
        Intrinsics.checkNotNullParameter(deviceRepositoryKey, "mapping");
        module.mappings.put(deviceRepositoryKey, deviceRepositoryEntry);

        NavigationManagerDefinition navigationManagerDefinition = NavigationManagerDefinition.instance;
        // NavigationManager is indexed only by its own class.
        StringFormat.addDefinition(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(NavigationManager.class), navigationManagerDefinition, kind), module);

        LocaleRepositoryDefinition localeRepositoryDefinition = LocaleRepositoryDefinition.instance;
        // LocaleRepositoryImpl is made reachable by LocaleRepository as well.
        InstanceFactory localeRepositoryEntry = BundleUtils.createRegistration(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(LocaleRepositoryImpl.class), localeRepositoryDefinition, kind), module);
        KClass localeRepositoryType = reflection.getOrCreateKotlinClass(LocaleRepository.class);
        BeanDefinition localeRepositoryBean = localeRepositoryEntry.beanDefinition;
        localeRepositoryBean.secondaryTypes = CollectionsKt___CollectionsKt.plus((Collection) localeRepositoryBean.secondaryTypes, localeRepositoryType);
        String localeRepositoryKey = ActionHandler.mappingKey(localeRepositoryType, null, localeRepositoryBean.scopeQualifier);
        Intrinsics.checkNotNullParameter(localeRepositoryKey, "mapping");
        module.mappings.put(localeRepositoryKey, localeRepositoryEntry);

        NotificationRepositoryDefinition notificationRepositoryDefinition = NotificationRepositoryDefinition.instance;
        // NotificationRepositoryImpl is made reachable by NotificationRepository as well.
        InstanceFactory notificationRepositoryEntry = BundleUtils.createRegistration(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(NotificationRepositoryImpl.class), notificationRepositoryDefinition, kind), module);
        KClass notificationRepositoryType = reflection.getOrCreateKotlinClass(NotificationRepository.class);
        BeanDefinition notificationRepositoryBean = notificationRepositoryEntry.beanDefinition;
        notificationRepositoryBean.secondaryTypes = CollectionsKt___CollectionsKt.plus((Collection) notificationRepositoryBean.secondaryTypes, notificationRepositoryType);
        String notificationRepositoryKey = ActionHandler.mappingKey(notificationRepositoryType, null, notificationRepositoryBean.scopeQualifier);
        Intrinsics.checkNotNullParameter(notificationRepositoryKey, "mapping");
        module.mappings.put(notificationRepositoryKey, notificationRepositoryEntry);

        HistoryRepositoryDefinition historyRepositoryDefinition = HistoryRepositoryDefinition.instance;
        // HistoryRepositoryImpl is made reachable by HistoryRepository as well.
        InstanceFactory historyRepositoryEntry = BundleUtils.createRegistration(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(HistoryRepositoryImpl.class), historyRepositoryDefinition, kind), module);
        KClass historyRepositoryType = reflection.getOrCreateKotlinClass(HistoryRepository.class);
        BeanDefinition historyRepositoryBean = historyRepositoryEntry.beanDefinition;
        historyRepositoryBean.secondaryTypes = CollectionsKt___CollectionsKt.plus((Collection) historyRepositoryBean.secondaryTypes, historyRepositoryType);
        String historyRepositoryKey = ActionHandler.mappingKey(historyRepositoryType, null, historyRepositoryBean.scopeQualifier);
        Intrinsics.checkNotNullParameter(historyRepositoryKey, "mapping");
        module.mappings.put(historyRepositoryKey, historyRepositoryEntry);

        ShareHelperDefinition shareHelperDefinition = ShareHelperDefinition.instance;
        // ShareHelper is indexed only by its own class.
        StringFormat.addDefinition(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(ShareHelper.class), shareHelperDefinition, kind), module);

        FavoritesRepositoryDefinition favoritesRepositoryDefinition = FavoritesRepositoryDefinition.instance;
        // FavoritesRepositoryImpl is made reachable by FavoritesRepository as well.
        InstanceFactory favoritesRepositoryEntry = BundleUtils.createRegistration(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(FavoritesRepositoryImpl.class), favoritesRepositoryDefinition, kind), module);
        KClass favoritesRepositoryType = reflection.getOrCreateKotlinClass(FavoritesRepository.class);
        BeanDefinition favoritesRepositoryBean = favoritesRepositoryEntry.beanDefinition;
        favoritesRepositoryBean.secondaryTypes = CollectionsKt___CollectionsKt.plus((Collection) favoritesRepositoryBean.secondaryTypes, favoritesRepositoryType);
        String favoritesRepositoryKey = ActionHandler.mappingKey(favoritesRepositoryType, null, favoritesRepositoryBean.scopeQualifier);
        Intrinsics.checkNotNullParameter(favoritesRepositoryKey, "mapping");
        module.mappings.put(favoritesRepositoryKey, favoritesRepositoryEntry);

        FileStorageDefinition fileStorageDefinition = FileStorageDefinition.instance;
        // FileStorage is indexed only by its own class.
        StringFormat.addDefinition(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(FileStorage.class), fileStorageDefinition, kind), module);

        SearchRepositoryDefinition searchRepositoryDefinition = SearchRepositoryDefinition.instance;
        // SearchRepositoryImpl is made reachable by SearchRepository as well.
        InstanceFactory searchRepositoryEntry = BundleUtils.createRegistration(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(SearchRepositoryImpl.class), searchRepositoryDefinition, kind), module);
        KClass searchRepositoryType = reflection.getOrCreateKotlinClass(SearchRepository.class);
        BeanDefinition searchRepositoryBean = searchRepositoryEntry.beanDefinition;
        searchRepositoryBean.secondaryTypes = CollectionsKt___CollectionsKt.plus((Collection) searchRepositoryBean.secondaryTypes, searchRepositoryType);
        String searchRepositoryKey = ActionHandler.mappingKey(searchRepositoryType, null, searchRepositoryBean.scopeQualifier);
        Intrinsics.checkNotNullParameter(searchRepositoryKey, "mapping");
        module.mappings.put(searchRepositoryKey, searchRepositoryEntry);

        MediaRepositoryDefinition mediaRepositoryDefinition = MediaRepositoryDefinition.instance;
        // MediaRepositoryImpl is made reachable by MediaRepository as well.
        InstanceFactory mediaRepositoryEntry = BundleUtils.createRegistration(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(MediaRepositoryImpl.class), mediaRepositoryDefinition, kind), module);
        KClass mediaRepositoryType = reflection.getOrCreateKotlinClass(MediaRepository.class);
        BeanDefinition mediaRepositoryBean = mediaRepositoryEntry.beanDefinition;
        mediaRepositoryBean.secondaryTypes = CollectionsKt___CollectionsKt.plus((Collection) mediaRepositoryBean.secondaryTypes, mediaRepositoryType);
        String mediaRepositoryKey = ActionHandler.mappingKey(mediaRepositoryType, null, mediaRepositoryBean.scopeQualifier);
        Intrinsics.checkNotNullParameter(mediaRepositoryKey, "mapping");
        module.mappings.put(mediaRepositoryKey, mediaRepositoryEntry);

        VibrationHelperDefinition vibrationHelperDefinition = VibrationHelperDefinition.instance;
        // VibrationHelper and LocationProvider are indexed only under their primary types.
        StringFormat.addDefinition(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(VibrationHelper.class), vibrationHelperDefinition, kind), module);
        LocationProviderDefinition locationProviderDefinition = LocationProviderDefinition.instance;
        StringFormat.addDefinition(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(LocationProvider.class), locationProviderDefinition, kind), module);

        ProfileRepositoryDefinition profileRepositoryDefinition = ProfileRepositoryDefinition.instance;
        // ProfileRepositoryImpl is made reachable by ProfileRepository as well.
        InstanceFactory profileRepositoryEntry = BundleUtils.createRegistration(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(ProfileRepositoryImpl.class), profileRepositoryDefinition, kind), module);
        KClass profileRepositoryType = reflection.getOrCreateKotlinClass(ProfileRepository.class);
        BeanDefinition profileRepositoryBean = profileRepositoryEntry.beanDefinition;
        profileRepositoryBean.secondaryTypes = CollectionsKt___CollectionsKt.plus((Collection) profileRepositoryBean.secondaryTypes, profileRepositoryType);
        String profileRepositoryKey = ActionHandler.mappingKey(profileRepositoryType, null, profileRepositoryBean.scopeQualifier);
        Intrinsics.checkNotNullParameter(profileRepositoryKey, "mapping");
        module.mappings.put(profileRepositoryKey, profileRepositoryEntry);

        MessageRepositoryDefinition messageRepositoryDefinition = MessageRepositoryDefinition.instance;
        // MessageRepositoryImpl is made reachable by MessageRepository as well.
        InstanceFactory messageRepositoryEntry = BundleUtils.createRegistration(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(MessageRepositoryImpl.class), messageRepositoryDefinition, kind), module);
        KClass messageRepositoryType = reflection.getOrCreateKotlinClass(MessageRepository.class);
        BeanDefinition messageRepositoryBean = messageRepositoryEntry.beanDefinition;
        messageRepositoryBean.secondaryTypes = CollectionsKt___CollectionsKt.plus((Collection) messageRepositoryBean.secondaryTypes, messageRepositoryType);
        String messageRepositoryKey = ActionHandler.mappingKey(messageRepositoryType, null, messageRepositoryBean.scopeQualifier);
        Intrinsics.checkNotNullParameter(messageRepositoryKey, "mapping");
        module.mappings.put(messageRepositoryKey, messageRepositoryEntry);

        ThemeStoreDefinition themeStoreDefinition = ThemeStoreDefinition.instance;
        InstanceFactory themeStoreEntry = BundleUtils.createRegistration(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(ThemeStore.class), themeStoreDefinition, kind), module);
        // ThemeStore gets CommonMarker and ThemeSource. This is the last block that writes
        // CommonMarker's key, so among equal keys its put runs after all the others.
        KClass[] themeStoreTypes = {reflection.getOrCreateKotlinClass(CommonMarker.class), reflection.getOrCreateKotlinClass(ThemeSource.class)};
        BeanDefinition themeStoreBean = themeStoreEntry.beanDefinition;
        int themeStoreTypeCount = ((Collection) themeStoreBean.secondaryTypes).size() + themeStoreTypes.length;
        ArrayList themeStoreTypeList = new ArrayList(themeStoreTypeCount);
        themeStoreTypeList.addAll((Collection) themeStoreBean.secondaryTypes);
        CollectionsKt__MutableCollectionsKt.addAll(themeStoreTypeList, themeStoreTypes);
        themeStoreBean.secondaryTypes = themeStoreTypeList;
        // Writes the CommonMarker key, then the ThemeSource key, both pointing at the ThemeStore
        // entry.
        for (KClass type : themeStoreTypes) {
            String key = ActionHandler.mappingKey(type, null, themeStoreBean.scopeQualifier);
            Intrinsics.checkNotNullParameter(key, "mapping");
            module.mappings.put(key, themeStoreEntry);
        }

        DownloadRepositoryDefinition downloadRepositoryDefinition = DownloadRepositoryDefinition.instance;
        // DownloadRepositoryImpl is made reachable by DownloadRepository as well.
        InstanceFactory downloadRepositoryEntry = BundleUtils.createRegistration(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(DownloadRepositoryImpl.class), downloadRepositoryDefinition, kind), module);
        KClass downloadRepositoryType = reflection.getOrCreateKotlinClass(DownloadRepository.class);
        BeanDefinition downloadRepositoryBean = downloadRepositoryEntry.beanDefinition;
        downloadRepositoryBean.secondaryTypes = CollectionsKt___CollectionsKt.plus((Collection) downloadRepositoryBean.secondaryTypes, downloadRepositoryType);
        String downloadRepositoryKey = ActionHandler.mappingKey(downloadRepositoryType, null, downloadRepositoryBean.scopeQualifier);
        Intrinsics.checkNotNullParameter(downloadRepositoryKey, "mapping");
        module.mappings.put(downloadRepositoryKey, downloadRepositoryEntry);

        ConnectivityObserverDefinition connectivityObserverDefinition = ConnectivityObserverDefinition.instance;
        // ConnectivityObserver, AppClock and EventBus are indexed only under their primary types.
        StringFormat.addDefinition(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(ConnectivityObserver.class), connectivityObserverDefinition, kind), module);
        AppClockDefinition appClockDefinition = AppClockDefinition.instance;
        StringFormat.addDefinition(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(AppClock.class), appClockDefinition, kind), module);
        EventBusDefinition eventBusDefinition = EventBusDefinition.instance;
        StringFormat.addDefinition(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(EventBus.class), eventBusDefinition, kind), module);

        UploadRepositoryDefinition uploadRepositoryDefinition = UploadRepositoryDefinition.instance;
        // The last singleton block: UploadRepositoryImpl is made reachable by UploadRepository as
        // well.
        InstanceFactory uploadRepositoryEntry = BundleUtils.createRegistration(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(UploadRepositoryImpl.class), uploadRepositoryDefinition, kind), module);
        KClass uploadRepositoryType = reflection.getOrCreateKotlinClass(UploadRepository.class);
        BeanDefinition uploadRepositoryBean = uploadRepositoryEntry.beanDefinition;
        uploadRepositoryBean.secondaryTypes = CollectionsKt___CollectionsKt.plus((Collection) uploadRepositoryBean.secondaryTypes, uploadRepositoryType);
        String uploadRepositoryKey = ActionHandler.mappingKey(uploadRepositoryType, null, uploadRepositoryBean.scopeQualifier);
        Intrinsics.checkNotNullParameter(uploadRepositoryKey, "mapping");
        module.mappings.put(uploadRepositoryKey, uploadRepositoryEntry);

        // Factory definitions: a new instance on every lookup
        RefreshUseCaseDefinition refreshUseCaseDefinition = RefreshUseCaseDefinition.instance;
        // Every definition from here to the end of the method is built with this kind, including
        // all the view model definitions.
        Kind factoryKind = Kind.Factory;
        // The factory entry is built directly with FactoryInstanceFactory rather than through the
        // singleton helper, so its primary type is indexed by hand on the next line.
        InstanceFactory refreshUseCaseEntry = new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(RefreshUseCaseImpl.class), refreshUseCaseDefinition, factoryKind));
        // This indexes the entry before the secondary type is added. The RefreshUseCase key cannot
        // come from this call, because the list does not contain RefreshUseCase yet; it is put
        // separately below.
        module.indexPrimaryType(refreshUseCaseEntry);
        KClass refreshUseCaseType = reflection.getOrCreateKotlinClass(RefreshUseCase.class);
        BeanDefinition refreshUseCaseBean = refreshUseCaseEntry.beanDefinition;
        // Same copy-and-append as the singleton blocks. An empty list becomes [RefreshUseCase].
        refreshUseCaseBean.secondaryTypes = CollectionsKt___CollectionsKt.plus((Collection) refreshUseCaseBean.secondaryTypes, refreshUseCaseType);
        String refreshUseCaseKey = ActionHandler.mappingKey(refreshUseCaseType, null, refreshUseCaseBean.scopeQualifier);
        Intrinsics.checkNotNullParameter(refreshUseCaseKey, "mapping");
        // Maps the RefreshUseCase key, built with the bean's scope qualifier, to the
        // RefreshUseCaseImpl factory entry.
        module.mappings.put(refreshUseCaseKey, refreshUseCaseEntry);

        LogoutUseCaseDefinition logoutUseCaseDefinition = LogoutUseCaseDefinition.instance;
        // LogoutUseCaseImpl follows the same order: build the factory entry, index its primary
        // type, then add and map LogoutUseCase.
        InstanceFactory logoutUseCaseEntry = new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(LogoutUseCaseImpl.class), logoutUseCaseDefinition, factoryKind));
        module.indexPrimaryType(logoutUseCaseEntry);
        KClass logoutUseCaseType = reflection.getOrCreateKotlinClass(LogoutUseCase.class);
        BeanDefinition logoutUseCaseBean = logoutUseCaseEntry.beanDefinition;
        logoutUseCaseBean.secondaryTypes = CollectionsKt___CollectionsKt.plus((Collection) logoutUseCaseBean.secondaryTypes, logoutUseCaseType);
        String logoutUseCaseKey = ActionHandler.mappingKey(logoutUseCaseType, null, logoutUseCaseBean.scopeQualifier);
        Intrinsics.checkNotNullParameter(logoutUseCaseKey, "mapping");
        module.mappings.put(logoutUseCaseKey, logoutUseCaseEntry);

        LoginUseCaseDefinition loginUseCaseDefinition = LoginUseCaseDefinition.instance;
        // These use cases need no secondary type. Each entry is created inline, indexed under its
        // primary type and not kept.
        module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(LoginUseCase.class), loginUseCaseDefinition, factoryKind)));
        SearchUseCaseDefinition searchUseCaseDefinition = SearchUseCaseDefinition.instance;
        module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(SearchUseCase.class), searchUseCaseDefinition, factoryKind)));
        ShareUseCaseDefinition shareUseCaseDefinition = ShareUseCaseDefinition.instance;
        module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(ShareUseCase.class), shareUseCaseDefinition, factoryKind)));
        DeleteUseCaseDefinition deleteUseCaseDefinition = DeleteUseCaseDefinition.instance;
        module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, reflection.getOrCreateKotlinClass(DeleteUseCase.class), deleteUseCaseDefinition, factoryKind)));

        MainViewModelDefinition mainViewModelDefinition = MainViewModelDefinition.instance;
        // View models go through SidComposables.registerFactory, which takes the definition and
        // the module and returns the entry. Most results are dropped because no secondary type
        // follows.
        SidComposables.registerFactory(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(MainViewModel.class), mainViewModelDefinition, factoryKind), module);
        SettingsViewModelDefinition settingsViewModelDefinition = SettingsViewModelDefinition.instance;
        // From here on, the scope qualifier is read through the companion getter rather than the
        // rootScope local used above.
        SidComposables.registerFactory(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SettingsViewModel.class), settingsViewModelDefinition, factoryKind), module);
        ProfileViewModelDefinition profileViewModelDefinition = ProfileViewModelDefinition.instance;
        SidComposables.registerFactory(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ProfileViewModel.class), profileViewModelDefinition, factoryKind), module);
        SearchViewModelDefinition searchViewModelDefinition = SearchViewModelDefinition.instance;
        SidComposables.registerFactory(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SearchViewModel.class), searchViewModelDefinition, factoryKind), module);

        HistoryViewModelDefinition historyViewModelDefinition = HistoryViewModelDefinition.instance;
        // The entry is kept so HistoryActions can be added as a secondary type, letting a lookup
        // by that interface reach the view model's factory entry.
        InstanceFactory historyViewModelEntry = SidComposables.registerFactory(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HistoryViewModel.class), historyViewModelDefinition, factoryKind), module);
        KClass historyActionsType = Reflection.getOrCreateKotlinClass(HistoryActions.class);
        BeanDefinition historyViewModelBean = historyViewModelEntry.beanDefinition;
        historyViewModelBean.secondaryTypes = CollectionsKt___CollectionsKt.plus((Collection) historyViewModelBean.secondaryTypes, historyActionsType);
        String historyActionsKey = ActionHandler.mappingKey(historyActionsType, null, historyViewModelBean.scopeQualifier);
        Intrinsics.checkNotNullParameter(historyActionsKey, "mapping");
        // Points the HistoryActions key at the HistoryViewModel entry. The key uses the bean's
        // scope qualifier, as everywhere else.
        module.mappings.put(historyActionsKey, historyViewModelEntry);

        DetailsViewModelDefinition detailsViewModelDefinition = DetailsViewModelDefinition.instance;
        // DetailsViewModel is registered only under its own class.
        SidComposables.registerFactory(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DetailsViewModel.class), detailsViewModelDefinition, factoryKind), module);

        FavoritesViewModelDefinition favoritesViewModelDefinition = FavoritesViewModelDefinition.instance;
        // The entry is kept so FavoritesActions can be added as a secondary type for
        // FavoritesViewModel.
        InstanceFactory favoritesViewModelEntry = SidComposables.registerFactory(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FavoritesViewModel.class), favoritesViewModelDefinition, factoryKind), module);
        KClass favoritesActionsType = Reflection.getOrCreateKotlinClass(FavoritesActions.class);
        BeanDefinition favoritesViewModelBean = favoritesViewModelEntry.beanDefinition;
        favoritesViewModelBean.secondaryTypes = CollectionsKt___CollectionsKt.plus((Collection) favoritesViewModelBean.secondaryTypes, favoritesActionsType);
        String favoritesActionsKey = ActionHandler.mappingKey(favoritesActionsType, null, favoritesViewModelBean.scopeQualifier);
        Intrinsics.checkNotNullParameter(favoritesActionsKey, "mapping");
        // Maps FavoritesActions to the FavoritesViewModel factory entry.
        module.mappings.put(favoritesActionsKey, favoritesViewModelEntry);

        LoginViewModelDefinition loginViewModelDefinition = LoginViewModelDefinition.instance;
        // A run of view models registered only under their own classes; each helper result is
        // discarded.
        SidComposables.registerFactory(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LoginViewModel.class), loginViewModelDefinition, factoryKind), module);
        OnboardingViewModelDefinition onboardingViewModelDefinition = OnboardingViewModelDefinition.instance;
        SidComposables.registerFactory(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), onboardingViewModelDefinition, factoryKind), module);
        NotificationsViewModelDefinition notificationsViewModelDefinition = NotificationsViewModelDefinition.instance;
        SidComposables.registerFactory(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NotificationsViewModel.class), notificationsViewModelDefinition, factoryKind), module);
        MediaViewModelDefinition mediaViewModelDefinition = MediaViewModelDefinition.instance;
        SidComposables.registerFactory(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MediaViewModel.class), mediaViewModelDefinition, factoryKind), module);
        DownloadsViewModelDefinition downloadsViewModelDefinition = DownloadsViewModelDefinition.instance;
        SidComposables.registerFactory(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DownloadsViewModel.class), downloadsViewModelDefinition, factoryKind), module);
        FeedViewModelDefinition feedViewModelDefinition = FeedViewModelDefinition.instance;
        SidComposables.registerFactory(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FeedViewModel.class), feedViewModelDefinition, factoryKind), module);

        MessagesViewModelDefinition messagesViewModelDefinition = MessagesViewModelDefinition.instance;
        // The entry is kept so MessagesActions can be added as a secondary type for
        // MessagesViewModel.
        InstanceFactory messagesViewModelEntry = SidComposables.registerFactory(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MessagesViewModel.class), messagesViewModelDefinition, factoryKind), module);
        KClass messagesActionsType = Reflection.getOrCreateKotlinClass(MessagesActions.class);
        BeanDefinition messagesViewModelBean = messagesViewModelEntry.beanDefinition;
        messagesViewModelBean.secondaryTypes = CollectionsKt___CollectionsKt.plus((Collection) messagesViewModelBean.secondaryTypes, messagesActionsType);
        String messagesActionsKey = ActionHandler.mappingKey(messagesActionsType, null, messagesViewModelBean.scopeQualifier);
        Intrinsics.checkNotNullParameter(messagesActionsKey, "mapping");
        // Maps MessagesActions to the MessagesViewModel factory entry.
        module.mappings.put(messagesActionsKey, messagesViewModelEntry);

        EditorViewModelDefinition editorViewModelDefinition = EditorViewModelDefinition.instance;
        // The remaining view models are registered only under their own classes, each with its own
        // definition instance and the factory kind.
        SidComposables.registerFactory(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EditorViewModel.class), editorViewModelDefinition, factoryKind), module);
        PlayerViewModelDefinition playerViewModelDefinition = PlayerViewModelDefinition.instance;
        SidComposables.registerFactory(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlayerViewModel.class), playerViewModelDefinition, factoryKind), module);
        GalleryViewModelDefinition galleryViewModelDefinition = GalleryViewModelDefinition.instance;
        SidComposables.registerFactory(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GalleryViewModel.class), galleryViewModelDefinition, factoryKind), module);
        AboutViewModelDefinition aboutViewModelDefinition = AboutViewModelDefinition.instance;
        SidComposables.registerFactory(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AboutViewModel.class), aboutViewModelDefinition, factoryKind), module);
        FiltersViewModelDefinition filtersViewModelDefinition = FiltersViewModelDefinition.instance;
        SidComposables.registerFactory(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FiltersViewModel.class), filtersViewModelDefinition, factoryKind), module);
        SplashViewModelDefinition splashViewModelDefinition = SplashViewModelDefinition.instance;
        SidComposables.registerFactory(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SplashViewModel.class), splashViewModelDefinition, factoryKind), module);
        ThemeViewModelDefinition themeViewModelDefinition = ThemeViewModelDefinition.instance;
        // The last registration in the module; nothing is added to mappings for it.
        SidComposables.registerFactory(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ThemeViewModel.class), themeViewModelDefinition, factoryKind), module);
        // Unit.INSTANCE satisfies Function1's return type. The caller gets no data back; every
        // result lives in the module.
        return Unit.INSTANCE;
    }

    /**
     * The arity is passed to Lambda. The shared instance uses 1 for the single Module argument
     * that invoke expects.
     */
    public AppModule(int arity) {
        super(arity);
    }
}
