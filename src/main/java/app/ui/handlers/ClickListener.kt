/*
 * Routes clicks from many screens through one View.OnClickListener. kind picks the action, and
 * target is cast to the screen that kind expects, so a mismatched pair throws ClassCastException
 * on click. The actions include confirming a dialog, opening a receipt link, submitting a credit
 * request and taking a photo through the camera use case.
 */
package app.ui.handlers

import android.content.Intent
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Rational
import android.util.Size
import android.view.View
import androidx.core.content.ContextCompat
import app.bonus.BonusDetailFragment
import app.camera.ImageCaptureUseCase
import app.camera.config.ImageOutputSettings
import app.common.CommonUtilsKt
import app.credit2.CreditInfoFragment
import app.credit2.ResultCallback
import app.instructions.CameraCaptureCallback
import ui.main.MainView
import app.model.CreditInfo
import app.model.DemozoneRequestPresenter
import app.notification.WashRepository
import app.repository.ApiRequests
import app.ride.CarLocationFragment
import app.ui.request.DemozoneRequestFragment
import app.ui.request.TransitListFragment
import app.ui.request.VehicleDetailFragment
import app.holder.GsonUtils
import ru.zennetix.base.Analytics
import ru.zennetix.data.network.ApiCallbackWrapper
import ru.zennetix.data.network.ApiService
import ru.zennetix.ui.ect.CameraActivity

/**
 * Kinds 0 to 3 and 7 to 9 have their own branches; every other kind, including 4 to 6, falls to
 * the VehicleDetailFragment branch.
 */
class ClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val s = ""
        val i = 0
        val f = target
        when (kind) {
            0 -> {
                (f as ConfirmDialogFragment).let {
                    it.confirmAction?.invoke()
                    it.dismiss()
                }
            }
            // Opens the bonus receipt with an ACTION_VIEW intent; bonus and its receipt link must
            // both be non-null or !! throws.
            1 -> {
                // The Analytics singleton is created on first use before an event is logged; the
                // credit branch repeats the same check.
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                Analytics.log(Analytics.ArchiveEvent.BONUS_DETAIL_BILLDOWNLOAD_CLICK)
                (f as BonusDetailFragment)
                val bonus = f.bonus!!
                val s1 = bonus.getLinkReceipt()!!
                val uri = Uri.parse(s1)
                f.startActivity(Intent("android.intent.action.VIEW", uri))
            }
            2 -> {
                (f as CreditInfoFragment)
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                Analytics.log(Analytics.ArchiveEvent.CREDIT_FINAL_CLICK)
                val credit: CreditInfo = f.creditInfo
                val callback: ResultCallback = ResultCallback(f, i)
                val api: ApiService = ApiRequests.getApi()
                // A null token throws here, before any request is built.
                val token = ApiRequests.token!!
                val typeId = credit.getTypeId()
                val duration = credit.getDuration()
                // Spaces are stripped from the price text before sending, e.g. "1 200 000" becomes
                // "1200000".
                val price = credit.getPrice().replace(" ", "", false)
                val pricePerMonth = credit.getPricePerMonth()!!
                // The request runs asynchronously, and its result reaches the fragment through
                // ResultCallback(f, 0) wrapped in ApiCallbackWrapper.
                api.createCredit(token, typeId, duration, price, pricePerMonth, credit.getModel()).enqueue(ApiCallbackWrapper(callback, true))
            }
            3 -> {
                (f as CameraActivity)
                // Ignores the tap while no camera is bound or while isCapturing is true.
                if (f.cameraProvider != null && !f.isCapturing) {
                    val systemService = f.getSystemService("vibrator") as Vibrator
                    // Gives a 10 ms one-shot haptic pulse at default amplitude.
                    systemService.vibrate(VibrationEffect.createOneShot(10L, -1))
                    val lazyCache = CommonUtilsKt.lazyCache
                    f.photoFile = CommonUtilsKt.createImageTempFile(f)
                    val capture = f.cameraProvider!!
                    val rotation = f.rotation
                    val currentRotation = (capture.currentConfig as ImageOutputSettings).getRotation(0)
                    val targetRotation = (capture.currentConfig as ImageOutputSettings).getRotation(-1)
                    // Reconfigures only when the current config has no rotation (read as -1) or
                    // one that differs from the activity's rotation; otherwise capture uses the
                    // existing config.
                    if (targetRotation == -1 || targetRotation != rotation) {
                        val editor = capture.edit(capture.pendingConfig)
                        val builder = editor as ImageCaptureUseCase.Builder
                        val settings = builder.build() as ImageOutputSettings
                        val builtRotation = settings.getRotation(-1)
                        if (builtRotation == -1 || builtRotation != rotation) {
                            (editor as ImageOutputSettings.Builder).setTargetRotation(rotation)
                        }
                        if (builtRotation != -1 && rotation != -1 && builtRotation != rotation) {
                            // Example: a built rotation of 0 degrees and a new one of 90 gives 90
                            // % 180 = 90, so 1920x1080 becomes 1080x1920; 90 against 270 gives 0,
                            // so the resolution stays.
                            val builtDegrees = WashRepository.toDegrees(builtRotation)
                            // A quarter turn swaps width and height of the resolution
                            if (Math.abs(WashRepository.toDegrees(rotation) - builtDegrees) % 180 == 90) {
                                val size = settings.getResolution()
                                if (size != null) {
                                    val outputBuilder = editor as ImageOutputSettings.Builder
                                    outputBuilder.setResolution(Size(size.height, size.width))
                                }
                            }
                        }
                        // The edited builder becomes the pending config. With no live session it
                        // becomes current directly; otherwise a new config is built from the
                        // latest session's camera ID.
                        capture.pendingConfig = builder.build()
                        val session = capture.latestSession()
                        if (session == null) {
                            capture.currentConfig = capture.pendingConfig
                        } else {
                            capture.currentConfig = capture.createSession(session.getCameraId(), capture.extendedConfig, capture.cameraConfig)
                        }
                        // Compared with the rotation read before the edit, a difference of 90 or
                        // 270 degrees flips the ratio, e.g. 4/3 becomes 3/4; any other difference
                        // keeps it as it is.
                        val ratio: Rational? = capture.targetRatio
                        if (ratio != null) {
                            val currentDegrees = WashRepository.toDegrees(currentRotation)
                            val diff = Math.abs(WashRepository.toDegrees(rotation) - currentDegrees)
                            capture.targetRatio = if (diff != 90 && diff != 270) Rational(ratio.numerator, ratio.denominator) else Rational(ratio.denominator, ratio.numerator)
                        }
                    }
                    val file = f.photoFile!!
                    val options = ImageCaptureUseCase.FileOutputOptions(file)
                    // Set before takePicture so that the guard above rejects further taps while it
                    // stays true; the result goes to CameraCaptureCallback on the main executor.
                    f.isCapturing = true
                    val activeCapture = f.cameraProvider!!
                    activeCapture.takePicture(options, ContextCompat.getMainExecutor(f), CameraCaptureCallback(f))
                }
            }
            7 -> {
                (f as CarLocationFragment).requireActivity().onBackPressed()
            }
            8 -> {
                (f as DemozoneRequestFragment).let {
                    val mainView: MainView = GsonUtils.mainView(it)
                    val presenter: DemozoneRequestPresenter? = it.presenter
                    // Falls back to s when there is no presenter or it has no link ID.
                    mainView.showRequest((if (presenter == null) null else presenter.getLinkActId()) ?: s, false)
                }
            }
            9 -> {
                (f as TransitListFragment).setMode(0)
            }
            else -> {
                (f as VehicleDetailFragment).let {
                    val v = it.binding.selectedList
                    val v2 = it.binding.selectedList
                    // Toggles the list: visibility 0 becomes 8, and any other visibility becomes
                    // 0.
                    v.visibility = if (v2.visibility == 0) 8 else i
                }
            }
        }
    }
}
