package app.credit

class RecalculateAction(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : A9.l_2(arity, flags, owner, receiver, name, signature), () -> Unit {

    /**
     * The bound receiver must be a CreditViewModel, otherwise the cast throws.
     */
    override fun invoke() {
        (b as CreditViewModel).load()
    }
}
