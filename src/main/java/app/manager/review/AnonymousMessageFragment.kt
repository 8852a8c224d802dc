/*
 * Lets the user write an anonymous text message, collect up to ten image attachments in a
 * horizontal list, and send the trimmed text to the server. Images come either as a ready file
 * path from one activity result or as a picked image that is first cropped; the crop output goes
 * to a temp file held in photoFile until the crop callback adds it to the adapter. Sending posts
 * the text with an id fixed when the fragment is constructed and shows a progress view. The server
 * reply or error then appears in a dialog, but only while the fragment is still visible.
 */
package app.manager.review

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.gson.JsonElement
import app.common.createImageTempFile
import app.common.getFileUri
import app.common.showToast
import app.navhost.BaseFragment
import app.repository.ApiRequests
import app.ui.adapter.FileAdapter
import app.ui.binding.MessageFragmentBinding
import app.ui.handlers.AlertInfoDialog
import app.util.bundle
import ru.zennetix.R
import ru.zennetix.data.network.ApiCallback
import ru.zennetix.data.network.ApiCallbackWrapper
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.jvm.internal.Ref

class AnonymousMessageFragment : BaseFragment() {

    /**
     * Temp file that receives the cropper's output. It is set before the cropper launches, read
     * when the crop succeeds, and cleared by addAttachment.
     */
    var photoFile: File? = null
    /**
     * Counter advanced only by advanceAttachmentIndex, where it is compared with the attachment
     * count.
     */
    var attachmentIndex = 0
    lateinit var adapter: FileAdapter

    // MD5 hex of the creation time, used as the id of the message
    val messageId: String = System.currentTimeMillis().toString().let { time ->
        try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(time.toByteArray(Charsets.UTF_8))
            val hash = digest.digest()
            val builder = StringBuilder()
            for (byte in hash) {
                // Masking with 0xff maps the signed byte to 0..255, so byte -1 gives "ff" rather
                // than a sign-extended string. The loop below pads one-digit values such as "a" to
                // "0a", so a successful result is 32 hex characters for MD5's 16 bytes.
                var hex = Integer.toHexString(byte.toInt() and 0xff)
                while (hex.length < 2) {
                    hex = "0$hex"
                }
                builder.append(hex)
            }
            builder.toString()
        } catch (e: NoSuchAlgorithmException) {
            // If MD5 is unavailable, the id falls back to an empty string.
            e.printStackTrace()
            ""
        }
    }

    /**
     * NONE mode skips locking. The binding is inflated on first read, which happens in
     * onCreateView.
     */
    val bindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        val binding = MessageFragmentBinding.inflate(layoutInflater)
        binding
    }

    val binding: MessageFragmentBinding by bindingLazy

    /**
     * Registered in a field initializer, before the fragment starts, as the Activity Result API
     * requires. The cropper writes to the custom output uri, so a success adds photoFile's path
     * instead of reading the path from the result.
     */
    val cropLauncher: ActivityResultLauncher<CropImageContractOptions> =
        registerForActivityResult(CropImageContract()) { result ->
            if (result.isSuccessful) {
                photoFile?.let { addAttachment(it.path) }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Returns the lazily inflated root, so repeated calls give the same view.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.main.setOnClickListener {
            completeTask()
        }
        binding.sendLL.visibility = View.GONE
        binding.to.text = "Анонимное сообщение"
        binding.send.setOnClickListener {
            sendMessage()
        }

        // The adapter gets this fragment wrapped in an object reference.
        adapter = FileAdapter(Ref.ObjectRef<AnonymousMessageFragment>().apply { element = this@AnonymousMessageFragment })

        binding.rvFile.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvFile.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 244 carries a file path in the extras. Both non-null assertions throw if
        // the extras or the path are missing.
        if (requestCode == 244 && resultCode == Activity.RESULT_OK && data != null) {
            // A path to an already prepared image
            val imagePath = data.extras!!.getString("path")!!
            addAttachment(imagePath)
        } else if (requestCode == 245 && resultCode == Activity.RESULT_OK && data != null) {
            // An image that has to be cropped first
            val imageUri = data.data
            if (imageUri != null) {
                // photoFile keeps the temp file even when no uri can be built for it.
                photoFile = createImageTempFile(requireContext())?.also {
                    val uri = getFileUri(requireContext(), it)
                    if (uri != null) {
                        val options = CropImageOptions().apply {
                            activityBackgroundColor = -7829368
                            guidelines = CropImageView.Guidelines.ON
                            customOutputUri = uri
                            guidelinesColor = -16777216
                        }
                        // Crop output is written to the temp file's uri, which is what the
                        // cropLauncher callback later adds.
                        cropLauncher.launch(CropImageContractOptions(imageUri, options))
                    } else {
                        //Снимок успешно создан но по какой то причине сформировался неверный uri
                        showToast(requireContext(), getString(R.string.error_no_uri))
                    }
                }
            }
        }
    }

    /**
     * Sends the message once the counter reaches one less than the file count. For example, with 3
     * files the second call makes the index 2 and triggers sendMessage.
     */
    fun advanceAttachmentIndex() {
        attachmentIndex++
        if (attachmentIndex == adapter.files.size - 1) {
            sendMessage()
        }
    }

    fun addAttachment(imagePath: String) {
        val photoFile = File(imagePath)

        // Appends at the end. Adding an eleventh file removes the one at index 0, so the newest
        // ten remain.
        val position = adapter.files.size
        adapter.files.add(position, photoFile)
        adapter.notifyItemRangeInserted(position, 1)
        if (adapter.files.size > 10) {
            adapter.files.removeAt(0)
            adapter.notifyItemRangeRemoved(0, 1)
        }

        // Clears the pending crop file, so a later crop success cannot add the same file again.
        if (this.photoFile != null) this.photoFile = null
    }

    fun sendMessage() {
        // The non-null assertion throws if the text field holds null.
        val message = binding.messageText.text!!.trim().toString()

        binding.progress.visibility = View.VISIBLE
        ApiRequests.api.saveLocalMessage(ApiRequests.token!!, message, messageId, 1)
            .enqueue(ApiCallbackWrapper(object : ApiCallback<JsonElement>() {
                override fun onSuccess(result: JsonElement) {
                    // Callbacks only touch the binding and show dialogs while the fragment is
                    // visible; otherwise the result is dropped.
                    if (isVisible) {
                        binding.progress.visibility = View.GONE
                        AlertInfoDialog().apply {
                            listenerOnDismiss = {
                                completeTask()
                            }
                            // The dialog shows the string under the "responce" key, and dismissing
                            // it calls completeTask.
                            arguments = bundle(
                                "text", result.asJsonObject.get("responce").asString,
                                "button", "Ок"
                            )
                        }.show(parentFragmentManager, "AlertMessageSend")
                    }
                }

                override fun onError(message: String) {
                    if (isVisible) {
                        binding.progress.visibility = View.GONE
                        val msg = "Ошибка при отправке сообщения\n" + message
                        val bundle = bundle(
                            "text", msg,
                            "button", "Ок"
                        )
                        AlertInfoDialog().apply {
                            arguments = bundle
                        }.show(parentFragmentManager, "AlertMessageSendError")
                    }
                }
            }, true))
    }
}
