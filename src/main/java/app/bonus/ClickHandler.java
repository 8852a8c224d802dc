/*
 * Click listener that turns one fragment reference and a kind number into the action of a
 * particular screen: toggling bonus-history detail, sending or uploading an anonymous message,
 * going back, flipping a list, locking a service, opening an offer link or showing a search-mode
 * popup. Each case casts the stored fragment to its own type, so the kind given to the constructor
 * must match the fragment passed with it.
 */
package app.bonus;

import android.content.Context;
import android.graphics.Point;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

import app.ui.adapter.FileAdapter;
import app.ride.CarColorFragment;
import app.ride.ServiceDetailFragment;
import app.ride.VinSearchFragment;
import cars.CarInfoFragment;
import cars.LockCallback;
import collections.ListUtils;
import common.UiUtils;
import core.LazyValue;
import http.FileRequestBody;
import app.source.MediaType;
import http.MultipartBody;
import ui.main.MainView;
import app.manager.review.AnonymousMessageFragment;
import model.Offer;
import model.Service;
import navigation.FragmentExt;
import offers.OfferDetailFragment;
import parts.PartSearchFragment;
import payment.BaseFragment;
import payment.PaymentEvent;
import payment.PaymentScreenFragment;
import payment.PaymentViewModel;
import popup.PopupItemCallback;
import app.repository.ApiRequests;
import ru.zennetix.base.Analytics;
import ru.zennetix.common.PopupView;
import ru.zennetix.data.network.Api;
import ru.zennetix.data.network.ApiCallback;
import text.StringUtils;
import app.instructions.WebViewFragment;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick; any value other than 0 to 8 reaches the part-search
     * popup case.
     */
    public final int kind;
    public final Fragment fragment;

    public ClickHandler(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // kind selects which screen's click action runs
        switch (this.kind) {
            case 0: {
                BonusHistoryFragment bonusHistoryFragment = (BonusHistoryFragment) this.fragment;
                // page flips between 0 and 1; the detail-click event is reported only on the step
                // from 0 to 1, and reload runs after either change so the list matches the new
                // page.
                if (bonusHistoryFragment.page == 0) {
                    // The shared analytics object is created on first use before reporting.
                    if (Analytics.instance == null) {
                        Analytics.instance = new Analytics();
                    }
                    Analytics.report(Analytics.Event.BONUS_HISTORY_DETAIL_CLICK);
                    bonusHistoryFragment.page = 1;
                } else {
                    bonusHistoryFragment.page = 0;
                }
                bonusHistoryFragment.reload();
                break;
            }
            case 1: {
                int index = 0;
                AnonymousMessageFragment anonymousMessageFragment = (AnonymousMessageFragment) this.fragment;
                Editable text = anonymousMessageFragment.getBinding().messageInput.getText();
                Objects.requireNonNull(text);
                // A message that is empty after trimming is rejected with a toast, and nothing is
                // sent or uploaded.
                if (StringUtils.trim(text).length() == 0) {
                    LazyValue lazyCache = UiUtils.lazyCache;
                    Context context = anonymousMessageFragment.requireContext();
                    String message = anonymousMessageFragment.getString(2131951855);
                    UiUtils.showToast(context, message);
                } else {
                    FileAdapter adapter = anonymousMessageFragment.adapter;
                    // With more than one adapter entry the attachments are uploaded first; with
                    // one or none the message is sent at once through sendMessage.
                    if (adapter.files.size() > 1) {
                        // attachmentIndex is reset and the progress indicator shown before any
                        // upload is enqueued.
                        anonymousMessageFragment.attachmentIndex = 0;
                        anonymousMessageFragment.getBinding().progress.setVisibility(0);
                        for (File file : anonymousMessageFragment.adapter.files) {
                            if (file != null) {
                                // index counts only non-null files, starting at 1: for entries
                                // [null, a, b], file a is sent as 1 and b as 2.
                                index++;
                                ApiRequests api = ApiRequests.INSTANCE;
                                UploadResultCallback callback = new UploadResultCallback(anonymousMessageFragment, 1);
                                String messageId = anonymousMessageFragment.messageId;
                                Pattern typeSubtype = MediaType.TYPE_SUBTYPE;
                                MediaType mediaType = MediaType.Companion.get("image/jpeg");
                                FileRequestBody body = new FileRequestBody(mediaType, file);
                                // Each file goes as a multipart part named "file" with its own
                                // name and a JPEG media type, whatever its real content.
                                MultipartBody.Part part = MultipartBody.Part.Companion.createFormData("file", file.getName(), body);
                                Api service = ApiRequests.getApi();
                                String session = ApiRequests.session;
                                // Without a session requireNonNull throws before the request is
                                // sent, so a session must be set before this click.
                                Objects.requireNonNull(session);
                                service.uploadMessageFile(session, messageId, index, part, 3).enqueue(new ApiCallback<>(callback, true));
                            }
                        }
                    } else {
                        anonymousMessageFragment.sendMessage();
                    }
                }
                break;
            }
            case 2:
                ((WebViewFragment) this.fragment).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            case 3: {
                // The payment screen goes back by sending a Back event to its view model rather
                // than through the back dispatcher.
                BaseFragment baseFragment = (PaymentScreenFragment) this.fragment;
                ((PaymentViewModel) baseFragment.getViewModel()).handleEvent(PaymentEvent.Back.INSTANCE);
                break;
            }
            case 4:
                ((CarInfoFragment) this.fragment).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            case 5: {
                CarColorFragment carColorFragment = (CarColorFragment) this.fragment;
                View it = carColorFragment.getBinding().selectedList;
                // Each click flips the selected list between visible and gone.
                it.setVisibility(carColorFragment.getBinding().selectedList.getVisibility() == 0 ? 8 : 0);
                break;
            }
            case 6: {
                ServiceDetailFragment serviceDetailFragment = (ServiceDetailFragment) this.fragment;
                ApiRequests api = ApiRequests.INSTANCE;
                Service service = serviceDetailFragment.service;
                // Asks the API to lock the shown service by its id; the result goes to a
                // LockCallback created with kind 2.
                ApiRequests.lock(service.getId(), 1, new LockCallback(serviceDetailFragment, 2));
                break;
            }
            case 7: {
                LazyValue lazyCache = UiUtils.lazyCache;
                VinSearchFragment vinSearchFragment = (VinSearchFragment) this.fragment;
                SearchView searchView = vinSearchFragment.getBinding().searchView;
                FragmentActivity activity = vinSearchFragment.requireActivity();
                // The keyboard is hidden before back navigation so it does not stay open over the
                // previous screen.
                UiUtils.hideKeyboard(searchView, activity);
                vinSearchFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 8: {
                OfferDetailFragment offerDetailFragment = (OfferDetailFragment) this.fragment;
                MainView mainView = FragmentExt.mainView(offerDetailFragment);
                Offer offer = offerDetailFragment.offer;
                // Opening requires the offer to be loaded; a null offer throws here.
                Objects.requireNonNull(offer);
                mainView.openLink(offer.getLink());
                break;
            }
            default: {
                LazyValue lazyCache = UiUtils.lazyCache;
                PartSearchFragment partSearchFragment = (PartSearchFragment) this.fragment;
                SearchView searchView = partSearchFragment.getBinding().searchView;
                FragmentActivity activity = partSearchFragment.requireActivity();
                UiUtils.hideKeyboard(searchView, activity);
                int[] location = new int[2];
                // The popup is anchored at the clicked view's screen position, is twice the view's
                // width and the same height, and offers two fixed choices handled by
                // PopupItemCallback kind 9.
                view.getLocationOnScreen(location);
                ArrayList list = ListUtils.arrayListOf(new String[]{"Номер", "Штрихкод"});
                FragmentActivity popupActivity = partSearchFragment.requireActivity();
                PopupView.show(popupActivity, new Point(location[0], location[1]), list, view.getWidth() * 2, view.getHeight(),
                        new PopupItemCallback(partSearchFragment, 9));
                break;
            }
        }
    }
}
