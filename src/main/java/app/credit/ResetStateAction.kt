package app.credit

class ResetStateAction(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke() {
        val uiState = (boundReceiver as CreditViewModel).uiState
        // Retries until the state flow accepts the copied state.
        while (true) {
            val value = uiState.value
            // compareAndSet succeeds only if the value is still the one read. On failure the loop
            // rereads and copies again, so a concurrent update is not lost.
            if (uiState.compareAndSet(
                    value,
                    (value as CreditBottomSheetUIState).copy(dialog = null)
                )
            ) {
                break
            }
        }
    }
}
