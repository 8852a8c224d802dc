/*
 * Shows parking documents as rows with a paid or due status and an action button wired to a
 * ParkingListener. Rows are inflated from item_parking_document and checked view by view before a
 * ParkingDocumentBinding is built. Binding fills the text fields, then picks one of three states
 * from the payment and extension flags. New documents are added only at the end through
 * appendDocuments, which keeps the list and the change notification in step.
 */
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
import ru.zennetix.R

class DocumentAdapter(val listener: ParkingListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * Read by position during binding; appendDocuments notifies RecyclerView of additions, while
     * direct edits to this list need their own notify call.
     */
    val documents: MutableList<ParkingDoc> = mutableListOf()
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_parking_document, parent, false)
        // Each required id is checked in a fixed order, and missingId is set to the id about to be
        // looked up, so the first absent view is the one named in the exception.
        var missingId = R.id.auto_text
        val autoText = ViewBindings.findChildViewById<TextView>(view, R.id.auto_text)
        if (autoText != null) {
            // The view_ ids must exist in the layout but are not passed into the binding.
            missingId = R.id.view_072
            if (ViewBindings.findChildViewById<TextView>(view, R.id.view_072) != null) {
                missingId = R.id.doc_end_text
                val docEndText = ViewBindings.findChildViewById<TextView>(view, R.id.doc_end_text)
                if (docEndText != null) {
                    missingId = R.id.view_143
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.view_143) != null) {
                        missingId = R.id.manager_text
                        val managerText = ViewBindings.findChildViewById<TextView>(view, R.id.manager_text)
                        if (managerText != null) {
                            missingId = R.id.view_20e
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.view_20e) != null) {
                                missingId = R.id.id_text
                                val idText = ViewBindings.findChildViewById<TextView>(view, R.id.id_text)
                                if (idText != null) {
                                    missingId = R.id.date_text
                                    val dateText = ViewBindings.findChildViewById<TextView>(view, R.id.date_text)
                                    if (dateText != null) {
                                        missingId = R.id.view_281
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.view_281) != null) {
                                            missingId = R.id.action_button
                                            val actionButton = ViewBindings.findChildViewById<TextView>(view, R.id.action_button)
                                            if (actionButton != null) {
                                                missingId = R.id.status_text
                                                val statusText = ViewBindings.findChildViewById<TextView>(view, R.id.status_text)
                                                if (statusText != null) {
                                                    missingId = R.id.place_text
                                                    val placeText = ViewBindings.findChildViewById<TextView>(view, R.id.place_text)
                                                    if (placeText != null) {
                                                        missingId = R.id.view_2cb
                                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.view_2cb) != null) {
                                                            missingId = R.id.doc_start_text
                                                            val docStartText = ViewBindings.findChildViewById<TextView>(view, R.id.doc_start_text)
                                                            if (docStartText != null) {
                                                                missingId = R.id.view_43b
                                                                if (ViewBindings.findChildViewById<TextView>(view, R.id.view_43b) != null) {
                                                                    // Reached only when every id above was found; the
                                                                    // root must then be a ConstraintLayout for the cast
                                                                    // to succeed.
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
        // Reached only when a lookup returned null; getResourceName turns the remembered id into
        // its full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val documentHolder = holder as DocumentHolder
        val doc = documents[position]
        val binding = documentHolder.binding
        
        // The seven text fields are copied straight from the document without formatting.
        binding.idText.setText(doc.idDoc)
        binding.dateText.setText(doc.date_doc)
        binding.autoText.setText(doc.auto)
        binding.managerText.setText(doc.manager)
        binding.placeText.setText(doc.place)
        binding.docStartText.setText(doc.docStart)
        binding.docEndText.setText(doc.doc_end)
        
        // A document counts as paid only when summ_pay is exactly the string "0"; other values
        // such as "0.00" or "150" take the payment branch.
        val summPayed = doc.summ_pay == "0"
        val statusText = binding.statusText
        val actionButton = binding.actionButton
        
        // Every branch sets the visibility of both views and the button's listener, because
        // holders are recycled and would otherwise keep the state of the document bound before.
        if (summPayed) {
            statusText.setText("Оплачено")
            statusText.setTextColorById(R.color.status_positive)
            // Paid documents only offer an extension when it is allowed
            if (doc.is_prolong == "0") {
                // An is_prolong of "0" hides the button and clears its listener, so a recycled row
                // cannot still fire prolong or pay for another document.
                statusText.visibility = View.VISIBLE
                actionButton.visibility = View.GONE
                actionButton.setOnClickListener(null)
            } else {
                // Any is_prolong value other than "0" shows the extension button, which passes
                // this row's document to listener.prolong.
                actionButton.setText("Продлить парковку")
                actionButton.setBackgroundResource(R.drawable.bg_button_extend)
                actionButton.visibility = View.VISIBLE
                statusText.visibility = View.VISIBLE
                actionButton.setOnClickListener { listener.prolong(doc) }
            }
        } else {
            // Unpaid rows show the amount from summPayNormalized and always offer payment,
            // whatever is_prolong holds.
            statusText.setText("К оплате " + doc.summPayNormalized)
            statusText.setTextColorById(R.color.text_highlight)
            actionButton.setText("Оплатить парковку")
            actionButton.setBackgroundResource(R.drawable.bg_button_pay)
            actionButton.visibility = View.VISIBLE
            statusText.visibility = View.VISIBLE
            actionButton.setOnClickListener { listener.pay(doc) }
        }
    }
    
    override fun getItemCount(): Int {
        return documents.size
    }
    
    /**
     * Appends to the end and notifies only the new range; e.g. with 5 documents and 3 appended,
     * the list holds 8 and an insert of 3 items at index 5 is reported.
     */
    fun appendDocuments(data: List<ParkingDoc>) {
        this.documents.addAll(data)
        // The start index is taken after addAll, so subtracting data.size gives the old size; an
        // empty data list reports a range of length zero.
        notifyItemRangeInserted(this.documents.size - data.size, data.size)
    }
}
