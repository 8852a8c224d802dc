package app.ui

import coroutines.Launcher
import coroutinescope.TaskScope
import kotlin.jvm.internal.Lambda

/**
 * Launches a [SheetSettleTask] for the given value in [scope]; once the job completes,
 * [onSettled] is called if [sheetState] is no longer visible.
 */
class LaunchOnScrollChange
constructor
(val sheetState: BottomSheetState, val scope: TaskScope, val onSettled: ()->Unit)
: Lambda<Any>(1), (Any?) -> Any{
    override fun invoke(p1: Any?) :Any{
        // Any Number is accepted; the value is narrowed to Float before it reaches the task.
        val floatValue = (p1 as Number).toFloat()
        Launcher.launch(scope,
            null, SheetSettleTask(sheetState, floatValue, null), 3
        ).onCompletion(KeyAndActionHandler(0, sheetState,onSettled))
        return Unit
    }
}
