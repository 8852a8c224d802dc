package app.news2

import model.ElecDocAttachment
import ru.zennetix.data.network.ApiCallback

/**
 * The answer of local/docs_attach.php for the e-document's card (kind 0, the only one the code uses): the files
 * are listed; an error lists none, which hides the list.
 */
class ResponseCallback(private val fragment: DetailFragment, val kind: Int) : ApiCallback<List<ElecDocAttachment>>() {
    override fun onSuccess(t: List<ElecDocAttachment>) {
        if (fragment.isVisible) fragment.addAttachments(t)
    }

    override fun onError(error: String) {
        if (fragment.isVisible) fragment.addAttachments(emptyList())
    }
}
