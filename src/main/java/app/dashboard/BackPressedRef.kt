package app.dashboard

import androidx.activity.OnBackPressedDispatcher

// Function reference to OnBackPressedDispatcher.onBackPressed.
class BackPressedRef(
    arity: Int,
    flags: Int,
    klass: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : A9.l_2(arity, flags, klass, receiver, name, signature), () -> Unit {
    
    /**
     * Each call triggers one back press, which is handled by whatever callbacks are enabled at
     * that moment.
     */
    override fun invoke() {
        (b as OnBackPressedDispatcher).onBackPressed()
    }
}
