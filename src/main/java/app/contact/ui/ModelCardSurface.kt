/*
 * Lays out a driveway's details as one vertically scrolling card. The sections appear in this
 * order: title, conditions, optional description, barriers, bus routes, then the image pager from
 * ModelCardContent. Each optional section is drawn only when its data is present, and isCompact
 * and gap pass straight through to the image pager.
 */
package app.contact.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.TextStyles
import app.ui3.DefaultCard

@Composable
fun ModelCardSurfaceContent(
    model: DrivewayModel,
    isCompact: Boolean,
    gap: Int,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // The padding is set only at the start, top and bottom, so the card gets no end padding
        // here.
        DefaultCard(modifier = Modifier.padding(start = 20.dp, top = 20.dp, bottom = 20.dp)) {
            //Title section
            BasicText(
                text = model.title,
                style = TextStyles.heading,
                modifier = Modifier.padding(
                    start = 20.dp,
                    top = 20.dp,
                    end = 20.dp,
                    bottom = 10.dp
                )

            )

            //Conditions section
            model.conditions.forEach { condition ->
                ConditionItem(
                    item = condition,

                    )
            }

            //Description
            if (model.description != null) {
                // Reached only when description is non-null, so BasicText always receives a
                // String.
                BasicText(
                    model.description,
                    style = TextStyles.body,
                    modifier = Modifier.padding(
                        horizontal = 20.dp,
                        vertical = 10.dp,
                    )
                )
            }

            //Barriers

            if (model.barriers.isNotEmpty()) {
                // The heading is drawn only when there is at least one barrier, so an empty list
                // leaves no header and no trailing 5 dp spacer.
                BasicText(
                    "\u041d\u043e\u043c\u0435\u0440\u0430 \u0448\u043b\u0430\u0433\u0431\u0430\u0443\u043c\u043e\u0432",
                    style = TextStyles.heading,
                    modifier = Modifier.padding(
                        start = 20.dp,
                        top = 10.dp,
                        end = 20.dp,
                        bottom = 5.dp,
                    )
                )

                model.barriers.forEach { bar ->
                    BarrierItem(item = bar)
                }
                Spacer(modifier = Modifier.height(5.dp))
            }

            //Bus routes

            model.busRoutes.forEach { route ->
                BusRouteItem(route)
            }
            //Images

            if (model.images != null) {
                // Only non-null images reach the pager, so a model without images shows no pager
                // and no scheme page at all.
                ModelCardContent(
                    model.images,
                    isCompact,
                    gap
                )

            }
            // This closing spacer is always added, leaving 10 dp below whichever section ends up
            // last.
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
