/*
 * A GridLayoutManager that reports it cannot scroll vertically; its four-argument constructor
 * matches the one RecyclerView uses when a layout manager is named in XML.
 */
package ru.zennetix.adapter.common

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager

class NonScrollableGridManager(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : GridLayoutManager(context, attrs, defStyleAttr, defStyleRes) {
    override fun canScrollVertically(): Boolean = false
}
