package ru.zennetix.ui.ect

import android.view.View

/**
 * The overlay's tap: shows the photo taken (`photoFile`) over the preview again, upright when [isVertical], else turned
 * as the device is; without a photo nothing changes.
 */
fun CameraActivity.showContent(isVertical: Boolean) {
    if (photoFile == null) return
    binding.frameImage.rotation = if (isVertical) 0f else rotation * 90f
    binding.frameImage.visibility = View.VISIBLE
}
