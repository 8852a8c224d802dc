package ui.listeners

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CarBinding
import app.ui.binding.InflatedTextBinding

// The archive list's rows (app/ui/adapter/CarArchiveAdapter): a vehicle, and the header of its type.
class CarViewHolder(@JvmField val binding: CarBinding) : RecyclerView.ViewHolder(binding.getRoot())
class InflatedTextViewHolder(@JvmField val binding: InflatedTextBinding) : RecyclerView.ViewHolder(binding.getRoot())
