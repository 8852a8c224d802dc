package app.ui

import android.view.InputDevice
import android.view.KeyEvent
import focus.FocusNavigator
import input.KeyEventSupport
import input.KeyEventWrapper
import keys.KeyCodeMatcher
import kotlin.jvm.internal.Lambda
import pointer.PointerChange
import runtime.IntComparisons
import runtime.MutableStateHolder
import textfield.HandleMode
import textfield.TextFieldUiState
import textselection.DragObserver
import textselection.SelectionStrategy
import textselection.TextSelectionManager

/**
 * A callback whose behaviour depends on [caseIndex]:
 * 0. Invokes [callback] if the sheet state in [source] is no longer visible.
 * 1. Sets the state in [source] to `true` and invokes [callback] if there is one.
 * 2. On a back key event of type 1 while [source] is in selection mode, deselects through [callback].
 * 3. On a key event of type 2 from a physical D-pad, moves focus through [source] for the arrow keys
 * or shows the keyboard of [callback] for the center key.
 * Otherwise, consumes a pointer change if the drag observer in [source] handles it with [callback].
 */
class KeyAndActionHandler : Lambda<Any>, (Any?) -> Any {

    /**
     *  Creates a handler for the given [caseIndex].
     */
    constructor(
        caseIndex: Int,
        source: Any?,
        callback: Any?
    )
    :super(1){
        // The concrete types of source and callback depend on caseIndex; a pair that doesn't match
        // the case fails with a ClassCastException in invoke, not here.
        this.caseIndex = caseIndex
        this.source = source
        this.callback = callback
    }

    /**
     * Creates a handler for case 1.
     */
    constructor(
        callback: (() -> Unit)?,
        source: MutableStateHolder<Boolean>
    )
    :super(1){
        // This constructor fixes case 1, so source must hold a Boolean and callback may be null.
        caseIndex = 1
        this.callback = callback
        this.source = source
    }

    val caseIndex: Int
    val source: Any?
    val callback: Any?

    /**
     * See top class-documentation.
     */
    override fun invoke(p1: Any?) :Any {
        return when(caseIndex){
            0 -> {
                // The callback runs only once the sheet is no longer visible; a sheet that is
                // still showing leaves it uncalled.
                if(!(source as BottomSheetState).isVisible()) {
                    (callback as () -> Unit)()
                }
                Unit
            }
            // The state is set to true before the callback runs, so the callback already sees the
            // new value.
            1 -> {
                (source as MutableStateHolder<Boolean>).value = true
                (callback as (() -> Unit)?)?.invoke()
                Unit
            }
            2-> {
                var r = false
                val k = (p1 as KeyEventWrapper).nativeKeyEvent
                // Key code 4 is KeyEvent.KEYCODE_BACK; outside selection mode the back key is
                // never consumed here.
                if ((source as TextFieldUiState).handleMode() == HandleMode.Selection && k.keyCode == 4) {
                    if (IntComparisons.areEqual(KeyEventSupport.typeOf(k), 1)) {
                        (callback as TextSelectionManager).deselect(null)
                        // True consumes the event only when a selection was actually cleared; any
                        // other back event is passed on.
                        r = true
                    }
                }
                r
            }
            3->{
                var r = false
                val event = (p1 as KeyEventWrapper).nativeKeyEvent
                val device = event.device
                // Only physical D-pads count, so virtual devices such as on-screen controllers
                // fall through with false.
                if (device != null && device.supportsSource(InputDevice.SOURCE_DPAD) && !device.isVirtual) {
                    val keyEventType = KeyEventSupport.typeOf(event)
                    // Events whose source is exactly SOURCE_KEYBOARD are left alone even when the
                    // device also reports a D-pad.
                    if (IntComparisons.areEqual(keyEventType, 2) && event.source != InputDevice.SOURCE_KEYBOARD) {
                        r = when {
                            // Each arrow key maps to its own direction value, and the result of
                            // moveFocus decides whether the event is consumed.
                            KeyCodeMatcher.matches(KeyEvent.KEYCODE_DPAD_UP, event) -> {
                                (source as FocusNavigator).moveFocus(5)
                            }

                            KeyCodeMatcher.matches(KeyEvent.KEYCODE_DPAD_DOWN, event) -> {
                                (source as FocusNavigator).moveFocus(6)
                            }

                            KeyCodeMatcher.matches(KeyEvent.KEYCODE_DPAD_LEFT, event) -> {
                                (source as FocusNavigator).moveFocus(3)
                            }

                            KeyCodeMatcher.matches(KeyEvent.KEYCODE_DPAD_RIGHT, event) -> {
                                (source as FocusNavigator).moveFocus(4)
                            }

                            // The center key is always consumed, even when there is no keyboard
                            // controller to show.
                            KeyCodeMatcher.matches(KeyEvent.KEYCODE_DPAD_CENTER, event) -> {
                                (callback as TextFieldUiState).keyboardController?.show()
                                true
                            }

                            else -> false
                        }
                    }
                }
                // Any other key, or an event from another device, returns false so other handlers
                // can take it.
                r
            } else->{
                (p1 as PointerChange).apply { if((source as DragObserver).onDrag(this.position,(callback as SelectionStrategy))) this.consume() }
                Unit
            }
        }
    }
}
