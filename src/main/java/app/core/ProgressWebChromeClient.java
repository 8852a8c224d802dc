/*
 * A WebChromeClient that reports loading as finished once the page reaches full progress.
 */
package app.core;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ProgressWebChromeClient extends WebChromeClient {
    public final ProgressState state;

    public ProgressWebChromeClient(ProgressState progressState) {
        this.state = progressState;
    }

    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        // Only exactly 100 clears loading; lower values send nothing, and this class never sets
        // loading to true.
        if (newProgress == 100) {
            this.state.onLoadingChanged.invoke(Boolean.FALSE);
        }
    }
}
