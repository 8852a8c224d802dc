package payment

import androidx.activity.OnBackPressedDispatcher

// Вспомогательный класс для хранения ссылки на действие возврата навигации.
class BackActionReference(private val backHandler: OnBackPressedDispatcher) : () -> Unit {
    /**
     * Lets the back action be passed wherever a () -> Unit is expected.
     */
    override fun invoke() {
        backHandler.onBackPressed()
    }
}
