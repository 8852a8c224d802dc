/*
 * Renders TransferCarTransit entries as item_transit cards showing the vehicle logo, title, VIN,
 * split plate number, zone and optional parking and sklad blocks. onCreateViewHolder verifies the
 * layout's children and packs the used ones into a TransitItemBinding. onBindViewHolder fills them
 * from items. A tap passes the entry at the holder's current position to
 * TransitListFragment.openTransitDetail.
 */
package app.ui.adapter

import app.logging.Logger2
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.model.TransferCarTransit
import app.repository.ApiRequests
import app.common.loadImageWithPlaceholder
import app.common.splitPlateNumber
import app.ui.binding.TransitItemBinding
import app.ui.request.TransitListFragment
import com.google.android.material.card.MaterialCardView
import ui.listeners.TransitViewHolder
import ru.zennetix.R

class TransitAdapter(val listener: TransitListFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled by the caller; edits need a matching notify call, since nothing in this class makes
     * one.
     */
    val items = mutableListOf<TransferCarTransit>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_transit, parent, false)

        // Finds a child view the layout requires, failing with its resource name if absent
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Results discarded here only assert presence; a missing view throws at holder creation,
        // and the exception names the resource.
        requireChild<ImageView>(R.id.view_06a)
        val vehicleImage = requireChild<ImageView>(R.id.vehicle_image)
        val titleText = requireChild<TextView>(R.id.title_text_2)
        val divider = requireChild<View>(R.id.divider)
        requireChild<LinearLayoutCompat>(R.id.view_142)
        requireChild<LinearLayoutCompat>(R.id.sign_widget)
        val plateText = requireChild<TextView>(R.id.plate_text)
        val regionText = requireChild<TextView>(R.id.region_text)
        // The view with id manager is the one bound as the zone field, and zona is written into it
        // during binding.
        val zoneText = requireChild<TextView>(R.id.manager)
        val parkingNumLayout = requireChild<LinearLayoutCompat>(R.id.parking_num_layout)
        val parkingNumText = requireChild<TextView>(R.id.parking_num_text)
        requireChild<ImageView>(R.id.view_2ce)
        val skladLayout = requireChild<LinearLayoutCompat>(R.id.sklad_layout)
        val skladText = requireChild<TextView>(R.id.sklad_text)
        val vinText = requireChild<TextView>(R.id.vin_text)

        // The constructor arguments are positional and must follow the field order of
        // TransitItemBinding. The cast requires a MaterialCardView root.
        val binding = TransitItemBinding(
            view as MaterialCardView, vehicleImage, titleText, divider,
            plateText, regionText, zoneText, parkingNumLayout, parkingNumText, skladLayout,
            skladText, vinText
        )
        return TransitViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vHolder = holder as TransitViewHolder
        val item = items[position]
        val binding = vHolder.binding

        binding.vehicleImage.loadImageWithPlaceholder(ApiRequests.getCarLogoUrl(item.marka))

        // An empty value hides its block. Text is written only before a block is made visible, so
        // a recycled holder never shows a stale value.
        if (item.parkingNum.length > 0) {
            binding.parkingNumText.setText(item.parkingNum)
            binding.parkingNumLayout.visibility = View.VISIBLE
        } else {
            binding.parkingNumLayout.visibility = View.GONE
        }
        if (item.skladNum.length > 0) {
            binding.skladText.setText(item.skladNum)
            binding.skladLayout.visibility = View.VISIBLE
        } else {
            binding.skladLayout.visibility = View.GONE
        }
        // trim removes the joining space when either part is empty.
        binding.titleText.setText("${item.marka} ${item.model}".trim())
        binding.vinText.setText(item.vin)
        // A plate that splitPlateNumber throws on is logged and skipped. The plate field then
        // shows the unsplit number and the region field is cleared.
        try {
            with(item.gosNum.splitPlateNumber()) {
                binding.plateText.setText(first)
                binding.regionText.setText(second)
            }
        } catch (ex: Exception) {
            Logger2.e(ex)
            binding.plateText.setText(item.gosNum)
            binding.regionText.setText("")
        }
        binding.zoneText.setText(item.zona)

        // The position is resolved when the tap happens, and a holder already detached from its
        // item, reporting NO_POSITION, ignores the tap.
        vHolder.itemView.setOnClickListener {
            val currentPosition = vHolder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                listener.openTransitDetail(items[currentPosition])
            }
        }
    }
}
