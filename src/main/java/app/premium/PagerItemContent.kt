/*
 * Draws one page of a pager as a program card: the page index picks the entry from
 * ProgramScreens.programs, and a modifier built from the state given at construction is applied.
 */
package app.premium

import D0.n0_2
import Ua.J_2
import androidx.compose.foundation.layout.i_2
import androidx.compose.ui.Modifier
import p0.G_2

class PagerItemContent(val state: n0_2) : z9.r_2 {
    override fun d(pagerScope: Any, page: Any, composerArg: Any, changed: Any): Any {
        pagerScope as G_2
        // The page index must lie within ProgramScreens.programs, otherwise the lookup throws.
        val index = (page as Number).toInt()
        val composer = composerArg as D0.l_2
        (changed as Number).toInt()
        ProgramScreens.programCard(
            ProgramScreens.programs[index],
            i_2.f(
                Modifier,
                J_2.J(composer, state.h()),
                0.0f,
                2
            ),
            composer,
            0
        )
        return Unit
    }
}
