/*
 * Holds the SDK's configuration as an immutable serializable value. The bitmask constructor is the
 * deserialization path: each bit says whether a field arrived in the input, and absent fields get
 * null or a default. The plain constructor takes every value as given. childSerializers supplies
 * element serializers for the set-, map- and enum-typed fields by field index, and equals and
 * toString use all thirteen fields.
 */
package app.core;

import java.util.Map;
import java.util.Set;

import app.collections.NoElementsSet;
import app.collections.NoEntriesMap;
import app.errors.FieldChecks;
import app.notification.Intrinsics;
import app.serialization.MapValueSerializer;
import app.serialization.SetValueSerializer;
import app.serialization.StringValueSerializer;
import app.serializer.KSerializer;
import app.serializer.Serializable2;
import sid.sdk.global.models.StandName;

@Serializable2
public final class ConfigEntity {

    /**
     * Indexed in field declaration order, where a null slot means that field needs no extra
     * serializer here. For example, index 0 is blackList's string set, index 10 is
     * updateTimeAppTokenMap's string-to-string map and index 12 is the StandName serializer.
     */
    public static final KSerializer[] childSerializers;

    public final Set blackList;
    public final String sidOidcWebUrl;
    public final Map oidcUrlMap;
    public final FeatureToggles toggles;
    public final VersionSdkData versionData;
    public final String ssoOpenIn;
    public final SsoDefaults defaults;
    public final Set hostWhiteList;
    public final Set app2appDialogList;
    public final Integer updateTimeAppToken;
    public final Map updateTimeAppTokenMap;
    public final Long cacheTime;
    public final StandName stand;

    static {
        SetValueSerializer decoder = new SetValueSerializer(StringValueSerializer.instance);
        MapValueSerializer built_in = new MapValueSerializer(StringValueSerializer.instance, StringValueSerializer.instance);
        SetValueSerializer hostWhiteListSerializer = new SetValueSerializer(StringValueSerializer.instance);
        SetValueSerializer app2appDialogListSerializer = new SetValueSerializer(StringValueSerializer.instance);
        MapValueSerializer updateTimeAppTokenMapSerializer = new MapValueSerializer(StringValueSerializer.instance, StringValueSerializer.instance);
        // Touching the companion makes sure StandName's class initialization has run before its
        // cached serializer delegate is read.
        StandName.Companion.getClass();
        childSerializers = new KSerializer[]{decoder, null, built_in, null, null, null, null, hostWhiteListSerializer, app2appDialogListSerializer, null, updateTimeAppTokenMapSerializer, null, (KSerializer) StandName.$cachedSerializer$delegate.getValue()};
    }

    /**
     * Bits map to fields in declaration order, from 1 for blackList up to 4096 for stand. For
     * example, a mask of 544 (512 + 32) keeps updateTimeAppToken and ssoOpenIn and builds defaults
     * from that ssoOpenIn. It leaves blackList, sidOidcWebUrl, oidcUrlMap, toggles and versionData
     * null, sets both sets to the empty set and the token map to the empty map, sets cacheTime to
     * -1 and sets stand to PROM.
     */
    public ConfigEntity(int i, Set set, String str, Map map, FeatureToggles featureToggles, VersionSdkData versionSdkData, String ssoOpenIn, SsoDefaults ssoDefaults, Set set2, Set set3, Integer updateTimeAppToken, Map map2, Long cacheTime, StandName standName) {
        // Bit 9 (updateTimeAppToken) is required; the other bits mark fields present in the input
        if ((i & 512) != 512) {
            // Receives the actual mask, the required mask and the descriptor, and no field is
            // assigned on this path.
            FieldChecks.throwMissingFields(i, 512, ConfigEntitySerializer.descriptor);
            throw null;
        }
        if ((i & 1) == 0) {
            this.blackList = null;
        } else {
            this.blackList = set;
        }
        if ((i & 2) == 0) {
            this.sidOidcWebUrl = null;
        } else {
            this.sidOidcWebUrl = str;
        }
        if ((i & 4) == 0) {
            this.oidcUrlMap = null;
        } else {
            this.oidcUrlMap = map;
        }
        if ((i & 8) == 0) {
            this.toggles = null;
        } else {
            this.toggles = featureToggles;
        }
        if ((i & 16) == 0) {
            this.versionData = null;
        } else {
            this.versionData = versionSdkData;
        }
        // An absent ssoOpenIn becomes "browser". It is assigned before defaults because the
        // fallback SsoDefaults is built from it.
        this.ssoOpenIn = (i & 32) == 0 ? "browser" : ssoOpenIn;
        this.defaults = (i & 64) == 0 ? new SsoDefaults(this.ssoOpenIn) : ssoDefaults;
        // Absent whitelist and dialog sets become the shared empty set instead of null, unlike the
        // optional fields above.
        NoElementsSet emptySet = NoElementsSet.instance;
        if ((i & 128) == 0) {
            this.hostWhiteList = emptySet;
        } else {
            this.hostWhiteList = set2;
        }
        if ((i & 256) == 0) {
            this.app2appDialogList = emptySet;
        } else {
            this.app2appDialogList = set3;
        }
        // Assigned without a mask test because bit 512 was already required above.
        this.updateTimeAppToken = updateTimeAppToken;
        // A missing token-time map becomes the shared empty map, a missing cacheTime becomes -1
        // and a missing stand becomes PROM.
        this.updateTimeAppTokenMap = (i & 1024) == 0 ? NoEntriesMap.instance : map2;
        this.cacheTime = (i & 2048) == 0 ? Long.valueOf(-1L) : cacheTime;
        this.stand = (i & 4096) == 0 ? StandName.PROM : standName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfigEntity)) {
            return false;
        }
        ConfigEntity configEntity = (ConfigEntity) other;
        // stand is compared by reference, while every other field goes through Intrinsics.b.
        return Intrinsics.b(this.blackList, configEntity.blackList) && Intrinsics.b(this.sidOidcWebUrl, configEntity.sidOidcWebUrl) && Intrinsics.b(this.oidcUrlMap, configEntity.oidcUrlMap) && Intrinsics.b(this.toggles, configEntity.toggles) && Intrinsics.b(this.versionData, configEntity.versionData) && Intrinsics.b(this.ssoOpenIn, configEntity.ssoOpenIn) && Intrinsics.b(this.defaults, configEntity.defaults) && Intrinsics.b(this.hostWhiteList, configEntity.hostWhiteList) && Intrinsics.b(this.app2appDialogList, configEntity.app2appDialogList) && Intrinsics.b(this.updateTimeAppToken, configEntity.updateTimeAppToken) && Intrinsics.b(this.updateTimeAppTokenMap, configEntity.updateTimeAppTokenMap) && Intrinsics.b(this.cacheTime, configEntity.cacheTime) && this.stand == configEntity.stand;
    }

    @Override
    public final int hashCode() {
        // Chains each field with a multiply by 31 and uses 0 for null fields. versionData
        // contributes only its androidCheck, and defaults contributes only its ssoOpenIn.
        Set set = this.blackList;
        int iHashCode = (set == null ? 0 : set.hashCode()) * 31;
        String str = this.sidOidcWebUrl;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        Map map = this.oidcUrlMap;
        int iHashCode3 = (iHashCode2 + (map == null ? 0 : map.hashCode())) * 31;
        FeatureToggles featureToggles = this.toggles;
        int iHashCode4 = (iHashCode3 + (featureToggles == null ? 0 : featureToggles.hashCode())) * 31;
        VersionSdkData versionSdkData = this.versionData;
        int iHashCode5 = ComposeHelpers.combineHash((iHashCode4 + (versionSdkData == null ? 0 : versionSdkData.androidCheck.hashCode())) * 31, this.ssoOpenIn);
        SsoDefaults ssoDefaults = this.defaults;
        int iHashCode6 = (iHashCode5 + (ssoDefaults == null ? 0 : ssoDefaults.ssoOpenIn.hashCode())) * 31;
        Set set2 = this.hostWhiteList;
        int iHashCode7 = (iHashCode6 + (set2 == null ? 0 : set2.hashCode())) * 31;
        Set set3 = this.app2appDialogList;
        int iHashCode8 = (iHashCode7 + (set3 == null ? 0 : set3.hashCode())) * 31;
        Integer num = this.updateTimeAppToken;
        int iHashCode9 = (iHashCode8 + (num == null ? 0 : num.hashCode())) * 31;
        Map map2 = this.updateTimeAppTokenMap;
        int iHashCode10 = (iHashCode9 + (map2 == null ? 0 : map2.hashCode())) * 31;
        Long l = this.cacheTime;
        int iHashCode11 = (iHashCode10 + (l == null ? 0 : l.hashCode())) * 31;
        StandName standName = this.stand;
        return iHashCode11 + (standName != null ? standName.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ConfigEntity(blackList=" + this.blackList + ", sidOidcWebUrl=" + this.sidOidcWebUrl + ", oidcUrlMap=" + this.oidcUrlMap + ", toggles=" + this.toggles + ", versionData=" + this.versionData + ", ssoOpenIn=" + this.ssoOpenIn + ", defaults=" + this.defaults + ", hostWhiteList=" + this.hostWhiteList + ", app2appDialogList=" + this.app2appDialogList + ", updateTimeAppToken=" + this.updateTimeAppToken + ", updateTimeAppTokenMap=" + this.updateTimeAppTokenMap + ", cacheTime=" + this.cacheTime + ", stand=" + this.stand + ")";
    }

    /**
     * Stores every argument as given, with no mask and no defaults. Nulls passed for the optional
     * fields stay null, and updateTimeAppToken may be null here too.
     */
    public ConfigEntity(Set set, String str, Map map, FeatureToggles featureToggles, VersionSdkData versionSdkData, String ssoOpenIn, SsoDefaults defaults, Set hostWhiteList, Set app2appDialogList, Integer updateTimeAppToken, Map updateTimeAppTokenMap, Long cacheTime, StandName standName) {
        Intrinsics.g(ssoOpenIn, "ssoOpenIn");
        this.blackList = set;
        this.sidOidcWebUrl = str;
        this.oidcUrlMap = map;
        this.toggles = featureToggles;
        this.versionData = versionSdkData;
        this.ssoOpenIn = ssoOpenIn;
        this.defaults = defaults;
        this.hostWhiteList = hostWhiteList;
        this.app2appDialogList = app2appDialogList;
        this.updateTimeAppToken = updateTimeAppToken;
        this.updateTimeAppTokenMap = updateTimeAppTokenMap;
        this.cacheTime = cacheTime;
        this.stand = standName;
    }
}
