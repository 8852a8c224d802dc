/*
 * Extracts recognised cookies from an HTTP response's set-cookie headers and passes them to a
 * CookieStore, which is also where getCookies reads them back. Parsing runs a regex over the
 * string form of the header list. Each match is classified by its name prefix, and only four known
 * kinds are stored.
 */
package spay.sdk.internal;

import app.blockpost.DeferredActionLambda;
import app.navigation.SequenceBuilder;
import app.navigation.SequenceHelper;
import app.notification.Intrinsics;
import app.source.HttpResponse;
import app.text.MatchItem;
import app.text.NextMatch;
import app.text.StringHelper;
import app.text.StringNormalizer;

import java.util.List;

public final class CookieHeaderHandler implements CookieHandler {
    public final CookieStore cookieStore;
    /**
     * The pattern matches from an X up to the next comma or semicolon, and the lookahead leaves
     * the delimiter out. For example, from "[X-Sdk-Id-Key=abc; Path=/]" it captures
     * "X-Sdk-Id-Key=abc".
     */
    public final StringNormalizer cookieRegexPattern;

    public CookieHeaderHandler(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
        cookieRegexPattern = new StringNormalizer("X.*?=.*?(?=[,;])");
    }

    // Picks the known SDK cookies out of the "set-cookie" headers and stores them by type.
    @Override
    public final void storeCookies(HttpResponse response) {
        // If the header is absent, the map lookup gives null and String.valueOf yields the text
        // "null", which holds no match, so nothing is stored. Several headers are joined with ", "
        // by the list's toString, and the regex's comma lookahead treats that as a boundary.
        String responseCookies = String.valueOf((List) response.headers.getMap().get("set-cookie"));
        StringNormalizer pattern = cookieRegexPattern;
        Intrinsics.checkNotNullParameter(pattern, "regexPattern");
        if (responseCookies.length() < 0) {
            throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + responseCookies.length());
        }
        DeferredActionLambda firstMatch = new DeferredActionLambda(1, pattern, responseCookies);
        NextMatch nextMatch = NextMatch.INSTANCE;
        for (MatchItem match : SequenceHelper.toList(new SequenceBuilder<>(firstMatch, nextMatch))) {
            CookieStore.CookieType cookieType;
            // Prefixes are tested in this order, and the false argument means case is not ignored.
            // The whole matched "name=value" text is stored, and X-prefixed matches with no known
            // prefix are dropped.
            if (StringHelper.startsWith(match.getValue(), "X-Sdk-Refresh-Data", false)) {
                cookieType = CookieStore.CookieType.SdkCookie.RefreshDataCookie.INSTANCE;
            } else if (StringHelper.startsWith(match.getValue(), "X-Sdk-Id-Key", false)) {
                cookieType = CookieStore.CookieType.SdkCookie.IdKeyCookie.INSTANCE;
            } else if (StringHelper.startsWith(match.getValue(), "X-Geo-Sticky", false)) {
                cookieType = CookieStore.CookieType.GeoCookie.StickyCookie.INSTANCE;
            } else if (StringHelper.startsWith(match.getValue(), "X-SP-D-M", false)) {
                cookieType = CookieStore.CookieType.SpCookie.DeviceMarkCookie.INSTANCE;
            } else {
                cookieType = null;
            }
            if (cookieType != null) {
                cookieStore.storeCookie(match.getValue(), cookieType);
            }
        }
    }

    @Override
    public final String getCookies(boolean isGetCookies) {
        return cookieStore.getCookies(isGetCookies);
    }
}
