/*
 * Row holders for RecyclerView lists. Each wraps one view binding and hands its root view to
 * RecyclerView.ViewHolder, and @JvmField exposes the binding as a public field so Java adapters
 * read holder.binding directly. The classes hold no other state. Several share a binding type, so
 * only the class tells such holders apart.
 */
package ui.listeners

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CaptionBinding
import app.ui.binding.CropImageBinding
import app.ui.binding.DocumentBinding
import app.ui.binding.DualRootBinding
import app.ui.binding.GalleryBinding
import app.ui.binding.GovSignDetailBinding
import app.ui.binding.ImageGroupBinding
import app.ui.binding.InflatedTextBinding
import app.ui.binding.ListCardViewBinding
import app.ui.binding.NoticeBinding
import app.ui.binding.PartsListRvBinding
import app.ui.binding.PhotoItemBinding
import app.ui.binding.SwitchableRootBinding
import app.ui.binding.TaskItemBinding
import app.ui.binding.TransactionBinding
import app.ui.binding.TransitItemBinding

// The list adapters' row holders (app/ui/adapter): each keeps the binding of its row.
class CaptionHolder(@JvmField val binding: CaptionBinding) : RecyclerView.ViewHolder(binding.getRoot())
/**
 * Same CaptionBinding as CaptionHolder, and the two differ only by class.
 */
class TextViewHolder(@JvmField val binding: CaptionBinding) : RecyclerView.ViewHolder(binding.getRoot())
class CardViewHolder(@JvmField val binding: ListCardViewBinding) : RecyclerView.ViewHolder(binding.getRoot())
/**
 * CarHolder wraps ImageGroupBinding, not the CarBinding that CarViewHolder uses.
 */
class CarHolder(@JvmField val binding: ImageGroupBinding) : RecyclerView.ViewHolder(binding.getRoot())
class DocumentHolder(@JvmField val binding: DocumentBinding) : RecyclerView.ViewHolder(binding.getRoot())
/**
 * Shares DocumentBinding with DocumentHolder.
 */
class DocumentViewHolder(@JvmField val binding: DocumentBinding) : RecyclerView.ViewHolder(binding.getRoot())
/**
 * FileViewHolder and SectionRowViewHolder both wrap SwitchableRootBinding.
 */
class FileViewHolder(@JvmField val binding: SwitchableRootBinding) : RecyclerView.ViewHolder(binding.getRoot())
class GalleryViewHolder(@JvmField val binding: GalleryBinding) : RecyclerView.ViewHolder(binding.getRoot())
class MenuViewHolder(@JvmField val binding: DualRootBinding) : RecyclerView.ViewHolder(binding.getRoot())
/**
 * Uses the same GovSignDetailBinding type as OrderViewHolder.
 */
class NoteViewHolder(@JvmField val binding: GovSignDetailBinding) : RecyclerView.ViewHolder(binding.getRoot())
class PhotoHolder(@JvmField val binding: CropImageBinding) : RecyclerView.ViewHolder(binding.getRoot())
class PhotoItemViewHolder(@JvmField val binding: PhotoItemBinding) : RecyclerView.ViewHolder(binding.getRoot())
class TaskViewHolder(@JvmField val binding: TaskItemBinding) : RecyclerView.ViewHolder(binding.getRoot())
class TextHolder(@JvmField val binding: InflatedTextBinding) : RecyclerView.ViewHolder(binding.getRoot())
class SectionRowViewHolder(@JvmField val binding: SwitchableRootBinding) : RecyclerView.ViewHolder(binding.getRoot())
/**
 * Shares InflatedTextBinding with TextHolder and with InflatedTextViewHolder.
 */
class SectionTextViewHolder(@JvmField val binding: InflatedTextBinding) : RecyclerView.ViewHolder(binding.getRoot())
class TransactionViewHolder(@JvmField val binding: TransactionBinding) : RecyclerView.ViewHolder(binding.getRoot())
class TransitViewHolder(@JvmField val binding: TransitItemBinding) : RecyclerView.ViewHolder(binding.getRoot())
class VideoViewHolder(@JvmField val binding: NoticeBinding) : RecyclerView.ViewHolder(binding.getRoot())
/**
 * The binding is a val set once in the constructor, so a recycled holder is rebound through the
 * same views.
 */
class ProductViewHolder(@JvmField val binding: PartsListRvBinding) : RecyclerView.ViewHolder(binding.getRoot())
