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

/**
 * Adapter for the order list. Each row shows one TransferCarOrder from items, and a tap is passed
 * to the listener fragment.
 */
class ItemAdapter(val listener: TransitListFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers change this list directly. The adapter never notifies itself, so every change needs
     * a notify call from the caller.
     */
    val items = mutableListOf<TransferCarOrder>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(2131558555, parent, false)

        // Finds a child view the layout requires, failing with its resource name if absent
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Every child is looked up once per holder. A layout missing any of them fails here at
        // creation, not later at bind.
        val managerFromIcon = requireChild<ImageView>(2131361909)
        // The result is not kept. The lookup only makes creation fail if the layout lacks this
        // view.
        requireChild<ImageView>(2131361910)
        val managerToIcon = requireChild<ImageView>(2131361911)
        val vehicleImage = requireChild<ImageView>(2131361953)
        val titleText = requireChild<TextView>(2131361955)
        val divider = requireChild<View>(2131361991)
        val separator = requireChild<View>(2131362080)
        requireChild<LinearLayoutCompat>(2131362114)
        requireChild<LinearLayoutCompat>(2131362216)
        val plateText = requireChild<TextView>(2131362217)
        val regionText = requireChild<TextView>(2131362218)
        val zoneInText = requireChild<TextView>(2131362301)
        val zoneOutText = requireChild<TextView>(2131362305)
        requireChild<LinearLayoutCompat>(2131362316)
        val managerFromText = requireChild<TextView>(2131362320)
        val managerToText = requireChild<TextView>(2131362321)
        val managerFromDateText = requireChild<TextView>(2131362322)
        val managerToDateText = requireChild<TextView>(2131362323)
        requireChild<LinearLayoutCompat>(2131362324)
        val managerFromPostText = requireChild<TextView>(2131362326)
        val managerToPostText = requireChild<TextView>(2131362327)
        requireChild<TextView>(2131362401)
        val parkingNumLayout = requireChild<LinearLayoutCompat>(2131362466)
        val parkingNumText = requireChild<TextView>(2131362476)
        requireChild<ImageView>(2131362508)
        requireChild<ImageView>(2131362512)
        requireChild<LinearLayoutCompat>(2131362541)
        val skladLayout = requireChild<LinearLayoutCompat>(2131362631)
        val skladText = requireChild<TextView>(2131362632)
        requireChild<ImageView>(2131362884)
        requireChild<ImageView>(2131362885)
        val statusIcon = requireChild<ImageView>(2131362886)
        requireChild<TextView>(2131362887)
        val requiredTimeText = requireChild<TextView>(2131362888)
        val statusText = requireChild<TextView>(2131362889)
        val requiredDateText = requireChild<TextView>(2131362942)
        val vinText = requireChild<TextView>(2131362990)
        val requiredReasonText = requireChild<TextView>(2131363002)

        // The layout root must be a MaterialCardView, or this cast throws ClassCastException.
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
        // Only TaskViewHolder is created above, so this cast holds while there is a single view
        // type.
        val vHolder = holder as TaskViewHolder
        val item = items[position]
        val binding = vHolder.binding
        binding.vehicleImage.loadImageWithPlaceholder(ApiRequests.getCarLogoUrl(item.marka))
        // trim drops the space left by an empty part. For example, marka "" and model "X5" give
        // "X5".
        binding.titleText.setText("${item.marka} ${item.model}".trim())
        binding.vinText.setText(item.vin)
        // The first part of the pair goes to the plate field and the second to the region field.
        // Unlike in TransitAdapter, a throw here propagates out of the bind.
        with(item.gosNum.splitPlateNumber()) {
            binding.plateText.setText(first)
            binding.regionText.setText(second)
        }
        // An empty parking number hides the whole row, and GONE also frees its space. Both
        // branches set visibility because a recycled holder keeps the previous item's state.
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
        // Only statuses 0, 1 and 2 are mapped. Any other value leaves the text, colour and icon
        // from the item this holder showed before.
        when (item.managerToStatus) {
            0 -> {
                binding.statusText.setText("Свободная")
                binding.statusText.setTextColor(ContextCompat.getColor(binding.root.context, 2131099673))
                binding.statusIcon.setImageResource(2131231157)
            }
            1 -> {
                binding.statusText.setText("Выполняется")
                binding.statusText.setTextColor(ContextCompat.getColor(binding.root.context, 2131100536))
                binding.statusIcon.setImageResource(2131231160)
            }
            2 -> {
                binding.statusText.setText("Выполнена")
                binding.statusText.setTextColor(ContextCompat.getColor(binding.root.context, 2131099787))
                binding.statusIcon.setImageResource(2131231158)
            }
        }
        binding.managerFromIcon.loadImageDefault(item.managerFromIcon)
        binding.managerToText.setText(item.managerTo)
        binding.managerToPostText.setText(item.managerToPost)
        binding.managerToDateText.setText(item.managerToStatusDate)
        binding.managerToIcon.loadImageDefault(item.managerToIcon)
        binding.requiredReasonText.setText(item.requiredReason)
        binding.requiredTimeText.setText(item.requiredTime)
        binding.requiredDateText.setText(item.requiredDate)


        // Set on every bind, replacing the listener left by the holder's previous item.
        vHolder.itemView.setOnClickListener {
            val currentPosition = vHolder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                listener.openOrderDetail(items[currentPosition])
            }
        }
    }
}
