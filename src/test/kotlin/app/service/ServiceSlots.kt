package app.service

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo

/** On the booking's date step, taps the first free day, then its first free time (the stand-in's free slots), as a client does. */
fun ComposeTestRule.pickFirstFreeSlot() {
    for (shape in listOf(Regex("\\d{1,2}"), Regex("\\d{2}:\\d{2}"))) {
        val free = SemanticsMatcher("free $shape") { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text?.matches(shape) == true &&
                SemanticsProperties.Disabled !in node.config && SemanticsActions.OnClick in node.config
        }
        garage.waitUntil { onAllNodes(free).fetchSemanticsNodes().isNotEmpty() }
        onAllNodes(free)[0].apply { runCatching { performScrollTo() } }.performClick()
    }
}
