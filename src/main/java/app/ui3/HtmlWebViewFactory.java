/*
 * Fills a WebView from a media block's HTML embed. It strips width and height attributes, writes
 * the requested size onto each iframe tag, wraps the result in a bare HTML page and loads it. The
 * WebView given to the constructor is reloaded and returned on every invocation, and the Context
 * argument is only checked for null.
 */
package app.ui3;

import android.content.Context;
import android.webkit.WebView;

import java.util.regex.Pattern;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import text.StringFormat;
import util.HashCombiner;

public final class HtmlWebViewFactory implements Function1 {
    public final WebView webView;
    public final MediaBlock mediaBlock;
    public final int width;
    public final int height;

    public HtmlWebViewFactory(WebView webView, MediaBlock mediaBlock, int width, int height) {
        this.webView = webView;
        this.mediaBlock = mediaBlock;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((Context) o, "it");
        MediaBlock mediaBlock = this.mediaBlock;

        // Matches width or data-width followed by a quoted value and any trailing spaces. The lazy
        // .+? stops at the first closing quote, so in width="560" height="315" each attribute is
        // removed by its own pass.
        Pattern widthPattern = Pattern.compile("(?:data-)?width=\".+?\" *");
        Intrinsics.checkNotNullExpressionValue(widthPattern, "compile(...)");
        String source = mediaBlock.getData();
        Intrinsics.checkNotNullParameter(source, "input");
        String withoutWidth = widthPattern.matcher(source).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(withoutWidth, "replaceAll(...)");

        // Runs on the width-free text, so both passes apply; for example, <iframe width="560"
        // height="315" src=... becomes <iframe src=... before resizing.
        Pattern heightPattern = Pattern.compile("(?:data-)?height=\".+?\" *");
        Intrinsics.checkNotNullExpressionValue(heightPattern, "compile(...)");
        String withoutSize = heightPattern.matcher(withoutWidth).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(withoutSize, "replaceAll(...)");

        // Re-insert the iframe size so the embed fits the requested dimensions
        String resized = StringsKt.replace(withoutSize, "<iframe ",
                HashCombiner.appendAndBuild(new StringBuilder("<iframe width=\"").append(this.width).append("\" height=\""), this.height, "\" "), false);

        String closingTags = "</div></body></html>";
        String html = StringFormat.concat("<html><body style=\"margin: 0; padding: 0\"><div>", resized, closingTags);
        WebView webView = this.webView;
        // Both the base URL and the history URL are null, and the page is read as UTF-8 text/html.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        // onResume is called after loading, so a WebView that was paused is running again when it
        // is returned.
        webView.onResume();
        return webView;
    }
}
