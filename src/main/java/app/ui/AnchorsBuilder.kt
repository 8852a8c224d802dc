package app.ui

import anchors.AnchorMapBuilder
import kotlin.jvm.internal.Lambda
import kotlin.math.max

/**
 * Fills the anchor map of a bottom sheet: [SheetPosition.Hidden] at [expandedHeight],
 * [SheetPosition.PartiallyExpanded] at half of it when the sheet is taller than that half and
 * [sheetState] doesn't skip it, and [SheetPosition.Expanded] when the sheet has a height.
 */
class AnchorsBuilder
/**
 * @param expandedHeight the offset of the hidden position.
 * @param sheetSize packed size whose low 32 bits hold the sheet's height.
 * @param sheetState the state that tells whether the partially expanded position is skipped.
 */
constructor(
    val expandedHeight: Float,
    val sheetSize: Long,
    val sheetState: BottomSheetState,
):Lambda<Any>(1),(Any?) -> Any{

    override fun invoke(p1: Any?): Any {
        with(p1 as AnchorMapBuilder){
            // Hidden is always added, even when the sheet has no height yet.
            anchors[SheetPosition.Hidden] = expandedHeight
            // Only the low 32 bits are read as the height.
            val sheetHeight = (sheetSize and 0xffffffffL).toInt().toFloat()
            // For example, with expandedHeight 2000 and sheetHeight 1500, PartiallyExpanded goes
            // at 1000 because 1500 > 1000.
            if(sheetHeight > expandedHeight/2 && !sheetState.skipPartiallyExpanded ){
                anchors[SheetPosition.PartiallyExpanded] = expandedHeight/2f
            }
            if(sheetHeight != 0f){
                // The same sheet gives Expanded at 500; a sheet of 2400 is clamped to 0 instead of
                // -400.
                anchors[SheetPosition.Expanded] = max(0f, expandedHeight - sheetHeight )
            }
            return Unit
        }
    }
}
