/*
 * Shows cars grouped by their typeTech value, with a header row above each group. groupByType
 * rebuilds items as each type's header followed by that type's cars, then redraws the whole list.
 * getItemViewType returns 0 for header rows and 1 for car rows. onCreateViewHolder builds a text
 * holder or a car holder from that value, and onBindViewHolder casts the holder using the same
 * test, so the two methods must stay in agreement.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.common.loadImageWithPlaceholder
import app.model.Car
import app.repository.ApiRequests
import app.ui.binding.CarBinding
import app.ui.binding.InflatedTextBinding
import ru.zennetix.R
import ru.zennetix.ui.widget.GovSignWidget
import ui.listeners.CarViewHolder
import ui.listeners.InflatedTextViewHolder

class CarArchiveAdapter(val listener: (Car) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order, header rows included. groupByType replaces the contents, and both
     * getItemViewType and onBindViewHolder read from it by position.
     */
    val items = mutableListOf<Car>()

    /**
     * Example: input [A(type X), B(type Y), C(type X)] gives [header X, A, C, header Y, B]. Types
     * appear in the order they are first seen, and cars keep their input order within a type. An
     * empty input leaves the list empty.
     */
    fun groupByType(items: List<Car>) {
        val types = mutableListOf<String>()

        // Collects the distinct types in first-seen order. A list is used instead of a set because
        // the order decides the group order.
        items.forEach {
            if (!types.contains(it.typeTech)) {
                types.add(it.typeTech)
            }
        }

        val groupedItems = mutableListOf<Car>()

        types.forEach { type ->
            // a car with an empty model acts as the header of its type group
            groupedItems.add(Car("", "", "", "", "", type))
            val sublist = mutableListOf<Car>()

            items.forEach {
                if (it.typeTech == type) {
                    sublist.add(it)
                }
            }

            groupedItems.addAll(sublist)
        }

        // The result is fully built in groupedItems before this list is cleared. Passing
        // this.items itself as the argument therefore loses nothing.
        this.items.clear()
        this.items.addAll(groupedItems)
        // Groups can shift anywhere in the list, so every row is refreshed instead of only changed
        // positions.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any entry with an empty modelZn is treated as a header. A real car with a blank model
        // would also be drawn as a header row.
        return if (items[position].modelZn.isEmpty()) {
            0
        } else {
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_car_detail, parent, false)
            // id tracks the child being looked up, so the exception below names the first required
            // view that is missing. view_069 is only checked for presence and is not kept in the
            // binding.
            var id = R.id.view_069
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.view_069) != null) {
                val layout = view as ConstraintLayout
                id = R.id.image
                val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
                if (image != null) {
                    id = R.id.model
                    val model = ViewBindings.findChildViewById<TextView>(view, R.id.model)
                    if (model != null) {
                        id = R.id.gov_sign
                        val govSign = ViewBindings.findChildViewById<GovSignWidget>(view, R.id.gov_sign)
                        if (govSign != null) {
                            id = R.id.vin_text
                            val vin = ViewBindings.findChildViewById<TextView>(view, R.id.vin_text)
                            if (vin != null) {
                                val binding = CarBinding(layout, image, model, govSign, vin)
                                return CarViewHolder(binding)
                            }
                        }
                    }
                }
            }
            // Reached only when one of the required children is absent from item_car_detail.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        // Header rows use the plain text binding.
        val binding = InflatedTextBinding.inflate(LayoutInflater.from(parent.context), parent)
        return InflatedTextViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the same type test as onCreateViewHolder, so the cast below matches the holder
        // created for this position.
        if (getItemViewType(position) == 1) {
            val viewHolder = holder as CarViewHolder
            val item = items[position]
            val binding = viewHolder.binding

            binding.model.text = item.modelZn
            binding.vin.text = "VIN: " + item.vin
            binding.image.loadImageWithPlaceholder(ApiRequests.getCarImageUrl(item.modelZn))
            // The second argument is true only when typeTech equals the fixed string literal
            // exactly. Any other type passes false.
            binding.govSign.setSign(
                item.govNumber,
                item.typeTech == "\u0410\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c"
            )
            viewHolder.itemView.setOnClickListener(CarClickListener(this, position, 0))
        } else {
            val viewHolder = holder as InflatedTextViewHolder
            val item = items[position]

            // Header rows show the type name that groupByType stored in typeTech.
            viewHolder.binding.rootText.text = item.typeTech
        }

    }
}
