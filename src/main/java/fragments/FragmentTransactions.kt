package fragments

import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.domain.DeepLink
import ru.zennetix.R

/**
 * Runs [transaction] (which adds or replaces a screen) in one transaction with the slide animations. [allowStateLoss]
 * commits even after the state was saved; otherwise it is a plain commit.
 */
fun FragmentManager.commitSlideTransaction(allowStateLoss: Boolean, transaction: (FragmentTransaction) -> Any?) {
    val fragmentTransaction = beginTransaction().setCustomAnimations(
        R.animator.fragment_slide_left_enter,
        R.animator.fragment_slide_left_exit,
        R.animator.fragment_slide_right_enter,
        R.animator.fragment_slide_right_exit,
    )
    transaction(fragmentTransaction)
    if (allowStateLoss) fragmentTransaction.commitAllowingStateLoss() else fragmentTransaction.commit()
}

/**
 * The link an intent opens: its data when that is an in-app link (Primary), else the push extras: "deeplink" when it
 * is an in-app link, or an http "openlink" (Secondary). autopoleapp://openlink is no in-app link.
 */
fun Intent.extractDeepLink(): DeepLink? {
    fun String?.inApp() = this != null && isNotBlank() && lowercase().startsWith("autopoleapp") &&
        !startsWith("autopoleapp://openlink", ignoreCase = true)
    val data = data?.toString()
    if (data != null) return if (data.inApp()) DeepLink.Primary(data) else null
    val deeplink = getStringExtra("deeplink")
    if (deeplink.inApp()) return DeepLink.Primary(deeplink!!)
    val openlink = getStringExtra("openlink")
    return if (openlink != null && openlink.isNotBlank() && openlink.startsWith("http")) DeepLink.Secondary(openlink) else null
}
