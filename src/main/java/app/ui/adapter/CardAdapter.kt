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

    val items = mutableListOf<TransferCarActItem>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558554, parent, false)
        // Every child view of the card layout is required
        var missingId = 2131361846
        val statusBadge = ViewBindings.findChildViewById<TextView>(view, 2131361846)
        if (statusBadge != null) {
            missingId = 2131361847
            val date = ViewBindings.findChildViewById<TextView>(view, 2131361847)
            if (date != null) {
                missingId = 2131361898
                // This view is checked for presence only and is not passed to the binding.
                if (ViewBindings.findChildViewById<ImageView>(view, 2131361898) != null) {
                    missingId = 2131361908
                    val icon = ViewBindings.findChildViewById<ImageView>(view, 2131361908)
                    if (icon != null) {
                        missingId = 2131361953
                        val carLogo = ViewBindings.findChildViewById<ImageView>(view, 2131361953)
                        if (carLogo != null) {
                            missingId = 2131361955
                            val title = ViewBindings.findChildViewById<TextView>(view, 2131361955)
                            if (title != null) {
                                missingId = 2131361991
                                val divider = ViewBindings.findChildViewById<View>(view, 2131361991)
                                if (divider != null) {
                                    missingId = 2131362114
                                    // Both containers here are also checked for presence only and
                                    // left out of the binding.
                                    if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362114) != null) {
                                        missingId = 2131362216
                                        if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362216) != null) {
                                            missingId = 2131362217
                                            val plateLeft = ViewBindings.findChildViewById<TextView>(view, 2131362217)
                                            if (plateLeft != null) {
                                                missingId = 2131362218
                                                val plateRight = ViewBindings.findChildViewById<TextView>(view, 2131362218)
                                                if (plateRight != null) {
                                                    missingId = 2131362300
                                                    val manager = ViewBindings.findChildViewById<TextView>(view, 2131362300)
                                                    if (manager != null) {
                                                        missingId = 2131362990
                                                        val brand = ViewBindings.findChildViewById<TextView>(view, 2131362990)
                                                        if (brand != null) {
                                                            // The card root must be a MaterialCardView, or this
                                                            // cast throws ClassCastException.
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
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as CardViewHolder
        val it = items[position]
        with(h.binding) {
            // The text is trimmed after joining, so an empty marka or model leaves no stray space.
            // For example, "" and "Polo" give "Polo".
            title.text = "${it.marka} ${it.model}".trim()
            brand.text = it.vin
            // gosNum is split into two parts, shown in plateLeft and plateRight.
            val (plateLeft, plateRight) = it.gosNum.splitPlateNumber()
            this.plateLeft.text = plateLeft
            this.plateRight.text = plateRight

            // Inside apply, text and setBackgroundResource act on statusBadge. date, carLogo and
            // icon still refer to the binding's own views.
            this.statusBadge.apply {
                text = it.actId
                date.text = it.actDate
                carLogo.loadImageWithPlaceholder(ApiRequests.getCarLogoUrl(it.marka))
                icon.loadImageDefault(it.icon)

                // Status 0 gives the orange border, 1 the car border and 2 the red border. Any
                // other status leaves the badge background unchanged.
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
