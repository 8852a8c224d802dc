/*
 * Serves callbacks for many unrelated screens through one invoke(Object) method, casting both the
 * argument and the target to the types the chosen kind expects. Some branches act on the UI
 * directly, through navigation, text views, layout placement or web view teardown. Others update a
 * view model's state flow or start a network search, and two only look up a value in a list by
 * index and return it. Every branch except 5 and 7 returns E_2.a. A kind paired with the wrong
 * target type fails with a ClassCastException when invoked, not when constructed.
 */
package app.bottomsheet;

import A9.o_2;

import app.model.Car;
import app.model.DayItem;
import app.model.Insurance;
import app.model.User;
import model.ZoneIn;

import app.insurance.TypeListFragment;

import Xa.d0_2;

import spares.SparesPicker;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import catalog.CatalogItemDetailsModel;

import java.util.List;

import employee.AllEmployeesUiState;
import employee.AllEmployeesViewModel;

import m0.B_2;

import m1.g0_2;

import m9.E_2;
import m9.r_2;

import s0.h0_2;

import app.repository.ApiRequests;

import apicall.ApiCall;

import logging.Logger2;

import extensions.FragmentExtensions;

import app.product.ui.NomenclatureUiState;
import app.product.ui.PhotoListItem;

import app.news.ui.TestDriveState;

import app.credit2.CreditFragment;
import app.credit2.ResultCallback;

import app.paging.PageState;

import news.NewsListUiState;
import news.NewsListViewModel;

import app.news2.DetailFragment;

import app.ride.CarInfoFragment;

import photos.PhotoListFragment;

import ru.zennetix.data.network.ApiCallbackWrapper;
import ru.zennetix.data.network.ApiService;

// One-argument lambda whose body is selected by kind; target is the captured receiver.
public final class SwitchedLambda implements z9.l_2 {
    public final int kind;
    public final Object target;

    /**
     * Nothing ties kind to the target's type, and any value above 15 reaches the default WebView
     * branch.
     */
    public SwitchedLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object receiver = this.target;
        switch (this.kind) {
            case 0:
                ColleagueDetailsContentUpdate.Event event = (ColleagueDetailsContentUpdate.Event) obj;
                o_2.g(event, "event");
                // Dismiss is the only event handled; any other event throws m9.k before the
                // receiver callback runs.
                if (!event.equals(ColleagueDetailsContentUpdate.Event.Dismiss.INSTANCE)) {
                    throw new m9.k();
                }
                ((z9.a_2) receiver).invoke();
                return E_2.a;
            case 1:
                Insurance insurance = (Insurance) obj;
                o_2.g(insurance, "insurance");
                boolean isCar = insurance.isCar();
                TypeListFragment typeListFragment = (TypeListFragment) receiver;
                // Car insurance needs a car. With no car selected, the navigator opens car
                // selection for this insurance; otherwise it opens the insurance with that car.
                // Period insurance opens with no car, and any other type is only logged.
                if (isCar) {
                    r_2 car = typeListFragment.car;
                    if ((Car) car.getValue() == null) {
                        FragmentExtensions.getNavigator(typeListFragment).openCarSelection(insurance);
                    } else {
                        FragmentExtensions.getNavigator(typeListFragment).openInsurance(insurance, (Car) car.getValue());
                    }
                } else if (insurance.isPeriod()) {
                    FragmentExtensions.getNavigator(typeListFragment).openInsurance(insurance, null);
                } else {
                    Logger2.INSTANCE.error("Unwnown insurance " + insurance);
                }
                return E_2.a;
            case 2:
                B_2 lazyListScope = (B_2) obj;
                o_2.g(lazyListScope, "$this$LazyRow");
                final NomenclatureUiState nomenclatureUiState = (NomenclatureUiState) receiver;
                // The row is given the image count together with a PhotoListItem bound to the same
                // state object that supplies the images.
                int size = nomenclatureUiState.images.size();
                PhotoListItem photoListItem = new PhotoListItem(nomenclatureUiState);
                L0.b_2 itemContent = new L0.b_2(2041994108, true, photoListItem);
                B_2.a(lazyListScope, size, null, null, itemContent, 6);
                return E_2.a;
            case 3:
                // Only the scope is checked; the receiver is called with false whenever this
                // branch runs.
                o_2.g((h0_2) obj, "$this$KeyboardActions");
                ((U0.j_2) receiver).o(false);
                return E_2.a;
            case 4:
                // The delivered Intent is never read; any result makes the picker reload with both
                // flags true.
                Intent intent = (Intent) obj;
                ((SparesPicker) receiver).reload(true, true);
                return E_2.a;
            case 5:
                int index = ((Integer) obj).intValue();
                // Returns the runtime class of the item at index, so items of the same class give
                // equal results; an index outside items throws.
                return ((CatalogItemDetailsModel) receiver).items.get(index).getClass();
            case 6:
                x1.A_2 item = (x1.A_2) obj;
                o_2.g(item, "it");
                // The id may be null and is passed to the receiver callback as is.
                Integer modelId = item.b.f;
                ((z9.l_2) receiver).invoke(modelId);
                return E_2.a;
            case 7:
                int position = ((Integer) obj).intValue();
                // Returns the brand of the item at position; an out-of-range position throws.
                return ((TestDriveState) receiver).items.get(position).brand;
            case 8:
                String text = (String) obj;
                o_2.g(text, "value");
                CreditFragment creditFragment = (CreditFragment) receiver;
                creditFragment.getBinding().commentText.setText(text);
                creditFragment.comment = text;
                // Runs after both the text view and the comment field hold the new text, so the
                // button state is computed from it.
                creditFragment.updateButtonState();
                return E_2.a;
            case 9:
                PageState pageState = (PageState) obj;
                NewsListViewModel newsListViewModel = (NewsListViewModel) receiver;
                d0_2 newsState = newsListViewModel.state;
                Object expectedNews;
                NewsListUiState currentNews;
                // Retry until the state flow accepts the copy made from the value it currently holds.
                do {
                    Object value;
                    expectedNews = value = newsState.getValue();
                    currentNews = (NewsListUiState) value;
                } while (!newsState.h(expectedNews, NewsListUiState.copy$default(currentNews, pageState, newsListViewModel.showAnimation || currentNews.showFireworkAnimation, null, null, 26)));
                E_2 newsResult = E_2.a;
                // The flag is cleared after its first use, so it raises showFireworkAnimation
                // once, and later updates keep whatever the state holds. Example: showAnimation
                // true with state false gives true and the flag becomes false; the next update
                // computes false || true, which stays true.
                if (newsListViewModel.showAnimation) {
                    newsListViewModel.setShowAnimation(false);
                }
                return E_2.a;
            case 10:
                PageState employeesPageState = (PageState) obj;
                AllEmployeesViewModel allEmployeesViewModel = (AllEmployeesViewModel) receiver;
                d0_2 employeesState = allEmployeesViewModel.stateFlow;
                Object expectedEmployees;
                AllEmployeesUiState currentEmployees;
                // Retry until the state flow accepts the copy made from the value it currently holds.
                do {
                    Object value;
                    expectedEmployees = value = employeesState.getValue();
                    currentEmployees = (AllEmployeesUiState) value;
                } while (!employeesState.h(expectedEmployees, AllEmployeesUiState.copy$default(currentEmployees, employeesPageState, null, null, null, allEmployeesViewModel.showAnimation || currentEmployees.showFireworkAnimation, false, 92)));
                E_2 employeesResult = E_2.a;
                // This follows the same one-shot rule as the news branch: the flag can only turn
                // the firework state on, and it is cleared once used.
                if (allEmployeesViewModel.showAnimation) {
                    allEmployeesViewModel.setShowAnimation(false);
                }
                return E_2.a;
            case 11:
                String query = (String) obj;
                o_2.g(query, "it");
                DetailFragment detailFragment = (DetailFragment) receiver;
                ApiCall<List<DayItem>> pendingCall = detailFragment.pendingItems;
                // A search still pending from the previous query is cancelled before the new call
                // replaces it in pendingItems, so only one call is tracked per fragment.
                if (pendingCall != null) {
                    pendingCall.cancel();
                }
                DayItem selectedItem = detailFragment.selectedItem;
                // The selection is kept only while Sa.o_2.H over its name and the query returns
                // true; otherwise it is dropped.
                if (selectedItem != null && !Sa.o_2.H(selectedItem.getName(), query, false)) {
                    detailFragment.selectedItem = null;
                }
                ApiRequests apiRequests = ApiRequests.INSTANCE;
                ApiService api = ApiRequests.getApi();
                String token = ApiRequests.token;
                o_2.d(token);
                User currentUser = ApiRequests.currentUser;
                String userId;
                // A missing user or a null id is sent as an empty id, and the search still runs.
                if (currentUser == null || (userId = currentUser.getId()) == null) {
                    userId = "";
                }
                ApiCall searchCall = api.searchPeople(token, query, userId);
                // The call is stored before it is enqueued, so the next query can cancel it;
                // results go to a ResultCallback built with 3 as its second argument.
                detailFragment.pendingItems = searchCall;
                o_2.d(searchCall);
                searchCall.enqueue(new ApiCallbackWrapper<>(new ResultCallback(detailFragment, 3), true));
                return E_2.a;
            case 12:
                ZoneIn ride = (ZoneIn) obj;
                o_2.g(ride, "it");
                CarInfoFragment carInfoFragment = (CarInfoFragment) receiver;
                // The ride is stored first and then read back for the label; after that the list
                // is hidden with visibility 8, which is Android's View.GONE.
                carInfoFragment.ride = ride;
                TextView textView = carInfoFragment.getBinding().selectedText;
                ZoneIn zoneIn = carInfoFragment.ride;
                o_2.d(zoneIn);
                textView.setText(zoneIn.getName());
                View view = carInfoFragment.getBinding().selectedList;
                o_2.f(view, "selectedList");
                view.setVisibility(8);
                return E_2.a;
            case 13:
                g0_2.a_2 placementScope = (g0_2.a_2) obj;
                o_2.g(placementScope, "$this$layout");
                g0_2 placeable = (g0_2) receiver;
                // The halves use integer division. Example: a_6 of 200 and b_5 of 100 give width
                // 100 and height 50, so the placeable goes to x -50 and y 50; the two offsets are
                // always negatives of each other.
                int width = placeable.a_6 / 2;
                int height = placeable.b_5 / 2;
                g0_2.a_2.d(placementScope, placeable, -(width - height), -(height - width));
                return E_2.a;
            case 14:
                e.h_2 launcher = (e.h_2) receiver;
                PendingIntent pendingIntent = (PendingIntent) obj;
                // Any exception inside the try, including one from a null intent, is logged with a
                // fixed message and swallowed; the exception itself is not logged.
                try {
                    o_2.d(pendingIntent);
                    IntentSender intentSender = pendingIntent.getIntentSender();
                    o_2.f(intentSender, "pendingIntent.intentSender");
                    launcher.a(new g.j_2(intentSender, null, 0, 0));
                } catch (Exception e) {
                    Logger2.INSTANCE.error("Launching the PendingIntent failed");
                }
                return E_2.a;
            case 15:
                ZoneIn store = (ZoneIn) obj;
                o_2.g(store, "it");
                PhotoListFragment photoListFragment = (PhotoListFragment) receiver;
                // This follows the same flow as the ride branch: store the choice, show its name,
                // then hide the list.
                photoListFragment.photoStore = store;
                TextView storeText = photoListFragment.getBinding().selectedText;
                ZoneIn photoStore = photoListFragment.photoStore;
                o_2.d(photoStore);
                storeText.setText(photoStore.getName());
                View storeList = photoListFragment.getBinding().selectedList;
                o_2.f(storeList, "selectedList");
                storeList.setVisibility(8);
                return E_2.a;
            default:
                // The argument is only checked; the captured WebView is the one paused and then
                // destroyed, in that order.
                o_2.g((WebView) obj, "it");
                WebView webView = (WebView) receiver;
                webView.onPause();
                webView.destroy();
                return E_2.a;
        }
    }
}
