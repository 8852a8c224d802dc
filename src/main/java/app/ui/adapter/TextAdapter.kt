/*
 * Lists request calls as tappable caption rows that show each call's type, and passes the tapped
 * call to the listener lambda. The owner fills items directly.
 */
package app.ui.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.dpToPx
import app.ui.binding.CaptionBinding
import api.response.RequestCall
import ui.listeners.CaptionHolder

class TextAdapter(
    val listener: (RequestCall) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    val items: MutableList<RequestCall> = mutableListOf()
    
    override fun getItemCount(): Int {
        return items.size
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CaptionHolder(CaptionBinding.inflate(LayoutInflater.from(parent.context), parent))
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val captionHolder = holder as CaptionHolder
        val call = items[position]
        
        val rootText = captionHolder.binding.rootText
        val textValue = call.type
        
        // Padding is given in dp and converted to pixels on every bind: 16 on start, top and
        // bottom, and 12 on end, with start and end following the layout direction.
        rootText.setPaddingRelative(
            16.dpToPx().toInt(),
            16.dpToPx().toInt(),
            12.dpToPx().toInt(),
            16.dpToPx().toInt()
        )
        
        rootText.setText(textValue)
        
        rootText.setGravity(Gravity.START)
        
        // The call is read from items when the row is tapped, not captured when it is bound.
        captionHolder.itemView.setOnClickListener { listener(items[position]) }
    }
}
