package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.setTextColorById
import app.model.ParkingDoc
import app.parking.ParkingListener
import app.ui.binding.ParkingDocumentBinding
import android.view.LayoutInflater
import androidx.viewbinding.ViewBindings
import app.ui.binding.ParkingDocumentBinding.Holder as DocumentHolder

class DocumentAdapter(val listener: ParkingListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * Only appendDocuments notifies; other changes to this list need their own notify call.
     */
    val documents: MutableList<ParkingDoc> = mutableListOf()
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558542, parent, false)
        // missingId tracks the view being checked, so the exception names the first one missing
        // from the layout.
        var missingId = 2131361902
        val autoText = ViewBindings.findChildViewById<TextView>(view, 2131361902)
        if (autoText != null) {
            missingId = 2131361906
            // Several views are checked but not kept in the binding; the layout still must contain
            // them or creation throws.
            if (ViewBindings.findChildViewById<TextView>(view, 2131361906) != null) {
                missingId = 2131362113
                val docEndText = ViewBindings.findChildViewById<TextView>(view, 2131362113)
                if (docEndText != null) {
                    missingId = 2131362115
                    if (ViewBindings.findChildViewById<TextView>(view, 2131362115) != null) {
                        missingId = 2131362314
                        val managerText = ViewBindings.findChildViewById<TextView>(view, 2131362314)
                        if (managerText != null) {
                            missingId = 2131362318
                            if (ViewBindings.findChildViewById<TextView>(view, 2131362318) != null) {
                                missingId = 2131362431
                                val idText = ViewBindings.findChildViewById<TextView>(view, 2131362431)
                                if (idText != null) {
                                    missingId = 2131362432
                                    val dateText = ViewBindings.findChildViewById<TextView>(view, 2131362432)
                                    if (dateText != null) {
                                        missingId = 2131362433
                                        if (ViewBindings.findChildViewById<TextView>(view, 2131362433) != null) {
                                            missingId = 2131362459
                                            val actionButton = ViewBindings.findChildViewById<TextView>(view, 2131362459)
                                            if (actionButton != null) {
                                                missingId = 2131362460
                                                val statusText = ViewBindings.findChildViewById<TextView>(view, 2131362460)
                                                if (statusText != null) {
                                                    missingId = 2131362506
                                                    val placeText = ViewBindings.findChildViewById<TextView>(view, 2131362506)
                                                    if (placeText != null) {
                                                        missingId = 2131362507
                                                        if (ViewBindings.findChildViewById<TextView>(view, 2131362507) != null) {
                                                            missingId = 2131362874
                                                            val docStartText = ViewBindings.findChildViewById<TextView>(view, 2131362874)
                                                            if (docStartText != null) {
                                                                missingId = 2131362875
                                                                if (ViewBindings.findChildViewById<TextView>(view, 2131362875) != null) {
                                                                    // The inflated root must be a ConstraintLayout,
                                                                    // otherwise this cast throws ClassCastException.
                                                                    val layout = view as ConstraintLayout
                                                                    val binding = ParkingDocumentBinding(
                                                                        layout, autoText, docEndText, managerText,
                                                                        idText, dateText, actionButton, statusText,
                                                                        placeText, docStartText
                                                                    )
                                                                    return DocumentHolder(binding)
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val documentHolder = holder as DocumentHolder
        val doc = documents[position]
        val binding = documentHolder.binding
        
        binding.idText.setText(doc.idDoc)
        binding.dateText.setText(doc.date_doc)
        binding.autoText.setText(doc.auto)
        binding.managerText.setText(doc.manager)
        binding.placeText.setText(doc.place)
        binding.docStartText.setText(doc.docStart)
        binding.docEndText.setText(doc.doc_end)
        
        // Paid means the string equals "0" exactly; values such as "0.00" or " 0" fall into the
        // unpaid branch.
        val summPayed = doc.summ_pay == "0"
        val statusText = binding.statusText
        val actionButton = binding.actionButton
        
        // Every branch sets text, visibility and listener on both views, because holders are
        // reused across documents.
        if (summPayed) {
            statusText.setText("Оплачено")
            statusText.setTextColorById(2131099673)
            // Paid documents only offer an extension when it is allowed
            if (doc.is_prolong == "0") {
                // The hidden button also loses its listener, so a recycled row cannot fire an
                // earlier document's action.
                statusText.visibility = View.VISIBLE
                actionButton.visibility = View.GONE
                actionButton.setOnClickListener(null)
            } else {
                actionButton.setText("Продлить парковку")
                actionButton.setBackgroundResource(2131230902)
                actionButton.visibility = View.VISIBLE
                statusText.visibility = View.VISIBLE
                actionButton.setOnClickListener { listener.prolong(doc) }
            }
        } else {
            // The raw sum decides the branch, while the normalized sum is only used for display.
            statusText.setText("К оплате " + doc.summPayNormalized)
            statusText.setTextColorById(2131099786)
            actionButton.setText("Оплатить парковку")
            actionButton.setBackgroundResource(2131230905)
            actionButton.visibility = View.VISIBLE
            statusText.visibility = View.VISIBLE
            actionButton.setOnClickListener { listener.pay(doc) }
        }
    }
    
    override fun getItemCount(): Int {
        return documents.size
    }
    
    /**
     * New items go at the end and only that range is announced, e.g. 10 existing plus 5 new gives
     * start 10, count 5; an empty list announces a count of 0.
     */
    fun appendDocuments(data: List<ParkingDoc>) {
        this.documents.addAll(data)
        notifyItemRangeInserted(this.documents.size - data.size, data.size)
    }
}
