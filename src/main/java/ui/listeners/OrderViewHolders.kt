package ui.listeners

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GovSignDetailBinding
import app.ui.binding.GovSignItemBinding

// The order lists' row holders (app/ui/adapter/WorkOrderAdapter, DocumentsInWorkAdapter): each keeps the binding of its row.
class OrderViewHolder(@JvmField val binding: GovSignDetailBinding) : RecyclerView.ViewHolder(binding.getRoot())
class NextOrderViewHolder(@JvmField val binding: GovSignItemBinding) : RecyclerView.ViewHolder(binding.getRoot())
