/*
 * A function reference bound to an EmployeeParkingPlaceViewModel receiver and adapted to (Int,
 * Int). Calling it stores the pair as data.selectedItem in the view model's state.
 */
package app.contract.ui

import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.flow.update

class SelectRangeAction(
    arity: Int,
    flags: Int,
    owner: Class<*>?,
    receiver: Any?,
    name: String?,
    signature: String?
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
    Function2<Int, Int, Any?> {
    override fun invoke(p1: Int, p2: Int) {
        // The cast throws if the receiver is any other type.
        val vm = (receiver as EmployeeParkingPlaceViewModel)
        // Remembers the chosen (row, chip) pair as the selected item
        vm.mutableState.update {
            // When data is null, the state keeps a null data and no selection is stored.
            it.copy(
                data = it.data?.copy(
                    selectedItem = Pair(p1, p2)
                )
            )
        }
    }

}
