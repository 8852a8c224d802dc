/*
 * Renders parsed HTML text in one of two ways: as a footer row, with an icon and secondary-colored
 * text, or as a full-width column followed by an optional boxed special-price note. Both paths
 * first turn the model's media blocks into inline content through buildLinkMap, keyed by block id,
 * so HtmlText can place images or embedded web pages inside the text. Link taps in the text go to
 * onLinkClick. Navigations inside embedded pages go to openLinkRequest through UrlOverrideClient.
 */
@file:JvmName("HtmlContentSection")
package app.ui3

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.style.AppColors
import app.style.TextStyles as AppTypography
import util.dpToSp
import kotlin.math.max
import ru.zennetix.R

@Composable
fun HtmlContentSection(
    model: HtmlContentModel,
    fontSize: Float,
    onLinkClick: (String) -> Unit,
    modifier: Modifier,
    openLinkRequest: (String) -> Unit
) {
    val annotatedString = model.htmlData.annotatedString
    val isFooter = model.isFooter
    val inlineContent = model.htmlData.inlineContentData

    if (isFooter) {
        Row(modifier) {
            // A fixed 15 dp icon sits left of the footer text, and the text is padded 10 dp away
            // from it.
            Image(
                painter = painterResource(R.drawable.ic_toggle_image),
                contentDescription = null,
                modifier = Modifier.size(15.dp)
            )
            val footerColor = AppColors.secondary
            val inlineContentMap = buildLinkMap(
                linkList = inlineContent,
                textSize = fontSize,
                openLinkRequest = openLinkRequest
            )
            HtmlText(
                annotatedString,
                onLinkClick,
                Modifier.padding(start = 10.dp),
                footerColor,
                inlineContentMap
            )
        }
    } else {
        Column(modifier) {
            val inlineContentMap = buildLinkMap(inlineContent, fontSize, openLinkRequest)
            HtmlText(
                annotatedString,
                onLinkClick,
                Modifier.fillMaxWidth(),
                styles = inlineContentMap
            )
            if (model.specialPrice != null) {
                // The price text is pushed down 10 dp so the border starts below the top of the
                // label. The label is aligned top-center on a white background, so it covers the
                // border line there.
                Box(Modifier.padding(top = 20.dp)) {
                    BasicText(
                        text = model.specialPrice,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp)
                            .border(1.dp, AppColors.accent, AppShapes.outline)
                            .padding(20.dp),
                        style = AppTypography.body
                    )
                    val labelStyle = AppTypography.caption.copy(
                        color = AppColors.accent,
                        fontSize = dpToSp(14f)
                    )
                    BasicText(
                        text = "Специальная цена",
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .background(Color.White)
                            .padding(start = 10.dp, top = 1.dp, end = 10.dp),
                        style = labelStyle
                    )
                }
            }
        }
    }
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun buildLinkMap(
    linkList: ArrayList<MediaBlock>,
    textSize: Float,
    openLinkRequest: (String) -> Unit
): Map<String, InlineTextContent> {
    // Cancel the system font scale so inline content keeps its size
    val linkHeight = dpToSp(textSize) / max(1f, LocalConfiguration.current.fontScale)
    val context = LocalContext.current
    val textSizeInt = textSize.toInt()
    // Each block becomes a placeholder linkHeight wide and linkHeight / ratio tall, so a ratio of
    // 2 gives a box half as tall as it is wide. When two blocks share an id, associate keeps the
    // last one.
    return linkList.associate { link ->
        val placeHolderSize = Placeholder(
            linkHeight,
            linkHeight / link.ratio,
            PlaceholderVerticalAlign.Top
        )
        link.id to InlineTextContent(placeHolderSize) {
            // Ordinal 0 draws the block data as a clipped image, and 1 embeds it as HTML in a
            // WebView. Any other type throws.
            when (link.type.ordinal) {
                0 -> RetryableImage(link.data, Modifier.fillMaxSize().clip(AppShapes.content))
                1 -> {
                    // Pixel height of the web view: with textSize 300 and ratio 1.5, the layout is
                    // 300 by 200.
                    val scaledSize = (textSize / link.ratio).toInt()
                    // The WebView is created once and reused across recompositions of this inline
                    // content. onRelease destroys it when the view leaves composition.
                    val webView = remember {
                        WebView(context).apply {
                            settings.javaScriptEnabled = true
                            settings.domStorageEnabled = true
                            // Navigations inside the page go to openLinkRequest instead of loading
                            // in the view.
                            webViewClient = UrlOverrideClient(openLinkRequest)
                            setBackgroundColor(AppColors.background.toArgb())
                        }
                    }
                    AndroidView(
                        factory = {
                            webView.apply {
                                layoutParams = ViewGroup.LayoutParams(textSizeInt, scaledSize)
                                // This runs only when the view is created, so the HTML is loaded
                                // once per view.
                                loadDataWithBaseURL(null, link.data, "text/html", "UTF-8", null)
                            }
                        },
                        modifier = Modifier.fillMaxSize().clip(AppShapes.content),
                        onRelease = { webView.destroy() }
                    )
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
