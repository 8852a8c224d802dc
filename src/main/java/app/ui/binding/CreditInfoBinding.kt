package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding

/**
 * The credit's terms (layout credit_info, app.credit2.CreditInfoFragment): the client's data, the target, the brand's
 * row, the sum, the term and the monthly payment, the back arrow, the send button, the progress.
 */
class CreditInfoBinding(
    private val rootView: LinearLayout,
    val addressText: TextView,
    val submitButton: ImageView,
    val birthdayText: TextView,
    val durationText: TextView,
    val emailText: TextView,
    val genderText: TextView,
    val modelText: TextView,
    val resultView: View,
    val resultLayout: LinearLayout,
    val nameText: TextView,
    val priceText: TextView,
    val monthlyPaymentText: TextView,
    val progressView: ProgressBar,
    val contentView: NestedScrollView,
    val calculateButton: TextView,
    val typeText: TextView,
    val footerLayout: LinearLayout,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
