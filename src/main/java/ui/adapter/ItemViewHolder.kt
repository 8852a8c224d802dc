/*
 * Plain RecyclerView holder that wraps a view, with no added bindings or state.
 */
package ui.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view)
