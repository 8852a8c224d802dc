/*
 * Builds the credit request screen: it inflates the layout once into a view binding, fills the
 * applicant rows from the current user, requests the credit targets and wires the term slider, the
 * amount field and the target and brand rows. The slider listener and the amount watcher write
 * into fields of the fragment, and each change ends in updateButtonState, which enables or
 * disables the submit button from all of them together. plateNumber, selectedType and comment are
 * only read in this class. The binding must exist before onViewCreated runs, which onCreateView
 * ensures by returning its root.
 */
package app.credit2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import binding.CreditRequestBinding
import common.AmountTextWatcher
import app.common.SeekBarChangeAdapter
import app.bonus.BonusBackClick
import app.navhost.BaseFragment
import app.repository.ApiRequests
import ru.zennetix.base.Analytics
import ru.zennetix.data.network.ApiCallbackWrapper
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import ru.zennetix.R

class CreditFragment : BaseFragment() {
    /**
     * Term chosen with the slider; 0 keeps the submit button disabled.
     */
    var sliderValue: Int = 0
    /**
     * Free text that must be non-empty, and not null, whenever selectedType is 2.
     */
    var comment: String? = null

    /**
     * Inflated on first access with no parent, so the root's XML layout parameters are not
     * applied. NONE skips locking, so the first access must come from one thread, which
     * onCreateView on the main thread provides. Every later access returns the same view, so the
     * fragment keeps one view for its whole lifetime.
     */
    val binding: CreditRequestBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.credit_request, null, false)

        // Looks up a required child view and fails the same way generated view binding code does
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val addressText = requireView<TextView>(R.id.credit_address)
        // A lookup whose result is discarded still makes inflation throw if the layout lacks that
        // ID, so every listed child is required.
        requireView<ImageView>(R.id.arrow)
        requireView<ImageView>(R.id.credit_model_arrow)
        val backButton = requireView<ImageView>(R.id.avatar_image)
        val birthdayText = requireView<TextView>(R.id.credit_birthday)
        val termText = requireView<TextView>(R.id.credit_term)
        requireView<TextView>(R.id.credit_term_label)
        val emailText = requireView<TextView>(R.id.credit_email)
        val sexText = requireView<TextView>(R.id.credit_sex)
        val detailsText = requireView<TextView>(R.id.overlay_view)
        val extraDivider = requireView<View>(R.id.credit_model_divider)
        requireView<TextView>(R.id.credit_model_label)
        val extraLayout = requireView<ConstraintLayout>(R.id.credit_model_row)
        val nameText = requireView<TextView>(R.id.first_view)
        val scrollView = requireView<NestedScrollView>(R.id.credit_scroll)
        val amountInput = requireView<EditText>(R.id.amount)
        requireView<TextView>(R.id.credit_sum_label)
        val progressBar = requireView<ProgressBar>(R.id.loading_bar)
        val termSeekBar = requireView<AppCompatSeekBar>(R.id.credit_term_bar)
        val submitButton = requireView<TextView>(R.id.send_button)
        requireView<LinearLayout>(R.id.view_486)
        val footerText = requireView<TextView>(R.id.sklad_number)
        requireView<TextView>(R.id.credit_target_label)
        requireView<TextView>(R.id.title_text_5)
        val selectLayout = requireView<ConstraintLayout>(R.id.credit_target_row)
        // The root is cast to LinearLayout, so a layout whose root is any other type throws
        // ClassCastException here.
        CreditRequestBinding(
            view as LinearLayout, addressText, backButton, birthdayText, termText, emailText, sexText,
            detailsText, extraDivider, extraLayout, nameText, scrollView, amountInput, progressBar,
            termSeekBar, submitButton, footerText, selectLayout
        )
    }

    /**
     * Must be non-empty before the button can be enabled.
     */
    var plateNumber: String = ""
    /**
     * -1 means no type is selected; only the value 2 adds the comment requirement.
     */
    var selectedType: Int = -1
    /**
     * Latest text reported by the amount watcher; empty keeps the button disabled.
     */
    var amountText: String = ""
    val itemsByKey = LinkedHashMap<Any?, Any?>()
    val items = ArrayList<Any?>()

    /**
     * Clearing the listener, not only changing the background, is what stops taps from starting a
     * request.
     */
    fun disableButton() {
        binding.submitButton.setBackgroundResource(R.drawable.bg_button_disabled)
        binding.submitButton.setOnClickListener(null)
    }

    /**
     * Checks run in order, and the first failing one disables the button. Example: sliderValue 12,
     * a non-empty plateNumber, selectedType 1 and amountText "5,000" enable it with a new
     * CreditCalcClick. The same values with selectedType 2 and a null comment disable it.
     */
    fun updateButtonState() {
        if (sliderValue == 0) {
            disableButton()
            return
        }
        if (plateNumber.length == 0) {
            disableButton()
            return
        }
        if (selectedType == 2) {
            val str = comment
            if (str == null || str.length == 0) {
                disableButton()
                return
            }
        }
        if (amountText.length != 0) {
            binding.submitButton.setBackgroundResource(R.drawable.bg_tab_selected_right)
            binding.submitButton.setOnClickListener(CreditCalcClick(this))
        } else {
            disableButton()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        Analytics.trackEvent(Analytics.ArchiveEvent.CREDIT)
        // A null currentUser leaves these rows with null text, which TextView shows as empty.
        binding.nameText.text = ApiRequests.currentUser?.shortName
        binding.birthdayText.text = ApiRequests.currentUser?.dateB
        binding.sexText.text = ApiRequests.currentUser?.sex
        binding.addressText.text = ApiRequests.currentUser?.addrReg
        binding.emailText.text = ApiRequests.currentUser?.email
        binding.backButton.setOnClickListener(BonusBackClick(this))
        // token!! throws if no token is stored, before any request is sent.
        val creditTarget = ApiRequests.getApi().getCreditTarget(ApiRequests.token!!)
        creditTarget.enqueue(ApiCallbackWrapper(creditTargets(this), true))
        binding.termSeekBar.incrementProgressBy(3)
        binding.termSeekBar.progress = 0
        // With max 30, progress runs from 0 to 30.
        binding.termSeekBar.max = 30
        binding.termSeekBar.setOnSeekBarChangeListener(object : SeekBarChangeAdapter() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                sliderValue = progress / 3
                // This assignment replaces the one above, so sliderValue is progress times 3.
                // Progress 4 shows 12, and progress 0 keeps the button disabled.
                sliderValue = progress * 3
                binding.termText.text = sliderValue.toString()
                updateButtonState()
            }
        })
        val amountInput = binding.amountInput
        val watcher = AmountTextWatcher()
        watcher.listener = { text: String ->
            amountText = text
            updateButtonState()
        }
        // Fractions are cut, not rounded, to two digits, and the '.' separator is always shown.
        // Grouping uses the default locale's symbol, so 1234.567 becomes 1,234.56 where that
        // symbol is a comma, and 1234 becomes 1,234.
        val decimalFormat = DecimalFormat("#,###.##")
        watcher.fullFormat = decimalFormat
        decimalFormat.roundingMode = RoundingMode.DOWN
        decimalFormat.isDecimalSeparatorAlwaysShown = true
        val decimalFormatSymbols = DecimalFormatSymbols.getInstance()
        decimalFormatSymbols.decimalSeparator = '.'
        decimalFormat.decimalFormatSymbols = decimalFormatSymbols
        watcher.shortFormat = DecimalFormat("#,###")
        watcher.editText = amountInput
        watcher.updating = false
        binding.amountInput.addTextChangedListener(watcher)
        binding.selectLayout.setOnClickListener(CreditTargetClick(this))
        // 8 is View.GONE: the brand row and its divider start hidden, although the row already
        // gets its click listener.
        binding.extraLayout.visibility = 8
        binding.extraDivider.visibility = 8
        binding.extraLayout.setOnClickListener(CreditBrandClick(this))
    }
}
