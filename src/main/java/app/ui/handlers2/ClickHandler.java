/*
 * Dispatches clicks for several unrelated screens, using kind to pick the branch and casting owner
 * to the screen type that branch expects. Kind 0 opens payment for an order, 1 logs and submits an
 * insurance application, 2 toggles the camera flash, 3 and 8 go back, 7 selects a car color, and
 * every other kind opens a date picker. If kind and owner type don't match, the cast fails with a
 * ClassCastException.
 */
package app.ui.handlers2;

import kotlin.jvm.internal.Intrinsics;

import android.app.DatePickerDialog;
import android.view.View;

import com.yandex.metrica.YandexMetrica;

import format.MessageFormatter;

import app.holder.GsonUtils;

import app.insurance.ApplicationSubmitCallback;
import app.insurance.ApproveFragment;

import java.util.Calendar;

import logging.Logger2;

import m9.Lazy;

import ui.main.MainView;

import app.model.Car;
import app.model.Insurance;
import app.model.PayOrder;

import parking.ParkingPageFragment;

import app.repository.ApiRequests;

import request.DatePickerListener;
import app.ui.request.VinInputFragment;

import app.ride.CarColorFragment;
import app.ride.CarLocationFragment2;

import ru.zennetix.base.Analytics;
import ru.zennetix.data.network.ApiCallbackWrapper;
import ru.zennetix.data.network.ApiService;
import ru.zennetix.ui.ect.CameraActivity;


public final class ClickHandler implements View.OnClickListener {
   public final Object owner;
   public final int kind;

   public ClickHandler(Object owner, int kind) {
      super();
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            // Analytics.instance is created lazily here, before any event is logged.
            if (Analytics.instance == null) {
               Analytics.instance = new Analytics();
            }

            Analytics.logEvent(Analytics.ArchiveEvent.MYSTO_DOCS_PAY_CLICK);
            OrderDetailFragment fragment = (OrderDetailFragment)this.owner;
            MainView mainView = GsonUtils.getMainView(fragment);
            PayOrder order = fragment.order;
            // A null order ends in an exception after Intrinsics.m, so openPayment is never called
            // without an order.
            if (order == null) {
               Intrinsics.m("order");
               throw null;
            }

            mainView.openPayment(order);
            return;
         }
         case 1: {
            if (Analytics.instance == null) {
               Analytics.instance = new Analytics();
            }

            ApproveFragment approveFragment = (ApproveFragment)this.owner;
            Lazy insurance = approveFragment.insurance;
            String name = ((Insurance)insurance.getValue()).getName();
            String time = approveFragment.time;
            if (time == null) {
               Intrinsics.m("time");
               throw null;
            }

            Intrinsics.g(name, "name");
            // The event name joins the insurance name and time: name "A" and time "B" give
            // "A-B-APPROVE-NEXT-CLICK". The same string goes to the log and to YandexMetrica.
            String event = name + "-" + time + "-APPROVE-NEXT-CLICK";
            Logger2.instance.log(MessageFormatter.concat("Analitycs: log - ", event));
            YandexMetrica.reportEvent(event);
            ApiRequests requests = ApiRequests.INSTANCE;
            String type = ((Insurance)insurance.getValue()).getType();
            Car car = approveFragment.car;
            // With no car selected, the request is sent with a null car id.
            String carId = car != null ? car.getId() : null;
            String requestTime = approveFragment.time;
            if (requestTime == null) {
               Intrinsics.m("time");
               throw null;
            }

            String comment = String.valueOf(approveFragment.getBinding().commentInput.getText());
            ApplicationSubmitCallback callback = new ApplicationSubmitCallback(approveFragment);
            Intrinsics.g(type, "type");
            ApiService api = ApiRequests.getApi();
            String token = ApiRequests.token;
            Intrinsics.d(token);
            // An empty comment box is sent as null, not as an empty string. The source tag is
            // fixed to "Insurance_new", and the result comes back through
            // ApplicationSubmitCallback.
            api.submitApplication(token, type, carId, requestTime, comment.length() == 0 ? null : comment, "Insurance_new")
                  .w(new ApiCallbackWrapper<>(callback, true));
            return;
         }
         case 2: {
            CameraActivity activity = (CameraActivity)this.owner;
            // The icon is chosen from the old state and the camera gets the new one: going from
            // off to on sets the first resource and passes true.
            boolean wasEnabled = activity.flashEnabled;
            boolean enabled = activity.flashEnabled = !wasEnabled;
            if (!wasEnabled) {
               activity.getBinding().flashButton.setImageResource(2131231415);
            } else {
               activity.getBinding().flashButton.setImageResource(2131231416);
            }

            T.b_2 camera = activity.camera;
            if (camera == null) {
               Intrinsics.m("camera");
               throw null;
            }

            camera.c.o.d(enabled);
            return;
         }
         case 3:
            ((ParkingPageFragment)this.owner).requireActivity().getOnBackPressedDispatcher().d();
            return;
         case 7: {
            // The color is read from the clicked view's content description, so every color view
            // wired to kind 7 needs one, or toString throws.
            String color = view.getContentDescription().toString();
            ((CarColorFragment)this.owner).selectColor(color);
            return;
         }
         case 8:
            ((CarLocationFragment2)this.owner).requireActivity().onBackPressed();
            return;
         // Kinds 4 to 6 and any other value not listed above land here.
         default: {
            VinInputFragment fragment;
            Calendar calendar;
            // The dialog opens on the year, month and day held in the fragment's calendar
            // (Calendar fields 1, 2 and 5).
            DatePickerDialog datePickerDialog = new DatePickerDialog((fragment = (VinInputFragment)this.owner).requireContext(), 2132018407,
                  new DatePickerListener(fragment), (calendar = fragment.calendar).get(1), calendar.get(2), calendar.get(5));
            // Dates before the current moment cannot be picked.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
            datePickerDialog.show();
            return;
         }
      }
   }
}
