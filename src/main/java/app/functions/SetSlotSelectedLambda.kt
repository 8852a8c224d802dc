/*
 * Two-argument callback that forwards both ints to selectTime on the view model, with false as the
 * middle argument.
 */
package app.functions

class SetSlotSelectedLambda(
    arity: Int,
    flags: Int,
    owner: Class<*>?,
    boundReceiver: Any?,
    name: String,
    signature: String
) : A9.a_2(arity, flags, owner, boundReceiver, name, signature), (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) {
        (a as ServiceDateTimeManagerViewModel).selectTime(p1, false, p2)
    }
}
