/*
 * A two-argument callback whose work is chosen by kind. With kind 0, receiver must be a
 * FeedbackViewModel, and the arguments are a category level and its new value: the chain of
 * category levels is rebuilt from the category tree. With any other kind, receiver must be an
 * EmployeeMainViewModel, and the arguments pick a section item whose payload becomes a throttled
 * UI event. Both branches write their state flow in a compareAndSet loop. Each pass rebuilds the
 * new value from the latest state, so a concurrent write causes a retry instead of being
 * overwritten. A receiver that does not match kind fails at the cast.
 */
package feedback

import app.employees.ui.EmployeeMainUIState.UiEvent
import app.employees.ui.EmployeeMainViewModel
import app.employees.ui.Route
import feedback.FeedbackUiState.Category

class SelectionStateUpdater(private val kind: Int, private val receiver: Any) : (Int, Int) -> Unit {
    override fun invoke(first: Int, second: Int) {
        when (kind) {
            0 -> {
                val index = first
                val value = second
                val vm = (this.receiver as FeedbackViewModel)
                val categories = vm.uiState.value.categories
                // Nothing changes when the same value is chosen again, or when no category tree is
                // loaded.
                if (categories[index].selected == value) return
                val category = vm.loadedData?.feedbackCategoryData ?: return
                while (true) {
                    val state = vm.uiState
                    val prev = state.value
                    val subCategories = prev.categories.toMutableList()
                    val sc = subCategories[index]
                    subCategories[index] = sc.copy(selected = value)
                    // Drop every level below the one that changed
                    while (subCategories.lastIndex > index) {
                        subCategories.removeAt(subCategories.lastIndex)
                    }
                    // indices holds the chosen value of each level up to the changed one, and the
                    // loop walks the tree with them. Example: selections [2, 0] give
                    // category.children[2].children[0]. Every level up to index must hold a valid
                    // selection.
                    val indices = subCategories.subList(0, index + 1).map { it.selected }.toIntArray()
                    var cat = category.children
                    for (i in 0 until indices.size - 1) {
                        cat = cat[indices[i]].children
                    }
                    val selectedCat = cat[indices.last()]
                    // A node with children adds a new enabled level listing their values, typed by
                    // childrenType or "" and starting with no selection (-1). A leaf ends the
                    // chain.
                    if (selectedCat.children.isNotEmpty()) {
                        val newType = selectedCat.childrenType ?: ""
                        val newItems = selectedCat.children.map { it.value }
                        subCategories.add(Category(newType, true, newItems, -1))
                    }
                    val newValue = prev.copy(categories = subCategories)
                    if (state.compareAndSet(prev, newValue)) break
                }
            }

            else -> {
                val sectionIndex = first
                val itemIndex = second
                val vm = (this.receiver as EmployeeMainViewModel)
                val section = vm.sections[sectionIndex]
                val target = section.items[itemIndex].payload
                // A null payload leaves the state untouched.
                if (target != null) {
                    while (true) {
                        val state = vm.stateFlow
                        val prev = state.value
                        // A Route is wrapped as NavigateToRoute and a UiEvent is used as is. Any
                        // other payload becomes null, and the result goes through throttleEvent
                        // before it is stored.
                        val event = when (target) {
                            is Route -> UiEvent.NavigateToRoute(target)
                            is UiEvent -> target
                            else -> null
                        }
                        val newValue = prev.copy(event = vm.throttleEvent(event))
                        if (state.compareAndSet(prev, newValue)) break
                    }
                }
            }
        }
    }
}
