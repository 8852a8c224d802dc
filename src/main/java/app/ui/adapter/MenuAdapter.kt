/*
 * Shows a fixed list of OrderFilter entries as menu rows. The list is passed in at construction
 * and is never changed here. Each row sends its click and its entry to the shared PopupMenuAction
 * through PopupActionListener. Only the first row shows a rotated arrow, which has its own handler
 * on the same action. Null entries are allowed and are drawn with a default icon and an empty
 * title.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.common.OrderFilter
import app.ui.binding.DualRootBinding
import app.ui.handlers.ArrowClickListener
import ru.zennetix.R
import ru.zennetix.common.PopupMenuAction
import ui.listeners.MenuViewHolder
import ui.listeners.PopupActionListener

/**
 * Declared as a read-only List, so this adapter never changes it, and the row count follows its
 * size.
 */
class MenuAdapter(val items: List<OrderFilter?>,
                  val listener: PopupMenuAction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_menu, parent, false)
        // id follows each lookup, so the exception names the missing child of item_menu.
        var id = R.id.arrow
        val arrow = ViewBindings.findChildViewById<ImageView>(view, R.id.arrow)
        if (arrow != null) {
            id = R.id.icon_2
            val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon_2)
            if (icon != null) {
                id = R.id.title_2
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title_2)
                if (title != null) {
                    val binding = DualRootBinding(view as LinearLayoutCompat, arrow, icon, title)
                    return MenuViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MenuViewHolder
        val item = items[position]
        val binding = viewHolder.binding

        (binding.menuButton as ImageView).setImageResource(if (item != null) item.iconRes else R.drawable.ic_menu_default)
        // A null entry gets ic_menu_default and an empty title. The row's click handler still
        // receives that null item.
        binding.titleText.text = if (item != null) item.title else ""
        (binding.root as LinearLayoutCompat).setOnClickListener(PopupActionListener(item, listener))

        // only the first row shows the arrow
        val arrow: View = binding.backButton as ImageView
        // Rotation is set as an absolute angle, so repeating it on every bind does not add up.
        // Other rows hide the arrow so that a holder recycled from position 0 does not keep
        // showing it.
        if (position == 0) {
            arrow.rotation = 90.0f
            arrow.visibility = View.VISIBLE
            // The arrow has its own handler, separate from the row click, built from the same
            // listener and a fixed argument.
            arrow.setOnClickListener(ArrowClickListener(listener, 7))
        } else {
            arrow.visibility = View.GONE
        }
    }
}
