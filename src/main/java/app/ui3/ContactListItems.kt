/*
 * Renders one chip for a lazy-list item, taking its text from a list of styled strings. The chip
 * is selected when its index equals selectedIndex. Through AnimatedContentFunction, invoke
 * receives the item's LazyItemScope and index.
 */
package app.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

class ContactListItems(val items:ArrayList<AnnotatedString>,
                       val selectedIndex:Int,
                       val isSelectable:Boolean,
                       val onItemSelected:(Int)->Unit,
                       val spacing:Float):AnimatedContentFunction{

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must be within items, or this throws IndexOutOfBoundsException.
        val item=items[index]
        // A selectedIndex outside the list, such as -1, leaves every chip unselected. isSelectable
        // enables or disables all chips together.
        val isSelected=selectedIndex==index
        // A remembered click lambda keeps ChipButton from recomposing when nothing changed.
        val onItemClick= remember(onItemSelected,selectedIndex,index){{onItemSelected(index)}}
        // fillParentMaxHeight needs the LazyItemScope receiver, which is why with(scope) is used.
        // Only chips after the first get start padding, so spacing 8 puts 8.dp between chips and
        // none before the first.
        ChipButton(
            text = item,
            selected = isSelected,
            enabled = isSelectable,
            onClick = onItemClick,
            modifier = with(scope) { Modifier.fillParentMaxHeight() }
                .padding(start = (if(index>0)spacing else 0f).dp)
        )
    }

}
