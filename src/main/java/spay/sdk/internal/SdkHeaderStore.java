/*
 * Keeps the pieces of an SDK request header and joins them into one value. Refresh data and an id
 * key are persisted in shared preferences, while a fallback value and a last value live only in
 * memory in this instance. storeHeader routes each value by its kind, and buildHeaderValue reads
 * and joins the pieces. clearHeaders removes only the persisted pair and leaves the in-memory
 * pieces in place.
 */
package spay.sdk.internal;

import java.util.ArrayList;

import collections.CollectionsKt;

import app.notification.Intrinsics;

import text.StringHelper;

public final class SdkHeaderStore implements HeaderStore {
    public final SharedPreferencesStore storage;
    public final MetricFacade eventSink;
    /**
     * Starts empty and is replaced only by a non-blank value, so once set it cannot be cleared
     * through storeHeader.
     */
    public String fallbackValue;
    /**
     * Unlike the fallback, this is overwritten by any value, including null, and a null drops it
     * from the joined header.
     */
    public String lastHeaderValue;

    public SdkHeaderStore(SharedPreferencesStore storage,
                          MetricFacade eventSink) {
        this.storage = storage;
        this.eventSink = eventSink;
        this.fallbackValue = "";
    }

    @Override
    public final void storeHeader(String str, HeaderStore.Kind kind) {
        // Kinds other than the singletons checked below are ignored without error.
        if (kind instanceof HeaderStore.Kind.Named) {
            HeaderStore.Kind.Named namedKind = (HeaderStore.Kind.Named) kind;
            if (namedKind.equals(HeaderStore.Kind.Named.RefreshData.INSTANCE)) {
                this.storage.putString("X-Sdk-Refresh-Data", str);
            } else if (namedKind.equals(HeaderStore.Kind.Named.IdKey.INSTANCE)) {
                this.storage.putString("X-Sdk-Id-Key", str);
            }
        } else if (kind instanceof HeaderStore.Kind.Fallback) {
            if (((HeaderStore.Kind.Fallback) kind).equals(HeaderStore.Kind.Fallback.Default.INSTANCE)) {
                if (str != null) {
                    if (StringHelper.isBlank((CharSequence) str)) {
                        str = null;
                    }
                    if (str != null) {
                        this.fallbackValue = str;
                    }
                }
            }
        } else if (kind instanceof HeaderStore.Kind.Value) {
            if (((HeaderStore.Kind.Value) kind).equals(HeaderStore.Kind.Value.Last.INSTANCE)) {
                this.lastHeaderValue = str;
            }
        }
    }

    @Override
    public final String buildHeaderValue(boolean z) {
        String string;
        String str = "";
        if (z) {
            string = this.storage.getString("X-Sdk-Refresh-Data", str);
            str = this.storage.getString("X-Sdk-Id-Key", str);
            CharSequence charSequence = string;
            // Failure is reported only when both stored values are blank; one present value counts
            // as success.
            if (StringHelper.isBlank(charSequence) && StringHelper.isBlank((CharSequence) str)) {
                this.eventSink.send(new MetricEvent(SdkEventType.ST_GET_FAIL_REFRESH, 3, 9, null, null, null, null, 120));
            } else {
                this.eventSink.send(new MetricEvent(SdkEventType.ST_GET_GOOD_REFRESH, 3, 8, null, null, null, null, 120));
            }
        } else {
            string = null;
            str = string;
        }
        StringBuilder sb = new StringBuilder();
        Iterable values = CollectionsKt.listOf(new String[]{string, str, this.fallbackValue, this.lastHeaderValue});
        // Keeps only the values that are neither null nor empty
        ArrayList headers = new ArrayList();
        for (Object value : values) {
            String header = (String) value;
            // Only exact empty strings are dropped, so a whitespace-only piece is still joined.
            // For example, refresh a, an empty id key, fallback f and a null last value give "a;
            // f".
            if (header != null && !header.equals("")) {
                headers.add(value);
            }
        }
        int i = 0;
        for (Object obj : headers) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String str2 = (String) obj;
            // The separator follows every piece except the last, so the result never ends in a
            // trailing semicolon.
            if (i != headers.size() - 1) {
                sb.append(str2);
                sb.append("; ");
            } else {
                sb.append(str2);
            }
            i = i2;
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder().apply(builderAction).toString()");
        // A blank result comes back as null, so no header value is sent.
        return StringHelper.isBlank(sb2) ? null : sb2;
    }

    @Override
    public final void clearHeaders() {
        this.storage.removeKeys(new String[]{"X-Sdk-Refresh-Data", "X-Sdk-Id-Key"});
    }
}
