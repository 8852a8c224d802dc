package app.ui.adapter

import android.view.View
import app.ui.binding.SwitchableRootBinding

// FileAdapter's names for the item_file views that it hands to SwitchableRootBinding(root, removeButton, image, 0).
val SwitchableRootBinding.removeButton: View get() = firstView
val SwitchableRootBinding.image: View get() = secondView
