/*
 * Routes clicks to actions on a fragment: sending a feedback note, showing attached photos,
 * picking a car color and closing screens. onClick switches on the stored case number and casts
 * the stored fragment to the type that case expects. Numbers without their own case, namely 4, 5,
 * 7 upward and negatives, close a ZoneServiceFragment through its activity's onBackPressed.
 */
package app.bonus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

import app.model.Photo;

import app.payments.PaymentDocumentsFragment;

import app.ui.service2.ServiceDetailFragment;

import app.ui.handlers.PhotoSheetDialog;
import app.ui.handlers.SimpleDialogFragment;

import app.parking.ParkingDocsFragment;

import app.ride.CarColorFragment;
import app.ride.ZoneServiceFragment;

import app.common.CommonUtilsKt;

import app.repository.ApiRequests;

import ru.zennetix.data.network.ApiCallbackWrapper;
import ru.zennetix.data.network.ApiService;


import app.util.BundleUtils;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Collection;
import java.util.List;

/**
 * Click listener that runs one of several actions on a fragment; {@code caseId} selects the action.
 */
public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Cases 0, 1, 2, 3 and 6 have their own branches; every other value runs the
     * ZoneServiceFragment back action.
     */
    public final int caseId;
    /**
     * Must be the fragment subclass that the selected case casts to, otherwise onClick throws
     * ClassCastException.
     */
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment receiver = fragment;
        switch (caseId) {
            case 0: {
                Lazy lazyCache = CommonUtilsKt.lazyCache;
                FeedbackFragment feedbackFragment = (FeedbackFragment) receiver;
                AppCompatEditText textInputEditText = feedbackFragment.getBinding().messageInput;
                FragmentActivity requireActivity = feedbackFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                // The keyboard is hidden on every click, whether or not the message is then sent.
                CommonUtilsKt.hideKeyboard(textInputEditText, requireActivity);
                CharSequence text = feedbackFragment.getBinding().messageInput.getText();
                // Only null or zero-length text is rejected, so whitespace-only input such as "  "
                // has length 2 and is sent.
                if (text != null && text.length() != 0) {
                    ApiRequests instance = ApiRequests.INSTANCE;
                    String noteText = String.valueOf(feedbackFragment.getBinding().messageInput.getText());
                    FeedbackCallback feedbackCallback = new FeedbackCallback(feedbackFragment);
                    ApiService apiService = ApiRequests.getApi();
                    String token = ApiRequests.token;
                    Intrinsics.checkNotNull(token);
                    // A null token makes checkNotNull throw before the call is queued; the call
                    // carries a FeedbackCallback built on this fragment, wrapped in
                    // ApiCallbackWrapper.
                    apiService.addNote(token, noteText, 1, "Message_new").enqueue(new ApiCallbackWrapper<>(feedbackCallback, true));
                } else {
                    FragmentActivity requireActivity2 = feedbackFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                    // Empty input only shows a toast asking for a message, and no request is made.
                    CommonUtilsKt.showToast(requireActivity2, "Введите сообщение");
                }
                return;
            }
            case 1:
                ((PaymentDocumentsFragment) receiver).requireActivity().onBackPressed();
                return;
            case 2: {
                ServiceDetailFragment serviceDetailFragment = (ServiceDetailFragment) receiver;
                Collection<Photo> items = (Collection) serviceDetailFragment.items;
                // A null list and an empty list both lead to the info dialog; only a non-empty
                // list opens the photo sheet.
                if (items != null && !items.isEmpty()) {
                    List listC = serviceDetailFragment.items;
                    Intrinsics.checkNotNull(listC);
                    Bundle bundle = new Bundle();
                    // The photos are copied into an array and stored under the "photos" key, since
                    // the bundle holds them as a parcelable array rather than a list.
                    bundle.putParcelableArray("photos", (Parcelable[]) ((Collection) listC).toArray(new Photo[0]));
                    PhotoSheetDialog photoSheetDialog = new PhotoSheetDialog();
                    photoSheetDialog.setArguments(bundle);
                    photoSheetDialog.show(serviceDetailFragment.getParentFragmentManager(), "Photos Shower");
                } else {
                    // Shown with a fixed no-attached-photos message and an OK button, under the
                    // tag "AlertInfoOk".
                    Bundle bundle = BundleUtils.createBundle("text", "Нет прикрепленных фотографий", "button", "Ок");
                    SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
                    simpleDialogFragment.setArguments(bundle);
                    simpleDialogFragment.show(serviceDetailFragment.getParentFragmentManager(), "AlertInfoOk");
                }
                return;
            }
            case 3:
                ((ParkingDocsFragment) receiver).requireActivity().getOnBackPressedDispatcher().d();
                return;
            case 6: {
                // The clicked view's content description is the color key; a view without one
                // makes toString() throw NullPointerException.
                String colorDescription = view.getContentDescription().toString();
                ((CarColorFragment) receiver).selectColor(colorDescription);
                return;
            }
            default:
                ((ZoneServiceFragment) receiver).requireActivity().onBackPressed();
                return;
        }
    }
}
