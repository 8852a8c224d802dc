package app.credit

class ResetStateAction(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : A9.l_2(arity, flags, owner, receiver, name, signature), () -> Unit {

    override fun invoke() {
        val uiState = (b as CreditViewModel).uiState
        // Retries until the state flow accepts the copied state.
        while (true) {
            val value = uiState.value
            // uiState.h succeeds only if the value is still the one read. On failure the loop
            // rereads and copies again, so a concurrent update is not lost.
            if (uiState.h(
                    value,
                    CreditBottomSheetUIState.copy(
                        value as CreditBottomSheetUIState,
                        false,
                        null,
                        null,
                        null,
                        null,
                        0.0f,
                        null,
                        null,
                        0.0f,
                        false,
                        false,
                        null,
                        null,
                        1048575
                    )
                )
            ) {
                break
            }
        }
    }
}
