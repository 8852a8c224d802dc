/*
 * Shows small popup menus at an absolute screen point. One lists OrderFilter items in a
 * RecyclerView through MenuAdapter; the other lists arbitrary items in a ListView through an
 * ArrayAdapter. Both size the focusable PopupWindow from the item count instead of measuring the
 * content.
 */
package ru.zennetix.common

import app.ui.adapter.MenuAdapter
import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.OrderFilter
import ru.zennetix.R
import app.common.dpToPx

object PopupView {

    fun showRecyclerPopup(context: FragmentActivity, items: List<OrderFilter?>, point: Point, width: Int, listener: (Any) -> Unit) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view = inflater.inflate(R.layout.view_recycler, null)

        val popupWindow = PopupWindow(context)

        popupWindow.contentView = view
        popupWindow.isFocusable = true
        popupWindow.width = width
        // The height is the base times the item count, so three filters give three times
        // 45.dpToPx(); an empty list gives a zero-height popup.
        val hBase = 45.dpToPx()
        popupWindow.height = (hBase * items.size).toInt()
        popupWindow.setBackgroundDrawable(null)

        // A row's tap closes the popup and hands its filter to the listener (ui.listeners.PopupActionListener).
        val adapter = MenuAdapter(items, PopupMenuAction(popupWindow, listener))

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_poppup)!!
        // Scrolling is disabled, so only the rows that fit inside the computed height can be seen.
        recyclerView.setLayoutManager(object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        })

        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, point.x, point.y)
        recyclerView.adapter = adapter
    }

    fun showItemsPopup(context: FragmentActivity, point: Point, items: ArrayList<Any?>, width: Int, yOffset: Int, listener: (Any?) -> Unit) {

        val hBase = 50.dpToPx()
        // The 70 is added after dpToPx, so it is in pixels: two items give twice 50.dpToPx() plus
        // 70 px.
        val h = (hBase * items.size + 70).toInt()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view = inflater.inflate(R.layout.view_base_list, null)

        val popupWindow = PopupWindow(context)
        popupWindow.contentView = view
        popupWindow.isFocusable = true
        popupWindow.width = width
        popupWindow.height = h

        val adapter = ArrayAdapter(context, R.layout.view_base_list_item, items)
        val lv = view.findViewById<ListView>(R.id.recycler_poppup)!!

        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, point.x, point.y + yOffset)

        // The listener receives items[i] from the same list the ArrayAdapter renders, and the
        // popup is dismissed only after the listener returns.
        lv.onItemClickListener = AdapterView.OnItemClickListener { adapterView, itemView, i, l ->
            listener.invoke(items[i])
            popupWindow.dismiss()
        }
        lv.adapter = adapter

    }

}
