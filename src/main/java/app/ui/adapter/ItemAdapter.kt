/*
 * Renders TransferCarOrder entries as cards built from item_transfer_order. Each card shows the
 * vehicle logo, title, VIN, split plate number, optional parking and sklad blocks, zones, the
 * sending and receiving managers, and a status chosen by managerToStatus. onCreateViewHolder
 * checks every child the layout must contain and packs the ones it reads into a TaskItemBinding
 * held by TaskViewHolder. onBindViewHolder then fills those views from the order at the given
 * position. A tap resolves the holder's current adapter position and passes that order to
 * TransitListFragment.openOrderDetail.
 */
package app.ui.adapter

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.model.TransferCarOrder
import app.repository.ApiRequests
import app.common.loadImageDefault
import app.common.loadImageWithPlaceholder
import app.common.splitPlateNumber
import app.ui.binding.TaskItemBinding
import app.ui.request.TransitListFragment
import com.google.android.material.card.MaterialCardView
import ui.listeners.TaskViewHolder
import ru.zennetix.R

/**
 * The listener is the fragment itself, so this adapter calls the fragment's openOrderDetail
 * directly.
 */
class ItemAdapter(val listener: TransitListFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled by the caller; nothing here notifies RecyclerView of changes, so any edit needs a
     * matching notify call from whoever makes it.
     */
    val items = mutableListOf<TransferCarOrder>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false, so the parent's layout params apply while RecyclerView stays in
        // charge of adding the view.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_transfer_order, parent, false)

        // Finds a child view the layout requires, failing with its resource name if absent
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val managerFromIcon = requireChild<ImageView>(R.id.manager_from_icon)
        // A lookup whose result is discarded only asserts that the layout contains that view. A
        // missing view throws NullPointerException naming the resource, and it does so here at
        // holder creation rather than later during binding.
        requireChild<ImageView>(R.id.view_076)
        val managerToIcon = requireChild<ImageView>(R.id.manager_to_icon)
        val vehicleImage = requireChild<ImageView>(R.id.vehicle_image)
        val titleText = requireChild<TextView>(R.id.title_text_2)
        val divider = requireChild<View>(R.id.divider)
        val separator = requireChild<View>(R.id.separator)
        requireChild<LinearLayoutCompat>(R.id.view_142)
        requireChild<LinearLayoutCompat>(R.id.sign_widget)
        val plateText = requireChild<TextView>(R.id.plate_text)
        val regionText = requireChild<TextView>(R.id.region_text)
        val zoneInText = requireChild<TextView>(R.id.zone_in_text)
        val zoneOutText = requireChild<TextView>(R.id.zone_out_text)
        requireChild<LinearLayoutCompat>(R.id.view_20c)
        val managerFromText = requireChild<TextView>(R.id.manager_from_text)
        val managerToText = requireChild<TextView>(R.id.manager_to_text)
        val managerFromDateText = requireChild<TextView>(R.id.manager_from_date_text)
        val managerToDateText = requireChild<TextView>(R.id.manager_to_date_text)
        requireChild<LinearLayoutCompat>(R.id.view_214)
        val managerFromPostText = requireChild<TextView>(R.id.manager_from_post_text)
        val managerToPostText = requireChild<TextView>(R.id.manager_to_post_text)
        requireChild<TextView>(R.id.view_261)
        val parkingNumLayout = requireChild<LinearLayoutCompat>(R.id.parking_num_layout)
        val parkingNumText = requireChild<TextView>(R.id.parking_num_text)
        requireChild<ImageView>(R.id.view_2cc)
        requireChild<ImageView>(R.id.view_2d0)
        requireChild<LinearLayoutCompat>(R.id.view_2ed)
        val skladLayout = requireChild<LinearLayoutCompat>(R.id.sklad_layout)
        val skladText = requireChild<TextView>(R.id.sklad_text)
        requireChild<ImageView>(R.id.view_444)
        requireChild<ImageView>(R.id.view_445)
        val statusIcon = requireChild<ImageView>(R.id.status_icon)
        requireChild<TextView>(R.id.view_447)
        val requiredTimeText = requireChild<TextView>(R.id.required_time_text)
        val statusText = requireChild<TextView>(R.id.status_text_2)
        val requiredDateText = requireChild<TextView>(R.id.required_date_text)
        val vinText = requireChild<TextView>(R.id.vin_text)
        val requiredReasonText = requireChild<TextView>(R.id.required_reason_text)

        // The arguments are positional, so their order must match the constructor of
        // TaskItemBinding. Swapping two TextViews still compiles but puts text in the wrong field.
        // The cast requires the layout root to be a MaterialCardView.
        val binding = TaskItemBinding(
            view as MaterialCardView, managerFromIcon, managerToIcon, vehicleImage,
            titleText, divider, separator, plateText, regionText,
            zoneInText, zoneOutText, managerFromText, managerToText, managerFromDateText,
            managerToDateText, managerFromPostText, managerToPostText, parkingNumLayout, parkingNumText,
            skladLayout, skladText, statusIcon, requiredTimeText, statusText,
            requiredDateText, vinText, requiredReasonText
        )
        return TaskViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vHolder = holder as TaskViewHolder
        val item = items[position]
        val binding = vHolder.binding
        // The logo is loaded from the URL that ApiRequests.getCarLogoUrl builds from marka.
        binding.vehicleImage.loadImageWithPlaceholder(ApiRequests.getCarLogoUrl(item.marka))
        // trim drops the joining space when one part is empty: marka "" with model "B" gives " B",
        // which is shown as "B".
        binding.titleText.setText("${item.marka} ${item.model}".trim())
        binding.vinText.setText(item.vin)
        // The pair's first part goes to the plate field and its second part to the region field.
        // No handler surrounds this call here, so an exception from splitPlateNumber propagates
        // out of the bind.
        with(item.gosNum.splitPlateNumber()) {
            binding.plateText.setText(first)
            binding.regionText.setText(second)
        }
        // An empty parkingNum hides the whole block. Stale text left in the hidden view does no
        // harm, because only a non-empty value makes the block visible, and that value is written
        // first.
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
        binding.zoneOutText.setText(item.zoneOut)
        binding.zoneInText.setText(item.zoneIn)
        binding.managerFromText.setText(item.managerFrom)
        binding.managerFromPostText.setText(item.managerFromPost)
        binding.managerFromDateText.setText(item.managerFromStatusDate)
        // Codes 0, 1 and 2 each set the label, its color and the icon together, using
        // status_positive, status_running and status_done with the matching ic_status drawables.
        when (item.managerToStatus) {
            0 -> {
                binding.statusText.setText("Свободная")
                binding.statusText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.status_positive))
                binding.statusIcon.setImageResource(R.drawable.ic_status_free)
            }
            1 -> {
                binding.statusText.setText("Выполняется")
                binding.statusText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.status_running))
                binding.statusIcon.setImageResource(R.drawable.ic_status_running)
            }
            2 -> {
                binding.statusText.setText("Выполнена")
                binding.statusText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.status_done))
                binding.statusIcon.setImageResource(R.drawable.ic_status_done)
            }
        }
        // The manager avatars load through loadImageDefault from the icon values stored on the
        // order.
        binding.managerFromIcon.loadImageDefault(item.managerFromIcon)
        binding.managerToText.setText(item.managerTo)
        binding.managerToPostText.setText(item.managerToPost)
        binding.managerToDateText.setText(item.managerToStatusDate)
        binding.managerToIcon.loadImageDefault(item.managerToIcon)
        binding.requiredReasonText.setText(item.requiredReason)
        binding.requiredTimeText.setText(item.requiredTime)
        binding.requiredDateText.setText(item.requiredDate)


        // adapterPosition is read at tap time, so the listener gets the order that occupies that
        // slot now, even if items have shifted since binding. NO_POSITION means the holder is not
        // tied to an item, for example after a removal before the next layout, and in that case
        // the tap is ignored.
        vHolder.itemView.setOnClickListener {
            val currentPosition = vHolder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                listener.openOrderDetail(items[currentPosition])
            }
        }
    }
}
