package payment

import androidx.activity.OnBackPressedDispatcher as w_2

// Вспомогательный класс для хранения ссылки на действие возврата навигации.
class BackActionReference(private val backHandler: w_2) : () -> Unit {
    /**
     * Lets the back action be passed wherever a () -> Unit is expected.
     */
    override fun invoke() {
        backHandler.onBackPressed()
    }
}
