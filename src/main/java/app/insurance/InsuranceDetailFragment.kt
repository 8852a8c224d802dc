/*
 * Shows one insurance policy with its fields, its sum and its attached documents. The policy
 * either comes ready as the "item" argument or, when a non-empty "doc" id is given, comes from a
 * getDocInfo request. DocumentCallback stores that reply before calling fillInsurance. So
 * fillInsurance runs only once insurance holds a value, and it rebuilds the document rows on each
 * call.
 */
package app.insurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.catalog.NoOpClickListener
import app.common.formatRubPrice
import app.extensions.getParcelableC
import app.model.InsuranceHistory
import app.navhost.BaseFragment
import app.repository.ApiRequests
import app.ui.binding.InsuranceDetailBinding
import app.insurance.AccidentMemoClickListener
import ru.zennetix.R
import ru.zennetix.data.network.ApiCallbackWrapper

class InsuranceDetailFragment : BaseFragment() {
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        InsuranceDetailBinding.inflate(layoutInflater)
    }

    /**
     * Set from the "item" argument or by DocumentCallback; one of the two must happen before
     * fillInsurance reads it.
     */
    lateinit var insurance: InsuranceHistory

    var doc: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.root.setOnClickListener(NoOpClickListener())
        // A non-empty "doc" takes precedence over "item", so a passed policy is ignored and the
        // record is fetched by id instead.
        if (!requireArguments().getString("doc").isNullOrEmpty()) {
            doc = requireArguments().getString("doc")
        } else if (requireArguments().containsKey("item")) {
            insurance = requireArguments().getParcelableC<InsuranceHistory>("item")!!
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.buttonBack.setOnClickListener { onBackPressed() }
        if (doc == null || doc!!.isEmpty()) {
            fillInsurance()
        } else {
            // The document is loaded by id first; fillInsurance() runs once it arrives
            ApiRequests.getApi().getDocInfo(ApiRequests.token!!, doc!!, "Insurance")
                .enqueue(ApiCallbackWrapper(DocumentCallback(this), true))
        }
    }

    fun fillInsurance() {
        binding.textType.text = insurance.type
        binding.textInsurance.text = insurance.insurance
        binding.textDateRange.text = insurance.dateRange
        binding.textSerial.text = insurance.serialNumber
        binding.textModel.text = insurance.model
        binding.textManager.text = insurance.manager
        // The sum is shown in rubles through formatRubPrice.
        binding.textSumma.text = formatRubPrice(insurance.summa)
        binding.documentsLayout.setOnClickListener { }
        if (insurance.pdfList.isNotEmpty()) {
            // Old rows are removed first so that a second call does not duplicate the list.
            binding.documentsList.removeAllViews()
            var index = 0
            for (pdf in insurance.pdfList) {
                val view =
                    LayoutInflater.from(requireContext()).inflate(
                        R.layout.item_document,
                        binding.documentsList,
                        false
                    )
                val title = view.findViewById<TextView>(R.id.textTitle)!!
                // The index is raised before use, so pages are numbered from 1. With one file the
                // title gets an empty page part; with three files the titles get "1 стр. ", "2
                // стр. " and "3 стр. ".
                index++
                title.text = getString(
                    R.string.document_title,
                    if (insurance.pdfList.size == 1) "" else "$index стр. "
                )
                binding.documentsList.addView(view)
                view.setOnClickListener { }
            }
        }
        binding.buttonAction.visibility = View.VISIBLE
        binding.buttonAction.setOnClickListener(AccidentMemoClickListener(this, 3))
    }
}
