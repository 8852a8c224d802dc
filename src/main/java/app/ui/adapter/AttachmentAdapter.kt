package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DocumentBinding
import model.ElecDocAttachment
import ru.zennetix.R
import ui.listeners.AttachmentOpenListener
import ui.listeners.DocumentViewHolder

/**
 * The attached files of an e-document's card (kind 0, the only one the code uses), in the documents' row layout:
 * the file's name, who attached it and when; a tap opens the file (AttachmentOpenListener).
 */
class AttachmentAdapter(val kind: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val documents = mutableListOf<ElecDocAttachment>()

    override fun getItemCount(): Int = documents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_document, parent, false)
        fun text(id: Int) = view.findViewById<TextView>(id)
        return DocumentViewHolder(DocumentBinding(view as ConstraintLayout, text(R.id.amount), text(R.id.description), text(R.id.comment), text(R.id.title)))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DocumentViewHolder
        val file = documents[position]
        with(viewHolder.binding) {
            title.text = file.sfile.substringAfterLast('/')
            description.text = file.suser
            comment.text = file.ddate
            amount.visibility = View.GONE
        }
        viewHolder.itemView.setOnClickListener(AttachmentOpenListener(viewHolder, file))
    }
}
