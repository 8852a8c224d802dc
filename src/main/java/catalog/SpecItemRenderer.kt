/*
 * Draws one entry of a CatalogItemDetailsModel item list, picked by index, by switching on the
 * entry's subtype. Complectation entries and Group2 specification groups become expandable
 * sections with a 1 dp divider below unless they are last in their list. Spec images become a
 * photo, and descriptions become padded text. The expanded flags are read straight from the model,
 * with no state kept here.
 */
package catalog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles
import androidx.compose.foundation.text.BasicText as AppText
import app.ui3.ExpandableSection
import app.widget.Separator

/**
 * Wraps the details model so a lazy list can call this object once per index; indices passed in
 * must lie within state.items.
 */
class SpecItemRenderer(
    private val state: CatalogItemDetailsModel
) {

    /**
     * As an operator, an instance is called like a function, for example renderer(this, index)
     * from a lazy items block.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // An index outside 0 until state.items.size makes this list lookup throw
        // IndexOutOfBoundsException.
        val item = state.items[i]

        when (item) {

            is CatalogItemDetailsModel.CatalogItem.Complectation -> {

                // Top and Start match Column's defaults; the column stacks the section and its
                // optional divider.
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    ExpandableSection(
                        modifier = Modifier.fillMaxWidth(1f),
                        title = {

                            OfferPaddingContent(item)
                        },
                        expanded = item.expanded,
                        content = {

                            OfferInfoColumn(item)
                        },
                        icon = null
                    )

                    // No separator after the last item of the list
                    if (i != state.items.size - 1) {

                        // Inset 20 dp on both sides; with three items, indices 0 and 1 get this
                        // divider and index 2 does not.
                        Separator(
                            Modifier
                                .padding(horizontal = 20.dp)
                                .height(1.dp)
                                .fillMaxWidth(1f)
                                .background(color = AppColors.divider, shape = RectangleShape)
                        )
                    }
                }
            }

            is CatalogItemDetailsModel.CatalogItem.Specification -> {


                // All sub-items of one Specification are emitted inside this single lazy slot, so
                // the list cannot recycle them separately. itemIndex counts positions within
                // item.items, not within state.items.
                item.items.forEachIndexed { itemIndex, model ->

                    when (model) {

                        is CatalogItemDetailsModel.CatalogItem.Specification.SpecificationItem.Group2 -> {

                            Column(
                                modifier = Modifier,
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {

                                ExpandableSection(
                                    modifier = Modifier.fillMaxWidth(1f),
                                    title = {

                                        TitleLambda(model)
                                    },
                                    expanded = model.expanded,
                                    content = {

                                        DetailsListLambda(model)
                                    },
                                    icon = null,
                                )

                                // With sub-items Image, Group2, Group2 as in ProductData, the
                                // Group2 at index 1 gets a divider and the one at index 2 does
                                // not; images never get one.
                                if (itemIndex != item.items.size - 1) {

                                    Separator(
                                        Modifier
                                            .padding(horizontal = 20.dp)
                                            .height(1.dp)
                                            .fillMaxWidth(1f)
                                            .background(color = AppColors.divider, shape = RectangleShape)
                                    )
                                }
                            }
                        }

                        is CatalogItemDetailsModel.CatalogItem.Specification.SpecificationItem.Image -> {

                            // Only a 20 dp top gap separates the image from whatever precedes it.
                            Photo(
                                image = model.image,
                                modifier = Modifier
                                    .padding(top = 20.dp),
                            )
                        }
                    }
                }
            }

            is CatalogItemDetailsModel.CatalogItem.Description -> {

                // Uses Compose BasicText under the AppText alias, with 20 dp padding on every
                // side.
                AppText(
                    text = item.description,
                    modifier = Modifier
                        .padding(20.dp),
                    style = TextStyles.labelStyle,
                )
            }

        }
    }
}
