/*
 * Lists cars in a RecyclerView and reports taps through the listener lambda. The owner fills the
 * public cars list directly. Each row is inflated from item_car, and its child views are looked up
 * and wrapped in an ImageGroupBinding inside a CarHolder. Binding copies a car's name, number and
 * color into that row.
 */
package app.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.setPlaceholderColor
import app.model.OtherCar
import app.ui.binding.ImageGroupBinding
import android.view.LayoutInflater
import androidx.viewbinding.ViewBindings
import de.hdodenhof.circleimageview.CircleImageView
import ru.zennetix.ui.widget.GovSignWidget
import ui.listeners.CarHolder
import ru.zennetix.R

class CarAdapter(
    val listener: (OtherCar) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    val cars: MutableList<OtherCar> = mutableListOf()
    
    override fun getItemCount(): Int {
        return cars.size
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_car, parent, false)
        // missingId always names the view about to be checked, so a failed lookup is reported by
        // that view's id; arrow only has to exist and is not kept in the binding.
        var missingId = R.id.arrow
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.arrow) != null) {
            missingId = R.id.icon_image
            val iconImage = ViewBindings.findChildViewById<CircleImageView>(view, R.id.icon_image)
            if (iconImage != null) {
                missingId = R.id.sign_widget
                val footer = ViewBindings.findChildViewById<GovSignWidget>(view, R.id.sign_widget)
                if (footer != null) {
                    missingId = R.id.overlay_view
                    val overlayView = ViewBindings.findChildViewById<TextView>(view, R.id.overlay_view)
                    if (overlayView != null) {
                        // The inflated root must be a ConstraintLayout, or this cast throws.
                        val layout = view as ConstraintLayout
                        return CarHolder(ImageGroupBinding(layout, iconImage, footer, overlayView, 1))
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val carHolder = holder as CarHolder
        val car = cars[position]
        
        carHolder.binding.overlayView.text = car.getCarName()
        carHolder.binding.footer.setNumber(car.getCarNumb(), true)
        // The color field is prefixed with # to form a color string, e.g. a color of FF0000
        // becomes #FF0000.
        carHolder.binding.iconImage.setPlaceholderColor("#" + car.color)
        
        // The lambda reads cars at click time, using the position captured when the row was bound.
        carHolder.itemView.setOnClickListener { listener(cars[position]) }
    }
}
