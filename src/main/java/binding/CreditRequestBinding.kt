package binding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding

/**
 * The credit request (layout credit_request, app.credit2.CreditFragment): the client's data, the target's row and
 * its text, the brand's row, its text and divider, the sum, the term and its bar, the button, the progress.
 */
class CreditRequestBinding(
    private val rootView: LinearLayout,
    val addressText: TextView,
    val backButton: ImageView,
    val birthdayText: TextView,
    val termText: TextView,
    val emailText: TextView,
    val sexText: TextView,
    val detailsText: TextView,
    val extraDivider: View,
    val extraLayout: ConstraintLayout,
    val nameText: TextView,
    val scrollView: NestedScrollView,
    val amountInput: EditText,
    val progressBar: ProgressBar,
    val termSeekBar: AppCompatSeekBar,
    val submitButton: TextView,
    val footerText: TextView,
    val selectLayout: ConstraintLayout,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
