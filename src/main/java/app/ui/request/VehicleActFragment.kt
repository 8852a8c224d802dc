/*
 * Shows one vehicle transfer act and uploads photos attached to it. onViewCreated reads the act id
 * from the arguments, and loadActItem requests the act, handing the response to ActCardCallback.
 * bindAct then fills the layout from the act field with the sending and receiving manager's name,
 * post, date, icon and status. savePhotoPaths turns the gallery's local file paths into the
 * photoPaths queue. uploadNextPhoto sends the head of that queue, drops it after any response and
 * calls itself again; when the queue is empty it shows a toast and reloads the act.
 */
package app.ui.request

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.gson.JsonObject
import app.common.loadImageDefault
import app.model.PhotoFileModel
import app.model.TransferCarAct
import app.navhost.BaseFragment
import app.ui.adapter.ActPhotoAdapter
import app.ui.binding.SettingsBinding
import app.catalog.NoOpClickListener
import app.repository.ApiRequests
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import ru.zennetix.data.network.ApiCallback
import ru.zennetix.data.network.ApiCallbackWrapper
import java.io.File
import ru.zennetix.R

/**
 * Needs a String argument under "act"; without it the fragment navigates back at once.
 */
class VehicleActFragment : BaseFragment() {

    var actId: String? = null
    /**
     * Both bindAct and uploadNextPhoto dereference this with !!, so it must be set before either
     * runs.
     */
    var act: TransferCarAct? = null
    var photoGallery: ActPhotoAdapter? = null
    /**
     * Upload queue: index 0 is the file currently being sent, and it is removed after each server
     * response.
     */
    var photoPaths: MutableList<String>? = null
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be touched from one
     * thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { SettingsBinding.inflate(layoutInflater) }

    // Queues the gallery's local photo paths for upload; reloads the act when there is nothing to upload
    fun savePhotoPaths(fragment: VehicleActFragment) {
        // Items without a file path are skipped; for example, three gallery items where only one
        // has a path queue a single upload.
        val rawItems = fragment.photoGallery?.items?.filterNotNull()
        val paths: List<String>? = rawItems
            ?.filter { !it.filePath.isNullOrEmpty() }
            ?.map { it.filePath!! }

        // A missing gallery or no local paths ends the same way as a drained upload queue: toast,
        // then reload.
        if (paths.isNullOrEmpty()) {
            Toast.makeText(fragment.requireContext(), "Акт успешно обновлен", Toast.LENGTH_SHORT).show()
            fragment.loadActItem()
        } else {
            // Copied into a mutable list because uploadNextPhoto removes entries from it.
            fragment.photoPaths = paths.toMutableList()
            fragment.uploadNextPhoto()
        }
    }

    fun updateCounterBackground() {
        // A count of 0 or 1 gets the red background; 2 or more gets orange.
        if (binding.textFifteenth.text.toString().toInt() < 2) {
            binding.textSixteenth.setBackgroundResource(R.drawable.rectangle_red)
        } else {
            binding.textSixteenth.setBackgroundResource(R.drawable.rectangle_orange)
        }
    }

    fun loadActItem() {
        val api: ApiRequests = ApiRequests.getInstance()
        val id = actId
        val source = ActCardCallback(this)

        // A null or empty id is reported through the callback's onError, and no request is sent.
        if (id.isNullOrEmpty()) {
            source.onError("Неожиданная ошибка")
        } else {
            val call =
                api.api.createTransferAct(api.token!!, 0, id, null, null, null, null, null, "inner_travel_demozone_act_item")
            call.enqueue(ApiCallbackWrapper(source, true))
        }
    }

    fun bindAct() = with(binding) {
        textFourteenth.setText(act!!.keysCount)
        // Only the value 1 shows the yes icon; any other value shows no.
        if (act!!.immo == 1) imageEighth.setImageResource(R.drawable.yes) else imageEighth.setImageResource(R.drawable.no)
        if (act!!.secrets == 1) imageTenth.setImageResource(R.drawable.yes) else imageTenth.setImageResource(R.drawable.no)
        textTwenty.setText(act!!.managerFrom)
        textTwentyFour.setText(act!!.managerFromPost)
        // The date must contain a space, or split[1] is out of range; "X 14:35:00" becomes "X в
        // 14:35", because substringBeforeLast drops the seconds.
        val split = act!!.managerFromStatusDate.split(" ")
        textTwentyTwo.text = "${split[0]} в ${split[1].substringBeforeLast(":")}"
        imageFirst.loadImageDefault(act!!.managerFromIcon)
        imageFifth.loadImageDefault(act!!.managerFromIcon)
        val baseContext = root.context
        // Status 1 means in progress and 2 means done; any other value leaves the icon and text as
        // they were.
        if (act!!.managerFromStatus == 1) {
            imageEleventh.setImageResource(R.drawable.baseline_schedule_24)
            textTwentySix.text = "Идет сдача"
            textTwentySix.setTextColor(ContextCompat.getColor(baseContext, R.color.orange))
        } else if (act!!.managerFromStatus == 2) {
            imageEleventh.setImageResource(R.drawable.yes)
            textTwentySix.text = "Сдал"
            textTwentySix.setTextColor(ContextCompat.getColor(baseContext, R.color.green))
        }
        textFifth.setText(act!!.managerFrom)
        val statusNote = act!!.managerFromStatusNote
        // An empty note shows a placeholder instead of a blank field.
        textSixth.text = statusNote.ifEmpty { "Отсутствует" }
        textTwentyOne.setText(act!!.managerTo)
        textTwentyFive.setText(act!!.managerToPost)
        val split2 = act!!.managerToStatusDate.split(" ")
        textTwentyThree.text = "${split2[0]} в ${split2[1].substringBeforeLast(":")}"
        imageSecond.loadImageDefault(act!!.managerToIcon)
        imageSixth.loadImageDefault(act!!.managerToIcon)
        if (act!!.managerToStatus == 1) {
            imageTwelfth.setImageResource(R.drawable.baseline_schedule_24)
            textTwentySeven.text = "Идёт приёмка"
            textTwentySeven.setTextColor(ContextCompat.getColor(baseContext, R.color.orange))
        } else if (act!!.managerToStatus == 2) {
            imageTwelfth.setImageResource(R.drawable.yes)
            textTwentySeven.text = "Принял"
            textTwentySeven.setTextColor(ContextCompat.getColor(baseContext, R.color.green))
        }
        textSeventh.setText(act!!.managerTo)
    }

    // Uploads the first queued photo, then continues with the rest of the queue
    fun uploadNextPhoto() {
        val paths = photoPaths
        if (paths.isNullOrEmpty()) {
            Toast.makeText(requireContext(), "Акт успешно обновлен", Toast.LENGTH_SHORT).show()
            loadActItem()
        } else {
            if (binding.layoutSecondary.visibility != View.VISIBLE) {
                binding.layoutSecondary.visibility = View.VISIBLE
            }
            val imagePath = paths[0]
            val api = ApiRequests.getInstance()
            // Every photo of the act is sent under the same file name, "<actId>.jpg".
            val actId = act!!.actId
            val imageFile = File(imagePath)

            val currentUserName = api.currentUser?.name
            // The sender with managerFromStatus 1 gets code 2. Another user gets code 3 when
            // managerToStatus is 1 and managerFromStatus is 2. For example, a receiver with
            // statuses 2 and 1 sends 3, and every other case sends 2.
            val isFromManager = currentUserName == act!!.managerFrom
            val statusCode = when {
                (isFromManager && act!!.managerFromStatus == 1) -> 2
                (currentUserName != act!!.managerFrom && act!!.managerToStatus == 1 && act!!.managerFromStatus == 2) -> 3
                else -> 2
            }

            val callback = object : ApiCallback<JsonObject>() {
                // A failed upload still drops its path and moves on, so one error does not stop
                // the remaining photos.
                override fun onError(error: String) {
                    Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
                    photoPaths?.removeAt(0)
                    uploadNextPhoto()
                }

                override fun onSuccess(body: JsonObject) {
                    // Removing before recursing makes each call take the next path; the queue
                    // shrinks by one per response until the empty branch ends it.
                    photoPaths?.removeAt(0)
                    uploadNextPhoto()
                }
            }

            // The file is always labelled image/jpeg, whatever its real format.
            val fileBody = imageFile.asRequestBody("image/jpeg".toMediaType())
            val multipartBody = MultipartBody.Part.createFormData("file", "$actId.jpg", fileBody)
            api.api.setCarImage(api.token!!, multipartBody, statusCode).enqueue(ApiCallbackWrapper(callback, true))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actId = requireArguments().getString("act")
        if (actId == null) {
            requireActivity().onBackPressed()
        } else {
            loadActItem()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.imageThird.setOnClickListener { requireActivity().onBackPressed() }
        binding.root.setOnClickListener(NoOpClickListener())
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The path extra is required, so a result without it throws at the !! calls. Inserting at
        // index 1 leaves the gallery's first item in place.
        if (requestCode == 244 && resultCode == Activity.RESULT_OK && data != null) {
            val path = data.extras!!.getString("path")!!
            photoGallery?.let {
                it.items.add(1, PhotoFileModel(null, path))
                it.notifyItemRangeInserted(1, 1)
            }
        }
    }
}
