package ui.listeners

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GovSignListBinding

/** A row of the documents to pay (OrderAdapter). */
class OrderHolder(@JvmField val binding: GovSignListBinding) : RecyclerView.ViewHolder(binding.getRoot())
