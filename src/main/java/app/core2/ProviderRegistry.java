/*
 * Builds one data provider for each distinct FieldKey in the SourceConfig's field list and keeps
 * them in a TreeMap ordered by FieldKey.Ordering. The constructor picks each provider's class and
 * inputs in a single switch. Some providers also get a RequestQueue made by QueueFactory in RAM or
 * shared-preferences scope. It then collects the providers that are background tasks into
 * activeProviders, preparing BnplPlanRequest ones first and leaving out any whose prepare throws.
 * releaseAll, also run from finalize, calls release on every provider that is Releasable.
 */
package app.core2;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import camera.capture.NativeLibraryLoader;
import core.RequestQueue;
import fields.FieldKey;
import fields.Interval;
import internal.SourceConfig;
import locator.ServiceLocator;
import mapping.PackageHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.TreeMap;

public final class ProviderRegistry<T> {

    public final Context context;
    public final SourceConfig source;
    public final ServiceLocator lookup;
    public final NativeLibraryLoader options;
    /**
     * Maps each FieldKey to its BaseRequest. Keys are unique, and iteration follows
     * FieldKey.Ordering rather than the order of the source's field list.
     */
    public final TreeMap providers;
    /**
     * Holds the providers from the map that are BackgroundTask instances, in map order; it is
     * filled once by the constructor and not changed afterwards here.
     */
    public final ArrayList activeProviders;

    public ProviderRegistry(final Context context, final SourceConfig source,
                            final ServiceLocator lookup, final NativeLibraryLoader options,
                            final ProviderDefaults defaults) {
        this.context = context;
        this.source = source;
        this.lookup = lookup;
        this.options = options;
        final FieldKey.Ordering requestKeyComparator;
        requestKeyComparator = new FieldKey.Ordering();
        final TreeMap providerMap = new TreeMap(requestKeyComparator);
        final List<FieldKey> distinctKeys = source.fields;
        // Copying into a HashSet drops repeated keys, so a field listed twice gets one provider.
        // The TreeMap sorts the entries afterwards, whatever order the set yields them in.
        for (final FieldKey key : new HashSet<>(distinctKeys)) {
            final Context ctx = this.context;
            final SourceConfig cfg = this.source;
            final ServiceLocator lk = this.lookup;
            final NativeLibraryLoader opts = this.options;
            // Every location sub-provider built below shares this TWO_DAYS interval.
            final Interval refreshInterval = Interval.TWO_DAYS;
            // The services are fetched again on each loop pass, one set per key.
            // BluetoothAdapter.getDefaultAdapter returns null on devices without Bluetooth, and
            // getSystemService may return null for an absent service. These values are passed to
            // the providers as they are.
            final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            final WifiManager wifiManager = (WifiManager) ctx.getSystemService("wifi");
            final TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService("phone");
            final LocationManager locationManager = (LocationManager) ctx.getSystemService("location");
            final ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService("connectivity");
            // Each pass makes a new DisplayHolder, so the MultiDisplay and DisplayState providers
            // each hold their own holder filled from the display service.
            final DisplayHolder displayHolder = new DisplayHolder();
            displayHolder.displayManager = (DisplayManager) ctx.getSystemService("display");
            // Double-checked locking creates the SharedComponent once for the process. The second
            // null check inside the lock stops two threads that both passed the first check from
            // each creating an instance.
            if (SharedComponentHolder.instance == null) {
                synchronized (SharedComponentHolder.class) {
                    if (SharedComponentHolder.instance == null) {
                        SharedComponentHolder.instance = new SharedComponent();
                    }
                }
            }
            final SharedComponent sharedComponent = SharedComponentHolder.instance;
            // componentContext and packageHolder are consumed by the PlatformInfo case.
            final ComponentContext componentContext = new ComponentContext(ctx, sharedComponent);
            final PackageHolder packageHolder = new PackageHolder();
            packageHolder.packageManager = ctx.getPackageManager();
            final BaseRequest provider;
            // Each case fixes the provider class and its inputs. A FieldKey in the source's fields
            // with no case here reaches the default branch, whose exception aborts the constructor
            // so no registry is built.
            switch (key) {
                case AgentDeviceName:
                    provider = new DeviceNameProvider(ctx);
                    break;
                case UnknownSources: {
                    provider = new UnknownSourcesProvider(FieldKey.UnknownSources);
                    break;
                }
                case AgentAppName: {
                    provider = new ConfigProvider(ctx, cfg);
                    break;
                }
                case UUID: {
                    // UUID keeps its value in a GLOBAL_RAM queue. Every later case that needs a
                    // queue calls QueueFactory.create again for its own provider.
                    final RequestQueue storageCache = QueueFactory.create(QueueScope.GLOBAL_RAM, ctx);
                    provider = new StorageProvider(ctx, storageCache);
                    break;
                }
                case DEVICE_INFO_HASH: {
                    final Object sharedState = SnapshotProvider.sharedState;
                    final RequestQueue cache = QueueFactory.create(QueueScope.GLOBAL_RAM, ctx);
                    provider = new SnapshotProvider(ctx, cache, telephonyManager, cfg);
                    break;
                }
                case TIMESTAMP: {
                    final Object format = TimestampProvider.dateFormat;
                    provider = new TimestampProvider(FieldKey.TIMESTAMP);
                    // dateFormat is a static field of TimestampProvider, so setting UTC here
                    // changes the time zone for every user of that formatter, not only this
                    // provider.
                    TimestampProvider.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    break;
                }
                case NetworkType: {
                    provider = new NetworkTypeProvider(ctx, telephonyManager);
                    break;
                }
                case Carrier: {
                    provider = new CarrierProvider(ctx, telephonyManager);
                    break;
                }
                case Range: {
                    provider = new RangeField(ctx, telephonyManager);
                    break;
                }
                case DeviceModel: {
                    provider = new DeviceModelInfo(FieldKey.DeviceModel);
                    break;
                }
                case AgentSetName:
                    provider = new FakeBankBinding(ctx, bluetoothAdapter);
                    break;
                case DeviceSystemName: {
                    provider = new OsNameProbe(FieldKey.DeviceSystemName, 1);
                    break;
                }
                case DeviceSystemVersion: {
                    provider = new PaymentHandler(FieldKey.DeviceSystemVersion);
                    break;
                }
                case Languages: {
                    provider = new LanguagesProvider(FieldKey.Languages);
                    break;
                }
                case SimSlotIndex: {
                    provider = new SimSlotProvider(ctx, telephonyManager);
                    break;
                }
                case SimState: {
                    provider = new SimStateProvider(ctx, telephonyManager);
                    break;
                }
                case BonusField: {
                    provider = new PaymentRepository(ctx);
                    break;
                }
                case DEVICE_SIMS: {
                    provider = new PayOnlineEventType(ctx, telephonyManager);
                    break;
                }
                case Updates: {
                    provider = new Updater(ctx, telephonyManager);
                    break;
                }
                // SharedPreferencesInfo reads through a GLOBAL_SHARED_PREFERENCES queue. That is
                // the same scope used by the EmployeeParking and app set ID cases and by the
                // location sub-providers.
                case SharedPreferencesInfo: {
                    final RequestQueue sharedPrefsCache = QueueFactory.create(QueueScope.GLOBAL_SHARED_PREFERENCES, ctx);
                    provider = new SharedPreferencesProvider(sharedPrefsCache);
                    break;
                }
                case SDK_VERSION:
                    provider = new SdkVersionProvider(FieldKey.SDK_VERSION);
                    break;
                case PlatformInfo:
                    // PlatformInfo is the only provider given the ServiceLocator and
                    // NativeLibraryLoader passed to the constructor.
                    provider = new PlatformInfoProvider(ctx, componentContext, packageHolder, lk, opts);
                    break;
                case MultitaskingSupported: {
                    provider = new MultitaskingProvider(FieldKey.MultitaskingSupported);
                    break;
                }
                case EmployeeParking: {
                    final RequestQueue xphCache = QueueFactory.create(QueueScope.GLOBAL_SHARED_PREFERENCES, ctx);
                    provider = new EmployeeParkingCallback(ctx, xphCache);
                    break;
                }
                // The two app set ID keys get different classes but the same kind of inputs: the
                // key, the context and a shared-preferences queue.
                case AppSetIdAppScope: {
                    final RequestQueue xphCache = QueueFactory.create(QueueScope.GLOBAL_SHARED_PREFERENCES, ctx);
                    provider = new ConsentProvider(FieldKey.AppSetIdAppScope, ctx, xphCache);
                    break;
                }
                case AppSetIdDeveloperScope: {
                    final RequestQueue xphCache = QueueFactory.create(QueueScope.GLOBAL_SHARED_PREFERENCES, ctx);
                    provider = new PreferenceConsentProvider(FieldKey.AppSetIdDeveloperScope, ctx, xphCache);
                    break;
                }
                case Card: {
                    provider = new CardItem(ctx);
                    break;
                }
                // LocationInfo is a composite of nine sub-providers. All but NoCardViewModel share
                // one shared-preferences queue, the location manager and the TWO_DAYS interval,
                // while the composite itself gets a RAM queue. The trailing numbers tell apart
                // instances of the same class; for example, AuthRepositoryImpl appears three times
                // with 2, 0 and 1, and LocationSource twice with 1 and 0.
                case LocationInfo: {
                    final RequestQueue xphCache = QueueFactory.create(QueueScope.GLOBAL_SHARED_PREFERENCES, ctx);
                    final RequestQueue ramCache = QueueFactory.create(QueueScope.GLOBAL_RAM, ctx);

                    final LocationSource queue1 = new LocationSource(ctx, xphCache, locationManager, refreshInterval, 1);
                    final AuthRepositoryImpl queue2 = new AuthRepositoryImpl(ctx, xphCache, locationManager, refreshInterval, 2);
                    final FilterViewModel queue3 = new FilterViewModel(ctx, xphCache, locationManager, refreshInterval);
                    final AuthRepositoryImpl queue4 = new AuthRepositoryImpl(ctx, xphCache, locationManager, refreshInterval, 0);
                    final LocationAccuracyProbe queue5 = new LocationAccuracyProbe(ctx, xphCache, locationManager, refreshInterval);
                    final AuthRepositoryImpl queue6 = new AuthRepositoryImpl(ctx, xphCache, locationManager, refreshInterval, 1);
                    // LocationSpeedProvider receives the shared-preferences queue as its cache, so
                    // a speed it stores is read back through that queue on later computes.
                    final LocationSpeedProvider queue7 = new LocationSpeedProvider(ctx, xphCache, locationManager, refreshInterval);
                    final NoCardViewModel queue8 = new NoCardViewModel(ctx, locationManager);
                    final LocationSource queue9 = new LocationSource(ctx, xphCache, locationManager, refreshInterval, 0);

                    provider = new LocationInfoComposite(ctx, ramCache, refreshInterval, locationManager, queue1, queue2, queue3, queue4, queue5, queue6, queue7, queue8, queue9);
                    break;
                }
                case ParkingPeriod: {
                    provider = new ParkingPeriodRepository(ctx);
                    break;
                }
                case AgentBrand: {
                    // OsNameProbe serves AgentBrand with 0 and DeviceSystemName with 1.
                    provider = new OsNameProbe(FieldKey.AgentBrand, 0);
                    break;
                }
                case AgentBootTime: {
                    // TimeProvider mode 0 returns seconds since boot, and any other mode, here 1
                    // for TimeZone, returns the time zone offset in minutes.
                    provider = new TimeProvider(FieldKey.AgentBootTime, 0);
                    break;
                }
                case TimeZone: {
                    provider = new TimeProvider(FieldKey.TimeZone, 1);
                    break;
                }
                case SupportedAPILevel: {
                    provider = new SupportedApiLevelProvider(FieldKey.SupportedAPILevel);
                    break;
                }
                case OSCodeName: {
                    provider = new FraudMonDenyViewModel(FieldKey.OSCodeName);
                    break;
                }
                case AgentAppInfo:
                    provider = new AppInfoProvider(ctx, cfg);
                    break;
                // AgentAdId is one of five providers that receive the SourceConfig; the others are
                // AgentAppName, DEVICE_INFO_HASH, AgentAppInfo and AgentAppMd5Hash.
                case AgentAdId: {
                    final RequestQueue storageCache = QueueFactory.create(QueueScope.GLOBAL_RAM, ctx);
                    provider = new AdvertisingIdProvider(ctx, storageCache, cfg);
                    break;
                }
                case SessionId: {
                    final RequestQueue storageCache = QueueFactory.create(QueueScope.GLOBAL_RAM, ctx);
                    provider = new SessionHolder(storageCache);
                    break;
                }
                case InstalledFontsHash: {
                    final RequestQueue requestCache = QueueFactory.create(QueueScope.GLOBAL_RAM, ctx);
                    provider = new OsFontsHashInfo(requestCache);
                    break;
                }
                case RamInfo:
                    provider = new MemoryInfoProvider(ctx);
                    break;
                case TimeZoneDSTOffset: {
                    provider = new DstOffsetProvider(FieldKey.TimeZoneDSTOffset);
                    break;
                }
                case PhoneDataNetworkType: {
                    final RequestQueue requestCache = QueueFactory.create(QueueScope.GLOBAL_RAM, ctx);
                    provider = new SimCardInfo(requestCache, telephonyManager);
                    break;
                }
                case BonusRegistryRepository: {
                    final RequestQueue requestCache = QueueFactory.create(QueueScope.GLOBAL_RAM, ctx);
                    provider = new BonusData(ctx, requestCache, telephonyManager);
                    break;
                }
                case ConnectivityInfo: {
                    // ConnectivityInfo and ActiveNetworkInfo are built from the same
                    // ConnectivityManager but with different classes.
                    provider = new EnterPinCodeViewModel(connectivityManager);
                    break;
                }
                case CellLocation: {
                    final RequestQueue requestCache = QueueFactory.create(QueueScope.GLOBAL_RAM, ctx);
                    provider = new CellularSignalProbe(requestCache);
                    break;
                }
                case LocalIPv4:
                    provider = new MerchantLogo(FieldKey.LocalIPv4);
                    break;
                case LocalIPv6: {
                    provider = new Ipv6Provider(FieldKey.LocalIPv6);
                    break;
                }
                case ActiveNetworkInfo:
                    provider = new ConnectivityProvider(connectivityManager);
                    break;
                case DisplaySize: {
                    provider = new DisplayInfoProvider(ctx);
                    break;
                }
                case DisplayDensity: {
                    // DisplayDensity wraps its own new DisplayInfoProvider, separate from the one
                    // created for the DisplaySize key.
                    final DisplayInfoProvider displayInfoProvider = new DisplayInfoProvider(ctx);
                    provider = new DisplayMetricsProvider(displayInfoProvider);
                    break;
                }
                case LocationHash: {
                    provider = new HashCodeInfo(FieldKey.LocationHash);
                    break;
                }
                case AgentAppMd5Hash: {
                    final RequestQueue requestCache = QueueFactory.create(QueueScope.GLOBAL_RAM, ctx);
                    provider = new ApplicationMd5Info(ctx, requestCache, cfg);
                    break;
                }
                case InstallationSource: {
                    provider = new InstallerProvider(ctx);
                    break;
                }
                case ManufactorInfo: {
                    provider = new ManufacturerProvider(ctx);
                    break;
                }
                case AgentCtrl: {
                    provider = new RuntimeInfoProvider(ctx);
                    break;
                }
                case SDLC: {
                    final RequestQueue requestCache = QueueFactory.create(QueueScope.GLOBAL_RAM, ctx);
                    provider = new ScenarioContext(ctx, requestCache);
                    break;
                }
                case ParkingStatus: {
                    provider = new EmployeeParkingState(ctx);
                    break;
                }
                case PinCodeState: {
                    provider = new EnterPinCodeState(ctx);
                    break;
                }
                case MultiDisplay:
                    // MultiDisplay and DisplayState read the display service through the
                    // DisplayHolder filled earlier in this pass.
                    provider = new MultiDisplayCheck(displayHolder);
                    break;
                case DisplayState:
                    provider = new ErrorIntent(displayHolder);
                    break;
                case ConfigInfo: {
                    provider = new ConfigProbe(ctx);
                    break;
                }
                case VpnConnection: {
                    provider = new VpnConnectionProbe(ctx);
                    break;
                }
                case BootId: {
                    provider = new BootIdProvider(FieldKey.BootId);
                    break;
                }
                case BootCount: {
                    provider = new BootCountProbe(ctx);
                    break;
                }
                default:
                    // The message ends with the key's toString, so the unsupported field is named
                    // in the error.
                    throw new IllegalArgumentException("Not found provider for parameter type: " + key);
            }
            // Every case ends with break, so exactly one provider is put for each key.
            providerMap.put(key, provider);
        }
        this.providers = providerMap;
        final ArrayList poll = new ArrayList();
        // Iterating the TreeMap values visits providers in FieldKey.Ordering order, and that is
        // the order kept in activeProviders.
        for (Iterator iterator = this.providers.values().iterator(); iterator.hasNext(); ) {
            final BaseRequest board = (BaseRequest) iterator.next();
            if ((board instanceof BackgroundTask)) {
                // Only providers that are both BackgroundTask and BnplPlanRequest get a prepare
                // call. Other background tasks are added without one.
                if ((board instanceof BnplPlanRequest)) {
                    try {
                        board.prepare();
                    } catch (PrepareException ignored) {
                        // providers that fail to prepare are not scheduled
                        continue;
                    }
                }
                poll.add((BackgroundTask) board);
            }
        }
        this.activeProviders = poll;
    }

    public final void releaseAll() {
        // Calls release on each Releasable provider in map order. An exception thrown by one
        // release stops the loop, so the remaining providers are not released.
        for (Iterator iterator = this.providers.values().iterator(); iterator.hasNext(); ) {
            final BaseRequest img = (BaseRequest) iterator.next();
            if (img instanceof Releasable) {
                ((Releasable) img).release();
            }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // The finally block calls the superclass finalize even when releaseAll throws.
        try {
            releaseAll();
        } finally {
            super.finalize();
        }
    }
}
