/*
 * Holds a titled catalog details section as a tree of Compose state-backed nodes. Its items are
 * plain descriptions, collapsible complectations listing strings, or specifications made of images
 * and collapsible parameter groups. Each collapsible node carries its own MutableState expanded
 * flag, so the UI can toggle it in place without rebuilding the model.
 */
package catalog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class CatalogItemDetailsModel(
    val title: String,
    val items: List<CatalogItem>,
    val expanded: MutableState<Boolean>
) {


    /**
     * The short constructor starts the whole section expanded, while complectations and parameter
     * groups built through their short constructors start collapsed.
     */
    constructor(title: String, items: List<CatalogItem>) : this(title, items, mutableStateOf(true))

    sealed interface CatalogItem {
        // Description is a plain class, not a data class, so two instances with equal text are not
        // equal to each other.
        class Description(val description: String) : CatalogItem
        data class Complectation(
            val title: String,
            val items: List<String>,
            val expanded: MutableState<Boolean>
        ) : CatalogItem {
            constructor(
                title: String,
                items: List<String>
            ) : this(
                title,
                items,
                mutableStateOf(false)
            )
        }

        data class Specification(
            val items: List<SpecificationItem>
        ) : CatalogItem {
            sealed interface SpecificationItem {
                data class Image(val image: CatalogSpecificationImageModel) : SpecificationItem
                data class Group(
                    val title: String,
                    val items: List<Parameter>,
                    val expanded: MutableState<Boolean>
                ) : SpecificationItem {
                    constructor(
                        title: String,
                        items: List<Parameter>
                    ) : this(
                        title,
                        items,
                        mutableStateOf(false)
                    )

                    data class Parameter(
                        val title: String,
                        val value: String,
                    )
                }
            }
        }
    }

}
