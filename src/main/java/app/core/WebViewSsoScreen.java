/*
 * BonusData route with the fixed name web_view_sso_screen and a shared INSTANCE. Any two
 * WebViewSsoScreen objects are equal, share one constant hash and print as Webview.
 */
package app.core;

public final class WebViewSsoScreen extends BonusData {

    public static final WebViewSsoScreen INSTANCE = new WebViewSsoScreen("web_view_sso_screen");

    public WebViewSsoScreen(String route) {
        super(route);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WebViewSsoScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which treats every instance of
        // this class as equal.
        return 1902383940;
    }

    @Override
    public final String toString() {
        return "Webview";
    }
}
