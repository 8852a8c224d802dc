/*
 * Holds a serializable configuration response of eleven fields, filled by a deserialization
 * constructor that takes a bit mask of which fields were present. Required fields are enforced by
 * one mask check. Absent optional fields get null or fixed defaults, and a missing SSO defaults
 * object is derived from the already-set ssoOpenIn. Equality and the string form cover every
 * field, and hashing mixes in a value from each.
 */
package app.core;

import app.notification.Intrinsics;
import app.serialization.MapSerializer;
import app.serialization.SetSerializer;
import app.serialization.StringSerializer;
import bindings.ViewBindings;
import collections.EmptySet;
import java.util.Map;
import java.util.Set;
import serialization.KSerializer;
import serialization.Serializable2;

@Serializable2
public final class ConfigResponse {
   /**
    * Holds one serializer slot per field in declaration order. Only the set- and map-typed fields
    * (indexes 0, 2, 7, 8 and 10) carry a string-element serializer; the other slots are null.
    */
   public static final KSerializer[] childSerializers = new KSerializer[]{new SetSerializer<>(StringSerializer.INSTANCE), null, new MapSerializer<>(StringSerializer.INSTANCE, StringSerializer.INSTANCE), null, null, null, null, new SetSerializer<>(StringSerializer.INSTANCE), new SetSerializer<>(StringSerializer.INSTANCE), null, new MapSerializer<>(StringSerializer.INSTANCE, StringSerializer.INSTANCE)};
   public final Set<String> blackList;
   public final String sidOidcWebUrl;
   public final Map<String, String> oidcUrlMap;
   public final FeatureToggles toggles;
   public final VersionSdkData versionData;
   public final String ssoOpenIn;
   public final SsoDefaults defaults;
   public final Set<String> hostWhiteList;
   public final Set<String> app2appDialogList;
   public final Integer updateTimeAppToken;
   public final Map<String, String> updateTimeAppTokenMap;

   /**
    * Bit i of seenFields marks field i, counted in declaration order with blackList as bit 0. The
    * mask 0x691 (1681) selects bits 0, 4, 7, 9 and 10. For example, seenFields 0x491 lacks bit 9,
    * so the masked value 0x491 differs from 1681 and the missing-field exception is raised with
    * the full mask and the serializer's descriptor.
    */
   public ConfigResponse(int seenFields, Set<String> blackList, String sidOidcWebUrl, Map<String, String> oidcUrlMap, FeatureToggles toggles, VersionSdkData versionData, String ssoOpenIn, SsoDefaults defaults, Set<String> hostWhiteList, Set<String> app2appDialogList, Integer updateTimeAppToken, Map<String, String> updateTimeAppTokenMap) {
      // blackList, versionData, hostWhiteList, updateTimeAppToken and updateTimeAppTokenMap are required.
      if (1681 != (seenFields & 0x691)) {
         ConfigResponseSerializer serializer = ConfigResponseSerializer.INSTANCE;
         ViewBindings.throwMissingFieldException(seenFields, 1681, ConfigResponseSerializer.descriptor);
         throw null;
      }
      this.blackList = blackList;
      // Each optional field falls back to null when its bit is clear, so a passed argument is
      // ignored unless its bit is set.
      if ((seenFields & 2) == 0) {
         this.sidOidcWebUrl = null;
      } else {
         this.sidOidcWebUrl = sidOidcWebUrl;
      }
      if ((seenFields & 4) == 0) {
         this.oidcUrlMap = null;
      } else {
         this.oidcUrlMap = oidcUrlMap;
      }
      if ((seenFields & 8) == 0) {
         this.toggles = null;
      } else {
         this.toggles = toggles;
      }
      this.versionData = versionData;
      // When bit 5 is clear, ssoOpenIn becomes "browser" whatever argument was passed.
      if ((seenFields & 0x20) == 0) {
         this.ssoOpenIn = "browser";
      } else {
         this.ssoOpenIn = ssoOpenIn;
      }
      // ssoOpenIn must already be assigned here, because a missing defaults object is built from
      // its final value; with neither field present, defaults wraps "browser".
      if ((seenFields & 0x40) == 0) {
         this.defaults = new SsoDefaults(this.ssoOpenIn);
      } else {
         this.defaults = defaults;
      }
      this.hostWhiteList = hostWhiteList;
      // A missing dialog list becomes the shared empty set instead of null.
      if ((seenFields & 0x100) == 0) {
         this.app2appDialogList = EmptySet.INSTANCE;
      } else {
         this.app2appDialogList = app2appDialogList;
      }
      this.updateTimeAppToken = updateTimeAppToken;
      this.updateTimeAppTokenMap = updateTimeAppTokenMap;
   }

   /**
    * Compares the fields in declaration order and returns false at the first mismatch; any other
    * type, including null, is unequal.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ConfigResponse)) {
         return false;
      }
      ConfigResponse response = (ConfigResponse) other;
      Set<String> blackList = response.blackList;
      if (!Intrinsics.areEqual(this.blackList, blackList)) {
         return false;
      }
      if (!Intrinsics.areEqual(sidOidcWebUrl, response.sidOidcWebUrl)) {
         return false;
      }
      if (!Intrinsics.areEqual(oidcUrlMap, response.oidcUrlMap)) {
         return false;
      }
      if (!Intrinsics.areEqual(toggles, response.toggles)) {
         return false;
      }
      if (!Intrinsics.areEqual(versionData, response.versionData)) {
         return false;
      }
      if (!Intrinsics.areEqual(ssoOpenIn, response.ssoOpenIn)) {
         return false;
      }
      if (!Intrinsics.areEqual(defaults, response.defaults)) {
         return false;
      }
      if (!Intrinsics.areEqual(hostWhiteList, response.hostWhiteList)) {
         return false;
      }
      if (!Intrinsics.areEqual(app2appDialogList, response.app2appDialogList)) {
         return false;
      }
      if (!Intrinsics.areEqual(updateTimeAppToken, response.updateTimeAppToken)) {
         return false;
      }
      if (!Intrinsics.areEqual(updateTimeAppTokenMap, response.updateTimeAppTokenMap)) {
         return false;
      }
      return true;
   }

   /**
    * Folds each field into a running value that is multiplied by 31 at each step, and a null
    * optional field contributes 0. For versionData and defaults, only their version and ssoOpenIn
    * values are mixed in, the latter two through HashCodes.add. The required fields are
    * dereferenced directly and so must be non-null here.
    */
   @Override
   public final int hashCode() {
      int hash = blackList.hashCode() * 31;
      int zero = 0;
      String sidOidcWebUrl = this.sidOidcWebUrl;
      int hash2 = (hash + (sidOidcWebUrl == null ? 0 : sidOidcWebUrl.hashCode())) * 31;
      Map<String, String> oidcUrlMap = this.oidcUrlMap;
      int hash3 = (hash2 + (oidcUrlMap == null ? 0 : oidcUrlMap.hashCode())) * 31;
      FeatureToggles toggles = this.toggles;
      int hash4 = (hash3 + (toggles == null ? 0 : toggles.hashCode())) * 31;
      int hash5 = HashCodes.add(HashCodes.add((versionData.version.hashCode() + hash4) * 31, ssoOpenIn), defaults.ssoOpenIn);
      int hash6 = (hostWhiteList.hashCode() + hash5) * 31;
      int hash7 = (this.app2appDialogList.hashCode() + hash6) * 31;
      Integer updateTimeAppToken = this.updateTimeAppToken;
      int hash8 = (hash7 + (updateTimeAppToken == null ? 0 : updateTimeAppToken.hashCode())) * 31;
      Map<String, String> tokenMap = updateTimeAppTokenMap;
      return hash8 + (tokenMap != null ? tokenMap.hashCode() : zero);
   }

   /**
    * Lists every field in declaration order, using each value's own string form.
    */
   @Override
   public final String toString() {
      return "ConfigResponse(blackList=" + blackList + ", sidOidcWebUrl=" + sidOidcWebUrl + ", oidcUrlMap=" + oidcUrlMap + ", toggles=" + toggles
            + ", versionData=" + versionData + ", ssoOpenIn=" + ssoOpenIn + ", defaults=" + defaults + ", hostWhiteList=" + hostWhiteList
            + ", app2appDialogList=" + app2appDialogList + ", updateTimeAppToken=" + updateTimeAppToken + ", updateTimeAppTokenMap=" + updateTimeAppTokenMap + ")";
   }
}
