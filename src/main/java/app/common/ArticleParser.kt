/*
 * Turns article HTML into styled Compose text and the media blocks that text refers to.
 * splitArticleHtml cuts the raw HTML into pieces around <small>…</small> runs and cleans each
 * piece. It parses each piece with Jsoup and passes the body to renderNode. renderNode walks the
 * node tree recursively, appending text and pushing and popping styles and link annotations on one
 * shared AnnotatedString.Builder. Images and iframes become inline-content placeholders keyed by
 * the hash of their src, and splitArticleHtml collects MediaBlocks under the same key so the UI
 * can pair them. Each piece that renders to visible text becomes one HtmlContentModel, flagged as
 * footer when it came from small text.
 */
package app.common

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.log.Logger
import app.style.AppColors
import app.style.Typography
import app.ui3.HtmlContentModel
import app.ui3.HtmlData
import app.ui3.MediaBlock
import org.jsoup.Jsoup
import org.jsoup.internal.StringUtil
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import java.util.regex.Pattern

object ArticleParser {

    /**
     * The whole class attribute is compared against these values, so a div carrying any extra
     * class does not match and renders nothing.
     */
    val mediaClasses = listOf("article__content__image", "article__content__embed")

    /**
     * Tiny font for inserted line breaks and paragraph gaps, so the blank lines take little
     * vertical space.
     */
    val defaultSpanStyle = SpanStyle(fontSize = 5.sp)

    /**
     * Appends node and its descendants to builder. The parent argument is not always the DOM
     * parent: callers pass the previous element sibling when there is one, and the method compares
     * it with node.parent() to decide on separators. listIndex and isOrderedList only matter for
     * text directly inside an li.
     */
    fun renderNode(
        node: Node,
        builder: AnnotatedString.Builder,
        linkColor: Color,
        parent: Element? = null,
        listIndex: Int = 0,
        isOrderedList: Boolean = false
    ) {
        if (node is TextNode) {
            // toString yields escaped text, so &nbsp; entities are turned back into non-breaking
            // spaces; only newlines are trimmed, keeping the spaces between inline runs such as
            // "see <b>this</b>".
            var body = node.toString().replace("&nbsp;", "\u00a0").trim('\n')

            when (parent?.tagName()) {
                "li" -> {
                    // Example: with isOrderedList true and listIndex 2 the prefix is "3.  ", which
                    // already has four characters, so padStart leaves it unchanged.
                    val prefix = if (isOrderedList) "${listIndex + 1}.  ".padStart(4) else "\u2022 "
                    body = prefix + body
                }

                "p", "br" -> {
                    // After a p or br sibling the text starts a new line, so leading spaces would
                    // show as indentation.
                    body = body.trimStart(' ')
                }

                else -> {}
            }
            builder.append(body)
        } else if (node is Element) {
            val tag = node.tagName()

            when (tag) {
                "br" -> builder.withStyle(defaultSpanStyle) { append("\n") }
                "div" -> {
                    if (node.hasAttr("class") && node.attr("class") in mediaClasses) {
                        val mediaNodes = node.childNodes()
                            .filter { it.nodeName() == "img" || it.nodeName() == "iframe" }
                        // Each media child gets the media child before it as parent, and the first
                        // gets the div's own parent; this decides whether the img branch inserts a
                        // newline first.
                        mediaNodes.forEachIndexed { i, n ->
                            renderNode(
                                node = n,
                                builder = builder,
                                linkColor = linkColor,
                                parent = mediaNodes.getOrNull(i - 1) as? Element ?: parent
                            )
                        }
                    }
                }

                "img", "iframe" -> {
                    val srcLink = node.attr("src")
                    // An img without src is skipped entirely, while an iframe goes on even without
                    // one.
                    if (tag == "img" && !node.hasAttr("src")) return
                    // The newline keeps the media off the preceding text unless it hangs directly
                    // off body or has no parent.
                    if (parent != null && parent.tagName() != "body") {
                        builder.append("\n")
                    }
                    builder.withStyle(ParagraphStyle()) {
                        // The id is src.hashCode() as a string, the same id splitArticleHtml gives
                        // the MediaBlock, so both sides must change together. The ParagraphStyle
                        // puts the placeholder in its own paragraph.
                        appendInlineContent(srcLink.hashCode().toString())
                    }
                }

                "p", "ol", "ul", "li", "b", "strong", "u", "a", "body", "html", "h4", "h3", "h2", "i" -> {
                    // Separators are added only when parent is a preceding sibling rather than the
                    // DOM parent, so a first child gets none.
                    if (parent != null && parent != node.parent()) {
                        if (tag !in arrayOf(
                                "ul",
                                "ol"
                            ) && parent.tagName() != "img"
                        ) {
                            // A heading or p after a sibling gets a small-font blank line. A list,
                            // or anything following an img, gets one plain newline. Other inline
                            // tags get nothing.
                            if (tag in arrayOf("h2","h3","h4","p")){
                                builder.withStyle(defaultSpanStyle) { append("\n\n") }

                            }
                        } else {
                            builder.append("\n")
                        }
                    }

                    // Counts each push so that exactly that many pops follow the children; an
                    // imbalance would leak styles into later text or make pop fail.
                    var tagsToPop = 0
                    when (tag) {
                        "strong", "b" -> {
                            builder.pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                            tagsToPop++
                        }
                        "i" -> {
                            builder.pushStyle(SpanStyle(fontStyle = FontStyle.Italic))
                            tagsToPop++
                        }
                        "u" -> {
                            builder.pushStyle(SpanStyle(textDecoration = TextDecoration.Underline))
                            tagsToPop++
                        }
                        "li" -> {
                            builder.pushStyle(ParagraphStyle(textIndent = TextIndent(20.sp, 20.sp), hyphens = Hyphens.Auto))
                            tagsToPop++
                        }
                        "h2" -> {
                            builder.pushStyle(SpanStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = Typography.fonts))
                            tagsToPop++
                        }
                        "h3" -> {
                            builder.pushStyle(SpanStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = Typography.fonts))
                            tagsToPop++
                        }
                        "h4" -> {
                            builder.pushStyle(
                                SpanStyle(
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = Typography.fonts
                                )
                            )
                            tagsToPop++
                        }
                        "a" -> {
                            // With an href, a "link" annotation and a style are pushed, giving two
                            // pops; without one, only the style is pushed. tel: links keep the
                            // link colour but are not underlined.
                            val href = if (node.hasAttr("href")) node.attr("href") else null
                            if (href != null) {
                                builder.pushStringAnnotation("link", href)
                                tagsToPop++
                            }
                            builder.pushStyle(
                                SpanStyle(
                                    color = linkColor,
                                    textDecoration = if (href?.startsWith("tel:") == true) TextDecoration.None else TextDecoration.Underline
                                )
                            )
                            tagsToPop++
                        }
                    }

                    // isOrdered describes node's parent, so when node is an li its text children
                    // learn whether their list is numbered.
                    val isOrdered = node.parent() is Element && (node.parent() as Element).tagName() == "ol"
                    // Whitespace-only text nodes are dropped, so i counts only real children. For
                    // <ol><li>a</li><li>b</li></ol> the second item gets index 1 and is shown as
                    // "2.".
                    val children = node.childNodes().filter { it !is TextNode || !StringUtil.isBlank(it.text()) }
                    children.forEachIndexed { i, n ->
                        // the previous element sibling, if any, stands in for the parent
                        renderNode(n, builder, linkColor, children.getOrNull(i - 1) as? Element ?: node, if (n is Element && n.tagName() == "li") i else listIndex, isOrdered)
                    }

                    repeat(tagsToPop) {
                        builder.pop()
                    }
                }

            }
        }
    }

    /**
     * Returns one model per non-blank rendered piece, in source order; specialPriceText can only
     * attach to the piece at index 0.
     */
    fun splitArticleHtml(htmlString: String, specialPriceText: String?): ArrayList<HtmlContentModel> {
        // Matches a small run together with any surrounding p tags. The match is non-greedy, so
        // consecutive runs split apart. Without DOTALL, '.' does not cross newlines.
        val sp = "(?:<p>)*<small>.*?</small>(?:</p>)*"
        val smallLinksPattern = Pattern.compile(sp)
        val matcher = smallLinksPattern.matcher(htmlString)

        var currentPos = 0
        val htmlPieces = ArrayList<String>()

        // Gaps and matches are appended alternately in order, and empty gaps are skipped. Example:
        // "A<small>x</small>B" gives ["A", "<small>x</small>", "B"].
        while (matcher.find()) {
            if (matcher.start() != currentPos) {
                htmlPieces += htmlString.substring(currentPos, matcher.start())
            }
            currentPos = matcher.end()
            htmlPieces += matcher.group()

        }
        if (currentPos != htmlString.length) {
            htmlPieces += htmlString.substring(currentPos, htmlString.length)
        }


        val list = ArrayList<HtmlContentModel>()

        htmlPieces.forEachIndexed { index, currentString ->
            if (!currentString.isBlank()) {

                // The flag is read before the small tags are stripped below, so it still marks
                // footer pieces.
                val smallText = currentString.contains("<small>")

                var htmlStr = currentString
                    .trim()
                // removeRange(0, 4) is exactly the length of "<br>", and trimming after each
                // removal lets "<br> <br>" be removed completely.
                while (htmlStr.startsWith("<br>")) {
                    htmlStr = htmlStr.removeRange(0, 4).trim()
                }
                while (htmlStr.endsWith("<br>")) {
                    htmlStr = htmlStr.removeRange(htmlStr.length - 4, htmlStr.length).trim()
                }
                htmlStr = Pattern.compile("((?:<p>)*<small>)|(</small>(?:</p>)*)").matcher(htmlStr).replaceAll("")

                val htmlDoc = Jsoup.parse(htmlStr)


                val htmlPrc = AnnotatedString.Builder()

                renderNode(
                    htmlDoc.body(),
                    htmlPrc,
                    if (smallText) AppColors.smallTextColor else AppColors.textColor)

                // A piece that renders to whitespace only yields no model and no media.
                val annotStr = htmlPrc.toAnnotatedString().takeIf { !it.text.isBlank() }



                if (annotStr != null) {
                    val mediaList = ArrayList<MediaBlock>()

                    // allElements visits the whole document. Only an img or iframe with src,
                    // data-width and data-height becomes a MediaBlock, so any other placeholder
                    // has no matching entry.
                    htmlDoc.allElements.forEach { el ->

                        when {
                            (el.tagName() == "img" && el.hasAttr("src") && el.hasAttr("data-width") && el.hasAttr("data-height")) -> {
                                val link = el.attr("src")
                                try {
                                    // A non-integer size throws NumberFormatException, which is
                                    // logged, and that element is skipped. Example ratio: 1600 by
                                    // 900 gives about 1.78.
                                    val width = el.attr("data-width").toInt()
                                    val height = el.attr("data-height").toInt()
                                    // A src not starting with "http" is treated as relative and
                                    // prefixed with the fixed media host.
                                    mediaList += MediaBlock(
                                        id = link.hashCode().toString(),
                                        data = if (link.startsWith("http")) link else "https://media.example$link",
                                        ratio = width.toFloat() / height.toFloat(),
                                        type = MediaBlock.MediaType.IMAGE
                                    )
                                } catch (e: Exception) {
                                    Logger.e(e)
                                }
                            }
                            (el.tagName() == "iframe" && el.hasAttr("src") && el.hasAttr("data-width") && el.hasAttr("data-height")) -> {
                                val link = el.attr("src")
                                try {
                                    val width = el.attr("data-width").toInt()
                                    val height = el.attr("data-height").toInt()
                                    // For video, data holds the iframe's full outer HTML rather
                                    // than its URL.
                                    mediaList += MediaBlock(
                                        id = link.hashCode().toString(),
                                        data = el.toString(),
                                        ratio = width.toFloat() / height.toFloat(),
                                        type = MediaBlock.MediaType.VIDEO
                                    )
                                } catch (e: Exception) {
                                    Logger.e(e)
                                }
                            }
                        }
                    }

                    // index counts every piece, including skipped blank ones, so the special price
                    // appears only when the very first piece produces output.
                    list += HtmlContentModel(
                        htmlData = HtmlData(
                            annotatedString = annotStr,
                            inlineContentData = mediaList
                        ),
                        isFooter = smallText,
                        specialPrice = specialPriceText.takeIf { index == 0 }
                    )
                }
            }
        }
        return list
    }


}
