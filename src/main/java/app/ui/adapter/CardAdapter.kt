/*
 * Shows transfer acts (TransferCarActItem) as cards and reports a tapped card's position to the
 * fragment's carClick. onCreateViewHolder inflates item_card and checks its child views one at a
 * time, so a missing view is reported by id. onBindViewHolder fills the binding's views from the
 * item at that position, and the click listener reads the holder's live adapter position. The
 * adapter issues no change notifications itself, so code that edits the public items list must
 * also notify it.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ru.zennetix.R
import app.common.loadImageDefault
import app.common.loadImageWithPlaceholder
import app.common.splitPlateNumber
import app.model.TransferCarActItem
import app.repository.ApiRequests
import app.ui.binding.ListCardViewBinding
import app.ui.request.TransitListFragment
import com.google.android.material.card.MaterialCardView
import ui.listeners.CardViewHolder

@SuppressLint("NotifyDataSetChanged")
class CardAdapter(
    private val onItemClick: TransitListFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and filled by callers; getItemCount and onBindViewHolder read it directly, so any
     * edit must be followed by a notify call on this adapter.
     */
    val items = mutableListOf<TransferCarActItem>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card, parent, false)
        // Every child view of the card layout is required
        var missingId = R.id.status_badge
        // missingId is set to each id just before it is looked up, so the exception at the end
        // names the first view found absent; for example, if date is missing it holds R.id.date.
        val statusBadge = ViewBindings.findChildViewById<TextView>(view, R.id.status_badge)
        if (statusBadge != null) {
            missingId = R.id.date
            val date = ViewBindings.findChildViewById<TextView>(view, R.id.date)
            if (date != null) {
                missingId = R.id.view_06a
                // view_06a, view_142 and sign_widget are only checked for presence; the binding
                // does not keep them.
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.view_06a) != null) {
                    missingId = R.id.icon
                    val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
                    if (icon != null) {
                        missingId = R.id.vehicle_image
                        val carLogo = ViewBindings.findChildViewById<ImageView>(view, R.id.vehicle_image)
                        if (carLogo != null) {
                            missingId = R.id.title_text_2
                            val title = ViewBindings.findChildViewById<TextView>(view, R.id.title_text_2)
                            if (title != null) {
                                missingId = R.id.divider
                                val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
                                if (divider != null) {
                                    missingId = R.id.view_142
                                    if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.view_142) != null) {
                                        missingId = R.id.sign_widget
                                        if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.sign_widget) != null) {
                                            missingId = R.id.plate_text
                                            val plateLeft = ViewBindings.findChildViewById<TextView>(view, R.id.plate_text)
                                            if (plateLeft != null) {
                                                missingId = R.id.region_text
                                                val plateRight = ViewBindings.findChildViewById<TextView>(view, R.id.region_text)
                                                if (plateRight != null) {
                                                    missingId = R.id.manager
                                                    val manager = ViewBindings.findChildViewById<TextView>(view, R.id.manager)
                                                    if (manager != null) {
                                                        missingId = R.id.vin_text
                                                        val brand = ViewBindings.findChildViewById<TextView>(view, R.id.vin_text)
                                                        if (brand != null) {
                                                            // The inflated root itself must be a
                                                            // MaterialCardView, or this cast throws
                                                            // ClassCastException.
                                                            val card = view as MaterialCardView
                                                            val binding = ListCardViewBinding(
                                                                card, statusBadge, date, icon, carLogo,
                                                                title, divider, plateLeft, plateRight, manager, brand
                                                            )
                                                            return CardViewHolder(binding)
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
        // Reached only when one of the lookups above returned null; getResourceName turns the
        // stored id into its full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns CardViewHolder, so this cast matches every holder
        // this adapter creates.
        val h = holder as CardViewHolder
        val it = items[position]
        with(h.binding) {
            // trim drops the joining space when one part is empty; for example, marka "Lada" with
            // model "" gives "Lada", not "Lada ".
            title.text = "${it.marka} ${it.model}".trim()
            brand.text = it.vin
            val (plateLeft, plateRight) = it.gosNum.splitPlateNumber()
            // The this. prefix is needed because the local plateLeft and plateRight values shadow
            // the binding properties of the same names.
            this.plateLeft.text = plateLeft
            this.plateRight.text = plateRight

            // Inside apply, text and setBackgroundResource act on statusBadge, while date, carLogo
            // and icon still resolve to the binding's views.
            this.statusBadge.apply {
                text = it.actId
                date.text = it.actDate
                carLogo.loadImageWithPlaceholder(ApiRequests.getCarLogoUrl(it.marka))
                icon.loadImageDefault(it.icon)

                // Only statuses 0, 1 and 2 change the badge background.
                when (it.actStatus) {
                    0 -> setBackgroundResource(R.drawable.card_status_orange_border)
                    1 -> setBackgroundResource(R.drawable.car_border)
                    2 -> setBackgroundResource(R.drawable.card_status_red_border)
                }

            }
            manager.text = it.manager
        }

        // Passes the holder's current position; a row whose list was cleared since does nothing.
        holder.itemView.setOnClickListener {
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) onItemClick.carClick(currentPosition)
        }
    }

}
