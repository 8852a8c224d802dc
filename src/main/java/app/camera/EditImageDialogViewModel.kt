/*
 * Lets the user crop the selected image into a square and upload it. The image path comes from the
 * navigation route, and the UI calls save with the preview size, scale and offsets it shows. On
 * the IO dispatcher, save decodes the file, rotates it to match its EXIF orientation, and maps the
 * preview's crop square onto bitmap pixels. It then writes that square as a JPEG temp file,
 * uploads it and refetches the profile. The outcome is shown through state as a loading flag, a
 * one-shot event or an error dialog.
 */
package app.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.DisplayedException
import app.common.ImageUtils
import app.common.createImageTempFile
import app.common.errorMessage
import androidx.exifinterface.media.ExifInterface as ExifReader
import app.logging.Logger2
import app.navhost.BaseViewModel
import androidx.navigation.toRoute
import app.camera.EditImageDialogUIState as EditImageUiState
import app.profile.settings.EditProfileImage
import app.repository.SessionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import kotlin.math.min
import ru.zennetix.base.Analytics

class EditImageDialogViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
  val state: MutableStateFlow<EditImageUiState>
  val uiState: StateFlow<EditImageUiState>
  /**
   * Fails when the view model is built if the shared session repository has not been set.
   */
  private val profileRepository: SessionRepository = SessionRepository.instance
    ?: throw NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")

  private var imageParams: EditImageUiState.ImageParams? = null

  init {
    // A missing or blank route image becomes null, so a later save ends in a displayed error
    // instead of a file read.
    val image = savedStateHandle.toRoute<EditProfileImage>().image.orEmpty().ifBlank { null }
    state = MutableStateFlow(EditImageUiState(image = image))
    uiState = state.asStateFlow()
    if (Analytics.instance == null) {
      Analytics.instance = Analytics()
    }
    Analytics.track(Analytics.ArchiveEvent.PERSONA_AVATARKA_EDIT)
  }

  /**
   * Clears the one-shot event so the UI handles Success only once.
   */
  override fun refresh() {
    state.update {
      it.copy(event = null)
    }
  }

  /**
   * Clears whichever dialog is shown, including the error dialog set by save.
   */
  fun clearSuccess() {
    state.update {
      it.copy(dialog = null)
    }
  }

  fun save(imageParams: EditImageUiState.ImageParams) {
    if (Analytics.instance == null) {
      Analytics.instance = Analytics()
    }
    Analytics.track(Analytics.ArchiveEvent.PERSONA_AVATARKA_EDIT_SAVE_CLICK)
    this.imageParams = imageParams
    state.update {
      // The dialog is cleared before the work starts, so an earlier error is not shown during the
      // new attempt.
      it.copy(loading = true, dialog = null)
    }
    viewModelScope.launch {
      try {
        val uri = uiState.value.image ?: throw DisplayedException("Не выбрано изображение")
        val file = withContext(Dispatchers.IO) {
          val imageUtils = ImageUtils.instance
            ?: throw NullPointerException("The static property \"instance\" is null. Check ImageUtils init method calls before using it")
          // previewSize packs two ints into one long: the width in the high 32 bits and the height
          // in the low 32 bits.
          val (width, height) = imageParams.previewSize.let { (it shr 32).toInt() to it.toInt() }
          val bitmap = BufferedInputStream(FileInputStream(uri)).use { BitmapFactory.decodeStream(it) }
          val exif = ExifReader(uri)
          val orientation = exif.getAttributeInt("Orientation", 1)
          // Only EXIF orientations 3, 6 and 8 are rotated. Any other value leaves the bitmap as
          // decoded.
          val matrix: Matrix? = when (orientation) {
            3 -> Matrix().apply {
              postRotate(180f)
            }
            6 -> Matrix().apply {
              postRotate(90f)
            }
            8 -> Matrix().apply {
              postRotate(270f)
            }
            else -> null
          }
          val modifiedBitmap = matrix?.let {
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, it, true)
          } ?: bitmap
          val previewWidth = width * imageParams.scale
          val previewHeight = height * imageParams.scale
          // The crop square's side is the preview's shorter side, so previewTop and previewLeft
          // are the square's corner in scaled preview space, shifted by the user's offsets.
          val previewSize = min(height, width) / 2
          val previewTop = (previewHeight / 2) - previewSize - imageParams.yOffset
          val previewLeft = (previewWidth / 2) - previewSize - imageParams.xOffset
          val imgRatio = modifiedBitmap.width.toFloat()/modifiedBitmap.height.toFloat()
          val previewRatio = width.toFloat()/ height.toFloat()
          // Finds the largest region of the bitmap with the preview's aspect ratio, centred by the
          // offsets below. For example, a 4000x3000 bitmap with a 1000x800 preview (ratio 1.25)
          // gives 3750x3000.
          val (imageWidth, imageHeight) = if (imgRatio > previewRatio) {
            Pair((modifiedBitmap.height * previewRatio).toInt(), modifiedBitmap.height)
          } else {
            Pair(modifiedBitmap.width, (modifiedBitmap.width / previewRatio).toInt())
          }
          val imageSize = min(imageWidth, imageHeight)
          // Continuing the example with scale 2 and no offsets: the square side is 3000/2=1500,
          // and the left edge is 0.3*3750+125=1250 while the top edge is 0.25*3000=750.
          val crossScale = imageSize / imageParams.scale
          val leftRatio = previewLeft / previewWidth
          val imageLeft = leftRatio * imageWidth + maxOf((modifiedBitmap.width - imageWidth) / 2f, 0f)
          val topRatio = previewTop / previewHeight
          val imageTop = topRatio * imageHeight + maxOf((modifiedBitmap.height - imageHeight) / 2f, 0f)
          // Each corner is clamped so the square stays inside the bitmap and never starts below
          // zero.
          val croppedBitmap = Bitmap.createBitmap(
            modifiedBitmap,
            maxOf(minOf(imageLeft.toInt(), modifiedBitmap.width - crossScale.toInt()), 0),
            maxOf(minOf(imageTop.toInt(), modifiedBitmap.height - crossScale.toInt()), 0),
            crossScale.toInt(),
            crossScale.toInt(),
            null,
            false
          )
          val path = createImageTempFile(imageUtils.app)
            ?: throw NullPointerException("Can't create temp file")
          // Saves the crop as a JPEG at quality 80, and the file's path becomes the value of
          // withContext.
          BufferedOutputStream(FileOutputStream(path)).use { out ->
            croppedBitmap.compress(
              Bitmap.CompressFormat.JPEG,
              80,
              out
            )
          }
          path.path
        }
        // The upload result must be non-null before the profile is fetched with it.
        val uploadedPhoto = profileRepository.uploadPhotoFile(file)
        profileRepository.fetchProfile(uploadedPhoto!!)
        state.update {
          it.copy(loading = false, event = EditImageUiState.UiEvent.Success)
        }
      } catch (e: CancellationException) {
        Logger2.logger.debug(e)
      } catch (e: Exception) {
        Logger2.logger.error(e)
        state.update {
          it.copy(
            loading = false,
            dialog = EditImageUiState.UiDialog.Error(e.errorMessage)
          )
        }
      }
    }
  }
}
