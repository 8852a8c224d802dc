/*
 * Holds a LinearLayout root with an image, a text and a WebView that the caller finds and passes
 * in; no method here inflates a layout or looks views up.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * This class is a viewbinder. It binds xml to class.
 */
public final class WebViewBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final WebView webView;


    /**
     * Stores the four references as given, in parameter order; getRoot later returns rootView
     * unchanged.
     */
    public WebViewBinding(@NonNull LinearLayout rootView,
                           @NonNull ImageView imageView,
                           @NonNull TextView textView,
                           @NonNull WebView webView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
