package startup

import ru.zennetix.ui.main.AppActivity

/**
 * Whether the launch intent asks for the main screen straight away (extra "show_main", set by
 * AppActivity.IntentFactory): then AppActivity skips the splash and start-up promotions.
 * The same check stands as case 8 of app.review.DeferredAction, which does not compile yet.
 */
class StartupCheck(private val activity: AppActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = activity.intent.getBooleanExtra("show_main", false)
}
