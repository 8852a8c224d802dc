/*
 * Displays a ZnWork record passed as "item", with "mode" choosing the layout. Mode 0 shows group
 * and the HTML reason text, and any other mode shows textEleventh and inputField instead. It calls
 * findByName for the record's masterZn with FragmentCallback type 0, which writes phone and mobile
 * into this fragment and into textTenth and textNinth. Several views get click listeners built
 * with this fragment and a numeric code, and those listener classes handle the codes.
 */
package app.ride

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import app.common.applyStrikeThrough
import app.insurance.ClickHandler
import app.model.ZnWork
import app.navhost.BaseFragment
import app.repository.ApiRequests
import app.ui.binding.GovSignFormBinding
import app.ui.handlers.ActionClickListener
import app.ui.handlers.ActionClickListener2
import app.ui.handlers.DispatchClickListener
import app.ui.handlers.DispatchClickListener2
import app.ui.handlers.MultiActionClickListener
import app.ui.handlers.OnClickDispatcher
import java.util.Locale

class ServiceDetailFragment2 : BaseFragment() {
    /**
     * Public because FragmentCallback writes the phone views through it.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        GovSignFormBinding.inflate(getLayoutInflater())
    }
    private var mode = 0
    /**
     * Filled by FragmentCallback once findByName succeeds; null until then.
     */
    var phone: String? = null
    var mobile: String? = null
    private lateinit var service: ZnWork

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Requires an "item" argument. A missing "mode" reads as 0, the first layout below.
        service = requireArguments().getParcelable<ZnWork>("item")!!
        mode = requireArguments().getInt("mode")
        binding.imageFirst.setOnClickListener(DispatchClickListener(this, 7))
        return binding.root
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        // Uses dateZn when it is non-empty, otherwise dateDoc. For example, idzn "12", an empty
        // dateZn and dateDoc "D" give "12 от D".
        if (service.dateZn.isNotEmpty()) binding.textSeventh.text =
            service.idzn + " от " + service.dateZn else binding.textSeventh.text =
            service.idzn + " от " + service.dateDoc

        binding.textEighth.setText(service.masterZn)
        binding.textFourth.text = service.client
        binding.signWidget.setNumber(service.gnZn, true)
        binding.textSecond.text = service.modelZn
        binding.textThird.text =
            String.format(
                Locale.getDefault(),
                "VIN: %s",
                service.vin
            )
        if (mode == 0) {
            binding.group.setVisibility(View.VISIBLE)
            binding.textEleventh.setVisibility(View.GONE)
            binding.inputField.setVisibility(View.GONE)
            binding.textFifth.setVisibility(View.VISIBLE)
            // Flag 0 is HtmlCompat's legacy mode.
            binding.textFifth.text = HtmlCompat.fromHtml(service.whyZn, 0)
        } else {
            binding.group.setVisibility(View.GONE)
            binding.textEleventh.setVisibility(View.VISIBLE)
            binding.inputField.setVisibility(View.VISIBLE)
            binding.textFifth.setVisibility(View.GONE)
        }
        binding.textTenth.setOnClickListener(ActionClickListener(this, 13))
        binding.textNinth.setOnClickListener(DispatchClickListener2(this, 10))
        binding.imageSecond.setOnClickListener(ClickHandler(this, 7))

        applyStrikeThrough(binding.textTenth)
        applyStrikeThrough(binding.textNinth)
        // On error the callback shows a toast and hides layoutRelative; on success it fills the
        // two contact fields.
        ApiRequests.findByName(
            service.masterZn,
            FragmentCallback(this, 0)
        )
        binding.textEleventh.setOnClickListener(OnClickDispatcher(this, 11))
        binding.textFirst.setOnClickListener(ActionClickListener2(this, 7))
        binding.textSixth.setOnClickListener(MultiActionClickListener(this, 12))
    }
}
