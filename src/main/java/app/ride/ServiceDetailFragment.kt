/*
 * Shows the details of one ZoneOutModel passed in the "item" argument and offers the screens that
 * follow from it. The "mode" argument picks the layout: 0 shows the group and the formatted note,
 * and any other value shows textEleventh and the input field instead. textFirst, textSixth and
 * textEleventh navigate onwards, passing the model as "car" where the target takes it.
 */
package app.ride

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.common.TextFormatter
import app.common.applyStrikeThrough
import app.model.ZoneOutModel
import app.navhost.BaseFragment
import app.repository.ApiRequests
import app.ui.binding.GovSignFormBinding
import java.util.Locale
import ru.zennetix.R

class ServiceDetailFragment : BaseFragment() {

    private val binding: GovSignFormBinding by lazy(LazyThreadSafetyMode.NONE) { GovSignFormBinding.inflate(layoutInflater) }

    private var title: String? = null
    private var subtitle: String? = null
    private lateinit var service: ZoneOutModel
    private var mode: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Arguments are read here so service is set before onViewCreated uses it. A missing "item"
        // throws, and a missing "mode" reads as 0.
        service = requireArguments().getParcelable("item")!!
        mode = requireArguments().getInt("mode")

        binding.imageFirst.setOnClickListener {
            findNavController().popBackStack()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With a date, the line is docNumb, then the word от, then docDate, joined by spaces; with
        // an empty date only docNumb is shown.
        binding.textSeventh.text = if (service.docDate.isNotEmpty()) {
            "${service.docNumb} от ${service.docDate}"
        } else {
            service.docNumb
        }
        binding.textEighth.text = service.suser
        binding.textFourth.text = service.agent
        binding.signWidget.showNumber(service.carNumb, true)
        binding.textSecond.text = service.model
        // Formats the VIN with the device's default locale.
        binding.textThird.text = "VIN: %s".format(Locale.getDefault(), service.vin)

        if (mode == 0) {
            binding.group.visibility = View.VISIBLE
            binding.textEleventh.visibility = View.GONE
            binding.inputField.visibility = View.GONE
            binding.textFifth.visibility = View.VISIBLE
            binding.textFifth.text = TextFormatter.format(service.note, 0)
        } else {
            binding.group.visibility = View.GONE
            binding.textEleventh.visibility = View.VISIBLE
            binding.inputField.visibility = View.VISIBLE
            binding.textFifth.visibility = View.GONE
        }

        binding.textTenth.setOnClickListener {
        }

        binding.textNinth.setOnClickListener {
        }

        binding.imageSecond.setOnClickListener{
        }

        // Both link texts are drawn with a line through them.
        binding.textTenth.applyStrikeThrough()
        binding.textNinth.applyStrikeThrough()

        ApiRequests.findByName(service.suser) {
        }

        binding.textEleventh.setOnClickListener {
            findNavController().navigate(R.id.action_blockPostFragment_to_otherCarsFragment)
        }

        binding.textFirst.setOnClickListener {
            findNavController().navigate(R.id.action_blockPostFragment_to_rejectionFragment, bundleOf("car" to service))
        }

        binding.textSixth.setOnClickListener {
            // title and subtitle go to the cancellation screen together with the model.
            findNavController().navigate(R.id.action_blockPostFragment_to_cancellationFragment, bundleOf("car" to service, "title" to title, "subtitle" to subtitle))
        }
    }
}
