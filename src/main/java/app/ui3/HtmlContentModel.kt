/*
 * Pairs parsed HTML data with a footer flag and optional special-price text.
 */
package app.ui3

data class HtmlContentModel(
    val htmlData: HtmlData,
    val isFooter: Boolean,
    val specialPrice: String?
)
