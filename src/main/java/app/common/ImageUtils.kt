/*
 * Writes a JPEG thumbnail for a media-store image. It first asks the system for a thumbnail by
 * image id. When that fails or yields nothing, it decodes the original file, crops it to 500×500
 * and turns it by its EXIF orientation. The Application used for the content resolver comes from
 * the static instance, which must be set before createThumbnail is called.
 */
package app.common

import android.annotation.SuppressLint
import android.app.Application
import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ThumbnailUtils
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import androidx.exifinterface.media.ExifInterface
import java.io.BufferedOutputStream
import java.io.FileOutputStream
import java.io.IOException
import logging.Logger

class ImageUtils(val app: Application) {
	
	object ThumbnailWriter {
		
		/**
		 * Создание миниатюры
		 *
		 * @return путь к файлу миниатюры если удалось создать
		 */
		@Throws(IOException::class)
		fun createThumbnail(originalFilePath: String, imageId: Long, thumbnailFilePath: String): String? {
			// Fails at once when no ImageUtils has been stored in instance.
			val imageUtils = instance?: throw NullPointerException("The static property \"instance\" is null. Check ImageUtils init method calls before using it")
			var thumbnail: Bitmap?
			try {
				// API 29 and later load by content URI at 500×500, and older versions use the
				// MINI_KIND thumbnail; any exception is logged and treated as no thumbnail.
				thumbnail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					imageUtils.app.contentResolver.loadThumbnail(
						ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId), Size(500, 500), null
					)
				} else {
					MediaStore.Images.Thumbnails.getThumbnail(
						imageUtils.app.contentResolver,
						imageId,
						MediaStore.Images.Thumbnails.MINI_KIND,
						null
					)
				}
			} catch (e: Exception) {
				Logger.e(e)
				thumbnail = null
			}
			
			if (thumbnail == null) {
				val bitmap = BitmapFactory.decodeFile(originalFilePath) ?: return null
				val temp = ThumbnailUtils.extractThumbnail(bitmap, 500, 500)
				// rotateBitmap recycles the cropped copy it turns, while in the unrotated case the
				// decoded original is recycled and the crop is kept.
				when (ExifInterface(originalFilePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
					ExifInterface.ORIENTATION_ROTATE_270 -> thumbnail = temp.rotateBitmap(270f)
					ExifInterface.ORIENTATION_ROTATE_180 -> thumbnail = temp.rotateBitmap(180f)
					ExifInterface.ORIENTATION_ROTATE_90 -> thumbnail = temp.rotateBitmap(90f)
					else -> {
						bitmap.recycle()
						thumbnail = temp
					}
				}
			}
			if (thumbnail != null) {
				val fos = BufferedOutputStream(FileOutputStream(thumbnailFilePath))
				// At quality 50, the path is returned only when compress reports success, and the
				// bitmap is recycled either way.
				val b = thumbnail.compress(Bitmap.CompressFormat.JPEG, 50, fos)
				try {
					fos.flush()
					fos.close()
				} catch (e: Exception) {
					Logger.e(e)
				}
				
				thumbnail.recycle()
				return if (b) thumbnailFilePath else null.also {
					Logger.d("Не удалось создать thumbnail")
				}
			}
			return null
		}
		
		fun Bitmap.rotateBitmap(angle: Float):Bitmap {
			val matrix = Matrix().apply { postRotate(angle) }
			return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true).also {
				recycle()
			}
		}
	}

	companion object {
		@SuppressLint("StaticFieldLeak")
		var instance: ImageUtils? = null
	}
}
