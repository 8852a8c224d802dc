/*
 * Reads the SDK configuration stored as JSON in SharedPreferences and turns it into a ConfigState
 * for one client id. loadConfig reads the string under a read lock and decodes it with the kotlinx
 * codec. When that codec yields nothing it tries Gson, then fills defaults for missing fields and
 * works out the whitelist flag and the per-client profile API version. Decoding and conversion
 * failures are caught and logged, and they end as a null result rather than an exception.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import sid.sdk.global.models.StandName;

public final class ConfigStorage implements PreferencesProvider, ConfigMarker {

    public final Context context;
    public final SettingsStore source;
    /**
     * loadConfig checks this for null and then treats the stored config as absent.
     */
    public final SharedPreferences prefs;
    /**
     * Only the read lock is taken in this class, around the single preference read.
     */
    public final ReentrantReadWriteLock lock;

    public ConfigStorage(Context mContext, SettingsStore source) {
        this.context = mContext;
        this.source = source;
        // Opened with mode 0 and a P9.p_2 action bound to this instance, through the same helper
        // that createPreferences delegates to.
        this.prefs = ConfigStorageKt.createPreferences(this, mContext, 0, new P9.p_2(this, 3));
        this.lock = new ReentrantReadWriteLock();
    }

    @Override
    public final SharedPreferences createPreferences(int mode, Context context, z9.a_2 action) {
        // Delegates to the shared helper with the arguments reordered to (this, context, mode,
        // action).
        return ConfigStorageKt.createPreferences(this, context, mode, action);
    }

    /**
     * Returns null when nothing can be read, when both decoders fail, or when building the state
     * throws. A null clientId throws at the toLowerCase call inside the try, so it also yields
     * null rather than an exception.
     */
    public final ConfigState loadConfig(String clientId) {
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        readLock.lock();
        String jsonString;
        // Only the preference read runs under the lock; both decoding attempts run after unlock,
        // so a slow parse never holds it.
        try {
            SharedPreferences sharedPreferences = this.prefs;
            if (sharedPreferences != null) {
                // A missing key gives the empty string, not null, so jsonString is null only when
                // prefs is null, and an absent entry still goes through the decoders and their
                // logging.
                jsonString = sharedPreferences.getString("sid_config", "");
            } else {
                jsonString = null;
            }
        } finally {
            readLock.unlock();
        }
        ConfigEntity configEntity;
        if (jsonString != null) {
            Object parsed;
            try {
                kb.c_2 json = JsonCodecs.json;
                fb.b_2[] childSerializers = ConfigEntity.childSerializers;
                // First attempt: the kotlinx codec in JsonCodecs.json, with the serializer
                // argument produced by gb.a_2.a from SerializerRegistry.INSTANCE.
                parsed = json.a(gb.a_2.a(SerializerRegistry.INSTANCE), jsonString);
            } catch (Throwable e) {
                // The throwable is kept as a wrapped value instead of escaping, so the instanceof
                // check below can tell a failure from a decoded entity.
                parsed = m9.p_2.a(e);
            }
            boolean failed = parsed instanceof m9.o_2.a_2;
            Object entity;
            if (failed) {
                entity = null;
            } else {
                entity = parsed;
            }
            // Logs under the PARSER tag, with the raw JSON in the message, whether decoding threw
            // or returned null.
            if (failed || entity == null) {
                Throwable cause = m9.o_2.a(parsed);
                A9.n_2.h(A9.m_2.m("Kotlin serializer couldn't deserialize ", ConfigEntity.class, " - ", jsonString, " \nCause: "),
                        cause, "PARSER", 12);
            }
            // Falls back to Gson when kotlinx.serialization could not read the stored JSON
            if (entity == null) {
                Object gsonParsed;
                try {
                    gsonParsed = JsonCodecs.gson.c(ConfigEntity.class, jsonString);
                } catch (Throwable e) {
                    gsonParsed = m9.p_2.a(e);
                }
                boolean gsonFailed = gsonParsed instanceof m9.o_2.a_2;
                if (gsonFailed) {
                    entity = null;
                } else {
                    entity = gsonParsed;
                }
                if (gsonFailed || entity == null) {
                    Throwable cause = m9.o_2.a(gsonParsed);
                    A9.n_2.h(A9.m_2.m("Gson couldn't deserialize ", ConfigEntity.class, " - ", jsonString, " \nCause: "),
                            cause, "PARSER", 12);
                }
            }
            // A null here means both decoders produced nothing; the method then skips building a
            // state and returns null after logging.
            configEntity = (ConfigEntity) entity;
        } else {
            configEntity = null;
        }
        ConfigState configState;
        if (configEntity != null) {
            Object result;
            try {
                // Missing excludeStands and supportedBanks become n9.z_2.a, and a missing version
                // becomes a new VersionSdkData, so these three state fields are never null.
                n9.z_2 emptySet = n9.z_2.a;
                Set stands = configEntity.excludeStands;
                Set excludeStands = stands == null ? emptySet : stands;
                VersionSdkData versionValue = configEntity.version;
                VersionSdkData version = versionValue == null ? new VersionSdkData() : versionValue;
                Set banks = configEntity.supportedBanks;
                Set allSupportedBanks = banks == null ? emptySet : banks;
                Integer maxVersion = configEntity.maxProfileApiVersion;
                // Starts true and is cleared only when the whitelist check below runs and the
                // client is not found.
                boolean isWhiteListed = true;
                int defaultMaxProfileApiVersion = maxVersion != null ? maxVersion.intValue() : 1;
                Map versionsByClient = configEntity.clientProfileApiVersions;
                String versionString;
                Integer clientVersion;
                // The lookup uses the exact clientId, not the lowercased one used for the
                // whitelist. When there is no entry, or Sa.n_2.C yields null, the default applies:
                // the stored maxProfileApiVersion, or 1 if that is missing too.
                if (versionsByClient != null && (versionString = (String) versionsByClient.get(clientId)) != null) {
                    clientVersion = Sa.n_2.C(versionString);
                } else {
                    clientVersion = null;
                }
                int maxProfileApiVersion = clientVersion != null ? clientVersion.intValue() : defaultMaxProfileApiVersion;
                // resolveUrl runs inside the try, so anything it throws also ends as a null state.
                String resolvedUrl = ConfigStorageKt.resolveUrl(configEntity, clientId);
                SsoDefaults sso = configEntity.ssoDefaults;
                // Without stored SSO defaults the mode is "browser".
                SsoDefaults ssoDefaults = sso == null ? new SsoDefaults("browser") : sso;
                String lowerCase = clientId.toLowerCase(Locale.ROOT);
                FeatureToggles featureToggles = configEntity.featureToggles;
                // With allowAllClients on, the whitelist is skipped. Otherwise the client must be
                // in whiteList, and a null whiteList denies it. Both sides are lowercased with
                // Locale.ROOT, so the match ignores case and the device locale. Example: whiteList
                // ["MyApp"] with clientId "myapp" passes; no toggles and no whiteList fails.
                if (featureToggles == null || !featureToggles.allowAllClients) {
                    Iterable whiteList = configEntity.whiteList;
                    if (whiteList != null) {
                        ArrayList list = new ArrayList<>(n9.p_2.X(whiteList, 10));
                        for (String item : (Iterable<String>) whiteList) {
                            Locale defaultLocale = Locale.ROOT;
                            String lowerCase2 = item.toLowerCase(defaultLocale);
                            list.add(lowerCase2);
                        }
                        if (!list.contains(lowerCase)) {
                            isWhiteListed = false;
                        }
                    } else {
                        isWhiteListed = false;
                    }
                }
                FeatureToggles finalFeatureToggles;
                // The computed whitelist flag replaces the stored fifth flag, and the other four
                // flags are copied unchanged. Without stored toggles, the two-argument constructor
                // is used.
                if (featureToggles != null) {
                    finalFeatureToggles = new FeatureToggles(featureToggles.firstFlag, featureToggles.secondFlag,
                            featureToggles.thirdFlag, featureToggles.fourthFlag, isWhiteListed);
                } else {
                    finalFeatureToggles = new FeatureToggles(isWhiteListed, 15);
                }
                Long period = configEntity.tokenRefreshPeriod;
                // A missing refresh period becomes -1.
                long tokenRefreshPeriodMinutes = period != null ? period.longValue() : -1L;
                StandName stand = configEntity.defaultStand;
                // Falls back to the PROM stand when none is stored.
                StandName defaultStand = stand == null ? StandName.PROM : stand;
                result = new ConfigState(excludeStands, defaultStand, resolvedUrl, finalFeatureToggles, version, ssoDefaults,
                        allSupportedBanks, maxProfileApiVersion, tokenRefreshPeriodMinutes);
            } catch (Throwable e) {
                // Any exception while assembling the state is captured here and turned into a null
                // configState below.
                result = m9.p_2.a(e);
            }
            configState = (ConfigState) (result instanceof m9.o_2.a_2 ? null : result);
        } else {
            configState = null;
        }
        // Logs the decoded entity and then the converted state on every call, including when
        // either is null.
        D0.c_2.s(12, "CONFIG_STORAGE", "Запрошен - " + configEntity);
        D0.c_2.s(12, "CONFIG_STORAGE", "Преобразован - " + configState);
        return configState;
    }
}
