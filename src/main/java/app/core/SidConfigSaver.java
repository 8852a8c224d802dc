/*
 * Turns a ConfigResponse into an in-memory ConfigState and a persisted JSON ConfigEntity.
 * saveConfig picks a token version, resolves the partner URL, decides the app2app flag and
 * rebuilds the toggles. It hands the state to the config holder, then serializes the raw response
 * fields with kotlinx Json, falling back to Gson. Finally it writes that JSON to SharedPreferences
 * under "sid_config" while holding a write lock. The casts of the injected interfaces to concrete
 * classes mean other implementations fail with ClassCastException.
 */
package app.core;

import android.content.SharedPreferences;
import android.webkit.URLUtil;

import app.notification.ComposeUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.Json;
import parsing.ErrorParser;
import sid.sdk.global.models.StandName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class SidConfigSaver {
    public final ConfigProvider apiService;
    /**
     * Taken from the config holder's listener when the constructor runs.
     */
    public Ua.I0_2 saveJob;
    public final ConfigMarker analytics;
    public final Repository settings;
    public final SettingsStore standInfo;
    public final ConfigSource configStore;

    public SidConfigSaver(
            ConfigProvider apiService,
            ConfigSource configSource,
            ConfigMarker analytics,
            Repository settings,
            SettingsStore standInfo) {
        this.apiService = apiService;
        this.configStore = configSource;
        this.analytics = analytics;
        this.settings = settings;
        this.standInfo = standInfo;
        // configSource must be a ConfigHolder4 for this cast and for the setConfig call later.
        ConfigHolder4 holder = (ConfigHolder4) configStore;
        this.saveJob = holder.listener;
    }

    /**
     * A static method that takes the instance as $this; standInfo must be an ElkRepository and
     * analytics a ConfigStorage.
     */
    public static final void saveConfig(SidConfigSaver $this, ConfigResponse configResponse) {
        SettingsStore standInfo = $this.standInfo;
        String partnerId = ((ElkRepository) standInfo).currentValue();
        StandName stand = ((ElkRepository) $this.standInfo).standName;

        // Parse response and save config data
        String URL_PROM = UrlConstants.promUrl;
        Intrinsics.checkNotNullParameter(configResponse, "<this>");
        // Throws if the repository's current value is null.
        Intrinsics.checkNotNullParameter(partnerId, "partnerID");
        Intrinsics.checkNotNullParameter(stand, "stand");

        // The global version defaults to 1 when updateTimeAppToken is missing.
        int configVersion = configResponse.updateTimeAppToken != null ? configResponse.updateTimeAppToken.intValue() : 1;

        int tokenVersion = 0;

        // The per-partner entry wins when present and numeric. For example, map {"abc":"7"} with
        // partner "abc" gives 7, while "7x" or a missing key falls back to the global version.
        // This lookup matches the key exactly, unlike the URL lookup below.
        Integer tokenVers = configResponse.updateTimeAppTokenMap != null ?
                (configResponse.updateTimeAppTokenMap.get(partnerId) != null ?
                        StringsKt.toIntOrNull((String) configResponse.updateTimeAppTokenMap.get(partnerId)) : null) : null;

        if (tokenVers != null) {
            tokenVersion = tokenVers;
        } else {
            tokenVersion = configVersion;
        }

        String partnerIdLower = partnerId.toLowerCase(Locale.ROOT);
        Map<String, String> urls = configResponse.oidcUrlMap;

        // Partner URL is looked up by a case-insensitive key
        String bswUrl = null;
        // Takes the first entry whose lowercased key equals the lowercased partner id, so partner
        // "Abc" matches key "ABC"; with several such keys, map iteration order decides.
        if (urls != null) {
            Iterator<Map.Entry<String, String>> iter = urls.entrySet().iterator();
            Map.Entry<String, String> found = null;
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                String lower = entry.getKey().toLowerCase(Locale.ROOT);
                if (lower.equals(partnerIdLower)) {
                    found = entry;
                    break;
                }
            }
            if (found != null) {
                bswUrl = found.getValue();
            }
        }

        // Without a partner entry, the response's sidOidcWebUrl is used, then promUrl.
        if (bswUrl == null) {
            String fallback = configResponse.sidOidcWebUrl;
            bswUrl = fallback != null ? fallback : URL_PROM;
        }

        // Any candidate equal to promUrl or failing URLUtil.isValidUrl ends up as promUrl; for
        // example "not a url" becomes promUrl.
        String finalBswUrl = !Intrinsics.areEqual(bswUrl, URL_PROM) && URLUtil.isValidUrl(bswUrl)
                ? bswUrl
                : URL_PROM;

        String app2Lower = partnerId.toLowerCase(Locale.ROOT);

        boolean app2appEnabled = false;

        FeatureToggles toggles = configResponse.toggles;
        // When the toggle is absent or false, app2app is on only if the partner appears in
        // app2appDialogList, ignoring case: list ["ABC"] with partner "abc" gives true. The list
        // must then be non-null or the check throws.
        if (toggles == null || !toggles.app2appDialogEnabled) {
            Iterable apps = configResponse.app2appDialogList;
            Intrinsics.checkNotNullParameter(apps, "<this>");
            ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(apps, 10));

            for (Object item : apps) {
                String item2 = (String) item;
                Locale locale = Locale.ROOT;
                String lower = item2.toLowerCase(locale);
                list.add(lower);
            }

            boolean found = false;
            for (Object item : list) {
                if (Intrinsics.areEqual(item, app2Lower)) {
                    found = true;
                    break;
                }
            }
            app2appEnabled = found;
        } else {
            app2appEnabled = true;
        }

        // Existing toggles are copied with only the app2app flag replaced; without toggles, the
        // two-argument constructor is used with the computed flag.
        FeatureToggles safeToggles = toggles != null
                ? new FeatureToggles(
                toggles.sidWebViewEnabled, toggles.sbrIDOIDC2AppEnabled,
                toggles.sbrIDSessionIdEnabled, toggles.sbrIDAppTokenEnabled,
                app2appEnabled)
                : new FeatureToggles(app2appEnabled, 15);

        long lastUpdate = Calendar.getInstance().getTimeInMillis();

        // The state holds the resolved URL and chosen token version, not the raw map and strings.
        ConfigState state = new ConfigState(
                configResponse.blackList, stand, finalBswUrl, safeToggles,
                configResponse.versionData, configResponse.defaults,
                configResponse.hostWhiteList, tokenVersion, lastUpdate
        );

        ((ConfigHolder4) $this.configStore).setConfig(state);

        // The persisted entity stores the raw response fields instead, so the URL and version are
        // resolved again from the saved copy, along with the stand read from storage's source.
        ConfigStorage storage = (ConfigStorage) $this.analytics;
        StandName currentStand = ((ElkRepository) storage.source).standName;
        Intrinsics.checkNotNullParameter(currentStand, "stand");

        ConfigEntity entity = new ConfigEntity(
                configResponse.blackList,
                configResponse.sidOidcWebUrl,
                configResponse.oidcUrlMap,
                configResponse.toggles,
                configResponse.versionData,
                configResponse.ssoOpenIn,
                configResponse.defaults,
                configResponse.hostWhiteList,
                configResponse.app2appDialogList,
                configResponse.updateTimeAppToken,
                configResponse.updateTimeAppTokenMap,
                Calendar.getInstance().getTimeInMillis(),
                currentStand
        );

        // === Serialization ===
        Object jsonResult;
        try {
            Json jsonMapper = GsonHolder.scope;
            jsonResult = jsonMapper.encodeToString(ConfigEntitySerializer.INSTANCE, entity);
        } catch (Throwable t) {
            jsonResult = m9.p_2.a(t);
        }
        boolean isFailure = jsonResult instanceof m9.o_2.a_2;
        String jsonString = (String) (isFailure ? null : jsonResult);

        // A serializer exception, or a null result, is logged with the entity and cause before the
        // Gson attempt.
        if (isFailure || jsonString == null) {
            Throwable ex = m9.o_2.a(jsonResult);
            ComposeUtils.log(new StringBuilder("Kotlin serializer couldn't serialize ").append(ConfigEntity.class)
                    .append(" - ").append(entity).append(" \nCause: "), ex, "PARSER", 12);
        }

        if (jsonString == null) {
            // Fallback to Gson
            Object gsonResult;
            try {
                gsonResult = GsonHolder.gson.g(entity);
            } catch (Throwable t) {
                gsonResult = m9.p_2.a(t);
            }
            boolean gsonFailure = gsonResult instanceof m9.o_2.a_2;
            jsonString = (String) (gsonFailure ? null : gsonResult);

            if (gsonFailure || jsonString == null) {
                Throwable ex = m9.o_2.a(gsonResult);
                ComposeUtils.log(new StringBuilder("Gson couldn't serialize ").append(ConfigEntity.class)
                        .append(" - ").append(entity).append(" \nCause: "), ex, "PARSER", 12);
            }
            // If both serializers fail, an empty string is saved under "sid_config".
            if (jsonString == null) {
                jsonString = "";
            }
        }

        // === Save to storage (thread-safe) ===
        // Read holds are released before taking the write lock and restored afterwards
        ReentrantReadWriteLock rwLock = storage.lock;
        ReentrantReadWriteLock.ReadLock readLock = rwLock.readLock();
        // ReentrantReadWriteLock cannot upgrade a read hold to a write hold, so locking the write
        // lock while this thread holds read locks would block forever. The count is taken as 0
        // when the thread already owns the write lock, which is reentrant.
        int readLocks = rwLock.getWriteHoldCount() == 0 ? rwLock.getReadHoldCount() : 0;

        for (int i = 0; i < readLocks; i++) {
            readLock.unlock();
        }

        ReentrantReadWriteLock.WriteLock writeLock = rwLock.writeLock();
        writeLock.lock();
        try {
            SharedPreferences prefs = storage.prefs;
            // A missing preferences object or editor skips the write without error.
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                if (editor != null) {
                    SharedPreferences.Editor updated = editor.putString("sid_config", jsonString);
                    if (updated != null) {
                        // apply commits to memory at once and writes to disk in the background.
                        updated.apply();
                    }
                }
            }
        } finally {
            // Read holds are taken again before the write lock is released, which the lock allows
            // as a downgrade, so the caller keeps the read holds it came in with.
            for (int i = 0; i < readLocks; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }

        // The log line includes the entity's string form.
        ErrorParser.log(12, "CONFIG_STORAGE", "Сохранен - " + entity); // "Saved"

        // Final logging
        ErrorParser.log(12, "LoadConfigUseCase", "Config was loaded");
    }
}
