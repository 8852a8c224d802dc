/*
 * Binds ZoneOutModel entries into GovSignDetailBinding rows and sends a tapped entry to
 * OpenZoneOut.openAcceptedMessage.
 */
package app.ui.adapter

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.model.ZoneOutModel
import app.ride.OpenZoneOut
import app.ui.binding.GovSignDetailBinding
import ui.listeners.NoteViewHolder

class MessageAdapter(val listener: OpenZoneOut) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<ZoneOutModel>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = GovSignDetailBinding.inflate(inflater, parent)
        return NoteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vHolder = holder as NoteViewHolder
        val item = items[position]
        val binding = vHolder.binding
        binding.subtitleText.setText("от " + item.docDate)
        binding.signWidget.setSign(item.carNumb, true)
        // A non-empty note is parsed as HTML in legacy mode. An empty note is set to ""
        // explicitly, so a recycled row does not keep its previous note.
        if (item.note.length > 0) {
            binding.labelText.setText(HtmlCompat.fromHtml(item.note, HtmlCompat.FROM_HTML_MODE_LEGACY))
        } else {
            binding.labelText.setText("")
        }
        binding.dateText.setText("№ " + item.docNumb)
        binding.valueText.setText(item.suser)
        binding.titleText.setText(item.model)
        // The status field is hidden on every bind, so these rows never show it.
        binding.statusText.visibility = View.GONE

        // The tap reads items at the position this bind received, not at the holder's current
        // position.
        vHolder.itemView.setOnClickListener {
            listener.openAcceptedMessage(items[position])
        }
    }
}
