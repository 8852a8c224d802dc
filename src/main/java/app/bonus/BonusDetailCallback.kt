/*
 * Fills the bonus detail screen from one BonusHistory response; the overrides are the ApiCallback
 * hooks that BonusDetailFragment's request is given. onSuccess logs an analytics event and stores
 * the record on the fragment. It then writes each field into the fragment's binding, hiding
 * optional rows whose source value is null, empty or the string "0". onError shows the message as
 * a toast and leaves the screen through the activity's back dispatcher. Every view is reached
 * through fragment.getBinding(), so the fragment's lazy binding is built on first use if it does
 * not exist yet.
 */
package app.bonus

import android.view.View
import app.model.BonusHistory
import ru.zennetix.base.Analytics
import ru.zennetix.data.network.ApiCallback
import java.text.SimpleDateFormat
import java.util.Locale

class BonusDetailCallback(val fragment: BonusDetailFragment) : ApiCallback<BonusHistory>() {
    override fun onError(error: String) {
        app.common.showToast(fragment.requireContext(), error)
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onStart() {
        fragment.getBinding().scroll.visibility = View.VISIBLE
        fragment.getBinding().loader.visibility = View.GONE
    }

    override fun onFinish() {
        fragment.getBinding().scroll.visibility = View.GONE
        fragment.getBinding().loader.visibility = View.VISIBLE
    }

    override fun onSuccess(body: BonusHistory) {
        // Analytics.instance is created on demand so it exists before logEvent is called.
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        Analytics.logEvent(Analytics.ArchiveEvent.BONUS_DETAIL)
        fragment.bonus = body
        // The timestamp is parsed with the pattern dd.MM.yyyy HH:mm:ss and reformatted as d MMMM
        // yyyy, HH:mm in the default locale: seconds are dropped, the day loses its leading zero
        // and the month is spelled out.
        fragment.getBinding().date.text =
            SimpleDateFormat("d MMMM yyyy, HH:mm", Locale.getDefault())
                .format(SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
                    .parse(body.getDate())?.time)
        fragment.getBinding().icon.setImageResource(body.getIconResId())
        // Document name and number are joined with no separator between them.
        fragment.getBinding().docName.text = (body.getDocName() + body.getDocNumb())
        fragment.getBinding().payType.text =
            body.getPayType()
        // A summ type of 1 is shown with a leading dash, and any other value with a plus. For
        // example, type 1 with a sum of 1500 shows the grouped number after "– ".
        if (body.getSummType() == 1) {
            fragment.getBinding().sum.text =
                ("– " + app.common.formatIntegerGrouped(body.getSumm()))
        } else {
            fragment.getBinding().sum.text =
                ("+ " + app.common.formatIntegerGrouped(body.getSumm()))
        }
        val linkDoc = body.getLinkDoc()
        // The links block appears if at least one of the document or receipt links is non-empty;
        // inside it each link row is then shown or hidden on its own. BonusLinkClick gets false
        // for the document link and true for the receipt link.
        if (linkDoc != null && !linkDoc.isEmpty() || body.getLinkReceipt() != null && !body.getLinkReceipt()!!
                .isEmpty()
        ) {
            fragment.getBinding().linksBlock.visibility = View.VISIBLE
            val linkDoc1 = body.getLinkDoc()
            if (linkDoc1 != null && !linkDoc1.isEmpty()) {
                fragment.getBinding().docLink.visibility = View.VISIBLE
                fragment.getBinding().docLink.setOnClickListener(BonusLinkClick(fragment, false))
            } else {
                fragment.getBinding().docLink.visibility = View.GONE
            }
            val linkReceipt = body.getLinkReceipt()
            if (linkReceipt == null || linkReceipt.isEmpty()) {
                fragment.getBinding().receiptLink.visibility = View.GONE
            } else {
                fragment.getBinding().receiptLink.visibility = View.VISIBLE
                fragment.getBinding().receiptLink.setOnClickListener(BonusLinkClick(fragment, true))
            }
        } else {
            fragment.getBinding().linksBlock.visibility = View.GONE
        }
        val manager = body.getManager()
        // A manager value made only of whitespace counts as missing and hides the row.
        if (manager?.trim().isNullOrEmpty()) {
            fragment.getBinding().managerGroup.visibility = View.GONE
        } else {
            fragment.getBinding().managerGroup.visibility = View.VISIBLE
            fragment.getBinding().manager.text = body.getManager()
        }
        val summCashback = body.getSummCashback()
        // Cashback and its type row are hidden when the value is null or empty, or when it equals
        // exactly the string "0".
        if (summCashback == null || summCashback.isEmpty()) {
            fragment.getBinding().cashbackGroup.visibility = View.GONE
            fragment.getBinding().cashbackTypeGroup.visibility = View.GONE
        } else if (body.getSummCashback() == "0") {
            fragment.getBinding().cashbackGroup.visibility = View.GONE
            fragment.getBinding().cashbackTypeGroup.visibility = View.GONE
        } else {
            fragment.getBinding().cashbackGroup.visibility = View.VISIBLE
            fragment.getBinding().cashbackValue.text =
                ("+ " + app.common.formatIntegerGrouped(body.getSummCashback()))
            // The cashback type row can appear only when the cashback row is shown, and only if
            // the type equals 2.
            fragment.getBinding().cashbackTypeGroup.visibility =
                (if (body.getSummCashbackType() == 2) View.VISIBLE else View.GONE)
        }
        val travelCnt = body.getTravelCnt()
        // Travel count follows the same null, empty or "0" rule and is shown with a plus prefix;
        // for example, "3" becomes "+ 3".
        if (travelCnt == null || travelCnt.isEmpty()) {
            fragment.getBinding().travelGroup.visibility = View.GONE
        } else if (body.getTravelCnt() == "0") {
            fragment.getBinding().travelGroup.visibility = View.GONE
        } else {
            fragment.getBinding().travelGroup.visibility = View.VISIBLE
            fragment.getBinding().travelCount.text =
                ("+ " + body.getTravelCnt())
        }
    }
}
