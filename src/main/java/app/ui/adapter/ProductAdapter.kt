/*
 * Shows RideCarModel rows with a brand logo, make and model, VIN, skladNum and a zone whose text
 * colour follows two flags. onCreateViewHolder checks each child view of item_product and saves
 * the status view's original colours in its tag. onBindViewHolder reads that tag back when neither
 * flag is set. setData appends rows and notifies only the inserted range, clear empties the list
 * and redraws everything, and updateItem replaces the row with a matching VIN in place.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ru.zennetix.R
import app.common.loadImageWithPlaceholder
import app.common.setTextColorById
import app.model.RideCarModel
import app.repository.ApiRequests
import app.ui.binding.PartsListRvBinding
import ui.listeners.ProductViewHolder

class ProductAdapter(
    private val onItemClick: ((RideCarModel) -> Unit)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<RideCarModel>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false)
        // Every child view of the row layout is required
        var missingId = R.id.view_069
        // view_069 is only checked for presence; the binding does not keep it.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.view_069) != null) {
            // The row layout's root must be a ConstraintLayout, or this cast throws.
            val layout = view as ConstraintLayout
            missingId = R.id.image
            val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
            if (image != null) {
                missingId = R.id.model
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.model)
                if (title != null) {
                    missingId = R.id.id_text
                    val detail = ViewBindings.findChildViewById<TextView>(view, R.id.id_text)
                    if (detail != null) {
                        missingId = R.id.status
                        val status = ViewBindings.findChildViewById<TextView>(view, R.id.status)
                        if (status != null) {
                            // The layout's colours are saved before any bind recolours the view;
                            // the else branch below casts this tag back to ColorStateList, so
                            // nothing else may overwrite it.
                            status.tag = status.textColors
                            missingId = R.id.sklad_number
                            val skladNumber = ViewBindings.findChildViewById<TextView>(view, R.id.sklad_number)
                            if (skladNumber != null) {
                                val binding = PartsListRvBinding(layout, image, title, detail, status, skladNumber)
                                return ProductViewHolder(binding)
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ProductViewHolder
        val it = items[position]
        with(h.binding) {
            // Only marka is trimmed, and the same trimmed value builds the logo URL on the next
            // line.
            val marka: String = "${it.marka.trim()} ${it.model}"
            title.text = marka
            image.loadImageWithPlaceholder(ApiRequests.getCarLogoUrl(it.marka.trim()))
            detail.text = it.vin
            // skladNumber always gets this fixed prefix, even when skladNum is empty.
            skladNumber.text = "Скл.№ ${it.skladNum}"
            status.text = it.zona

            // confirmTravel takes precedence over locationControl. "1" is green and any other
            // non-empty value is gray. When both are null or empty, the layout's default text
            // color is restored.
            when {
                !it.confirmTravel.isNullOrEmpty() -> {
                    if (it.confirmTravel != "1") {
                        status.setTextColorById(R.color.Gray500)
                    } else {
                        status.setTextColorById(R.color.Green)
                    }
                }
                !it.locationControl.isNullOrEmpty() -> {
                    if (it.locationControl != "1") {
                        status.setTextColorById(R.color.Gray500)
                    } else {
                        status.setTextColorById(R.color.Green)
                    }
                }
                else -> status.setTextColor(status.tag as ColorStateList)
            }
        }

        holder.itemView.setOnClickListener { onItemClick.invoke(items[position]) }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<RideCarModel>) {
        // Appends to the existing rows rather than replacing them; for example, 3 rows plus 2 new
        // ones gives a size of 5, and the inserted range starts at 5 - 2 = 3 with a count of 2.
        items.addAll(data)
        notifyItemRangeInserted(items.size - data.size, data.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItem(item: RideCarModel) {
        if (items.isNotEmpty()) {
            // Only the first row with the same VIN is replaced; with no rows or no match, nothing
            // changes and nothing is notified.
            if (items.firstOrNull { it.vin == item.vin } != null) {
                val itemIndex = items.indexOf(items.first { it.vin == item.vin })
                if (itemIndex >= 0) {
                    // Removing and then inserting at the same index keeps the row where it was, so
                    // only that one position needs notifyItemChanged.
                    items.removeAt(itemIndex)
                    items.add(itemIndex, item)
                    notifyItemChanged(itemIndex)
                }
            }
        }
    }
}
