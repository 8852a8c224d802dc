/*
 * Adapts several unrelated callbacks to a single Function1 type, with the integer passed at
 * construction choosing which body invoke runs and the stored receiver cast to the type that
 * branch expects. The branches cover registering a navigation destination, updating the inventory
 * search query, reacting to a payment-status broadcast, resolving the class of a history entry,
 * opening a document, fetching car colours for a typed model, showing a chosen block post,
 * starting a grid drag at a pointer position, and turning an int state into an offset. Each branch
 * except 3, 7 and the default returns Unit; branch 3 returns a Kotlin class and the default
 * returns an OffsetValue. Branch 7 also returns Unit, after updating the drag state.
 */
package app.article;
import androidx.navigation.NavGraphBuilder;

import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import app.common.AppPreferences;
import app.common.EmployeeListRepository;
import app.common.GridDragDropState;
import kotlinx.coroutines.BuildersKt;
import app.history.HistoryState;
import app.holder.GsonUtils;
import app.model.BlockPostUser;
import app.news2.DocumentsFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.paging.LoadMode;
import app.repository.ApiRequests;
import app.repository.BroadcastRegistry;
import app.ride.CarColorFragment;
import app.ride.CarLocationFragment;

import callbacks.AutoColorResponseCallback;

import collections.CollectionUtils;

import composables.ComposableLambda;

import density.DensityScope;
import density.OffsetValue;

import kotlin.jvm.functions.Function1;

import geometry.OffsetUtils;

import grid.LazyGridItemInfo;
import grid.LazyGridState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import model.ElecDoc;

import navcompose.ComposableDestination;
import navcompose.DestinationKey;

import network.Call;

import parsing.MutableState2;

import reflect.KProperty;

import resolver.TypeResolver;

import ru.zennetix.data.network.ApiCallback;
import ru.zennetix.data.network.ApiService;

import text.StringHelper;

import ui.inventory.list.InventoryListViewModel;
import ui.main.CheckPaymentStatusCoroutine;
import ui.main.MainViewModel;

import app.lambda.ComposerUtils;

public final class MultiActionFunction1 implements Function1 {
    /**
     * Selects the case in invoke; any value other than 0 to 7 falls through to the default offset
     * branch.
     */
    public final int branch;
    /**
     * Its runtime type must match the chosen branch, or the cast in that branch throws
     * ClassCastException.
     */
    public final Object receiver;

    public MultiActionFunction1(Object obj, int i) {
        this.branch = i;
        this.receiver = obj;
    }

    /**
     * The argument must also match the branch: a navigation builder, a String, an Intent, an
     * Integer, a document, a block post user, a packed offset or a density scope.
     */
    @Override
    public final Object invoke(Object obj) {
        Object receiver = this.receiver;
        switch (branch) {
            case 0:
                {
                    NavGraphBuilder $this$NavHost = (NavGraphBuilder) obj;
                    Intrinsics.checkNotNullParameter($this$NavHost, "$this$NavHost");
                    DismissComposable content = new DismissComposable((ArticleOfferDialog) receiver);
                    // The composable content for the destination is the dismiss wrapper around the
                    // dialog held as receiver.
                    ComposableLambda composableLambda = new ComposableLambda(-54238657, true, content);
                    // The destination key is resolved from the builder's provider and bound to the
                    // Kotlin class of Offer, so the route is typed by that class.
                    ComposableDestination composableDestination = new ComposableDestination((DestinationKey) TypeResolver.resolve($this$NavHost.provider, DestinationKey.class), Reflection.factory.getOrCreateKotlinClass(Offer.class), composableLambda);
                    // All four transitions are cleared, so the destination shows and hides without
                    // the builder's transitions.
                    composableDestination.enterTransition = null;
                    composableDestination.exitTransition = null;
                    composableDestination.popEnterTransition = null;
                    composableDestination.popExitTransition = null;
                    // The destination is only added to the graph after build(), so the transition
                    // fields must be set before this line.
                    $this$NavHost.destinations.add(composableDestination.build());
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String str = (String) obj;
                    Intrinsics.checkNotNullParameter(str, "string");
                    // A blank query becomes null, so an empty string and one of only spaces both
                    // count as no search.
                    if (StringHelper.isBlank(str)) {
                        str = null;
                    }
                    InventoryListViewModel inventoryListViewModel = (InventoryListViewModel) receiver;
                    // The comparison is null-aware, so going from a null query to another blank
                    // string counts as unchanged and only toggles details.
                    if (!Intrinsics.areEqual(inventoryListViewModel.searchQuery, str)) {
                        inventoryListViewModel.searchQuery = str;
                        // A new query clears the selected row and the stored filter index, both
                        // set to -1, before the list is reloaded.
                        inventoryListViewModel.selectedIndex = -1;
                        AppPreferences preferences = inventoryListViewModel.preferences;
                        // The eighth delegated property descriptor is passed to the preference
                        // delegate's setter along with the new value.
                        KProperty<Object> property = AppPreferences.delegatedProperties[7];
                        preferences.inventoryFilterIndex.setValue(property, -1);
                        // Reloading from scratch drops earlier pages so results match the new
                        // query.
                        inventoryListViewModel.load(LoadMode.FROM_SCRATCH);
                    } else {
                        inventoryListViewModel.toggleDetails();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // The Intent may be null; this is checked below before any extra is read.
                    Intent intent = (Intent) obj;
                    MainViewModel mainViewModel = (MainViewModel) receiver;
                    BroadcastRegistry registry = mainViewModel.paymentChecker;
                    LinkedHashMap receivers = registry.receivers;
                    // Keys of all registrations that handle the payment status check
                    ArrayList list = new ArrayList<>();
                    // Collects the key of each registration whose handler map contains the
                    // payment-status action; the other keys become null and are skipped.
                    for (Map.Entry entry : (Set<Map.Entry>) receivers.entrySet()) {
                        Object key = entry.getKey();
                        if (!((Map) entry.getValue()).containsKey("ru.zennetix.bonus.check_payment_status")) {
                            key = null;
                        }
                        if (key != null) {
                            list.add(key);
                        }
                    }
                    // The check runs only when exactly one distinct registration handles the
                    // action; for example with two registered keys the size is 2 and nothing is
                    // launched.
                    if (CollectionUtils.distinct(list).size() == 1 && intent != null) {
                        String data = intent.getStringExtra("ru.zennetix.bonus.check_payment_status.data");
                        // A missing data extra leaves the status unchecked.
                        if (data != null) {
                            // The check runs in the view model scope, so it is cancelled with the
                            // view model.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CheckPaymentStatusCoroutine(mainViewModel, data, null));
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int i2 = (Integer) obj;
                    // Returns the Kotlin class of the entry at the given index; the index must be
                    // valid for the holder's entries.
                    Class clazz = ((HistoryState) receiver).holder.entries.get(i2).getClass();
                    return Reflection.factory.getOrCreateKotlinClass(clazz);
                }
            case 4:
                {
                    ElecDoc elecDoc = (ElecDoc) obj;
                    Intrinsics.checkNotNullParameter(elecDoc, "it");
                    // Opens the document by its id through the holder obtained for the fragment.
                    GsonUtils.getHolder((DocumentsFragment) receiver).openDocument(elecDoc.getId());
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    String str = (String) obj;
                    Intrinsics.checkNotNullParameter(str, "it");
                    CarColorFragment carColorFragment = (CarColorFragment) receiver;
                    Call<List<com.google.gson.h_2>> items = carColorFragment.items;
                    // Any earlier request still held in items is cancelled first, so at most one
                    // colour request is pending.
                    if (items != null) {
                        items.cancel();
                    }
                    String selectedModel = carColorFragment.selectedModel;
                    // A new request is made only when no model is selected yet or the selected
                    // model differs from the text currently in the input field.
                    if (selectedModel == null || !selectedModel.equals(carColorFragment.getBinding().input.getText().toString())) {
                        ApiRequests apiRequests = ApiRequests.INSTANCE;
                        ApiService api = ApiRequests.getApi();
                        String token = ApiRequests.token;
                        // Throws if no token is set, before any request is made.
                        Intrinsics.checkNotNull(token);
                        Call travelSpecTechCar = api.getTravelSpecTechCar(token, str);
                        // The call is stored before it is enqueued so the next invocation can
                        // cancel it.
                        carColorFragment.items = travelSpecTechCar;
                        Intrinsics.checkNotNull(travelSpecTechCar);
                        travelSpecTechCar.enqueue(new ApiCallback<>(new AutoColorResponseCallback(carColorFragment, 3), true));
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    BlockPostUser blockPostUser = (BlockPostUser) obj;
                    Intrinsics.checkNotNullParameter(blockPostUser, "it");
                    CarLocationFragment carLocationFragment = (CarLocationFragment) receiver;
                    // The selected item is stored on the fragment before its name is shown, and
                    // the not-null check reads it back from there.
                    carLocationFragment.selectedItem = blockPostUser;
                    TextView title = carLocationFragment.getBinding().title;
                    BlockPostUser selectedItem = carLocationFragment.selectedItem;
                    Intrinsics.checkNotNull(selectedItem);
                    title.setText(selectedItem.getName());
                    // Visibility 8 is View.GONE, so the loader is hidden once a block post is
                    // chosen.
                    carLocationFragment.getBinding().loader.setVisibility(8);
                    carLocationFragment.getBinding().zoneIn.setText(blockPostUser.getZoneIn());
                    // The action button gets one of two labels, chosen by whether the barrier flag
                    // is exactly the string "1".
                    if (Intrinsics.areEqual(blockPostUser.getIsBarrier(), "1")) {
                        carLocationFragment.getBinding().actionButton.setText("Открыть шлагбаум");
                    } else {
                        carLocationFragment.getBinding().actionButton.setText("Въезд");
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    // The pointer position is a packed long with x in the high 32 bits and y in
                    // the low 32 bits.
                    long pos = ((OffsetUtils) obj).packedValue;
                    GridDragDropState dragState = (GridDragDropState) receiver;
                    LazyGridState grid = dragState.lazyGridState;
                    // The viewport start offset is added to each item's y below, so item and
                    // pointer y values are compared on the same scale.
                    int startOffset = grid.getLayoutInfo().getViewportStartOffset();
                    Iterator iterator = ((Iterable) grid.getLayoutInfo().getVisibleItemsInfo()).iterator();
                    // Find the visible item whose bounds contain the given position
                    Object found;
                    while (true) {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        Object next;
                        found = next = iterator.next();
                        LazyGridItemInfo item = (LazyGridItemInfo) next;
                        int minX = (int) (item.getOffset() >> 32);
                        // The x range runs from the item offset's x to the x of itemCenter; for
                        // example an item at x 100 with center x 150 matches pointers with x from
                        // 100 to 150 inclusive.
                        int maxX = (int) (GridDragDropState.itemCenter(item) >> 32);
                        int x = (int) OffsetUtils.getX(pos);
                        if (minX > x || x > maxX) {
                            continue;
                        }
                        // For example an item y of 40 with a start offset of -20 gives minY 20.
                        int minY = (int) (item.getOffset() & 0xffffffffL) + startOffset;
                        int maxY = (int) (GridDragDropState.itemCenter(item) & 0xffffffffL) + startOffset;
                        int y = (int) OffsetUtils.getY(pos);
                        if (minY <= y && y <= maxY) {
                            break;
                        }
                    }
                    LazyGridItemInfo item = (LazyGridItemInfo) found;
                    // If no visible item matches, the drag state is left unchanged.
                    if (item != null) {
                        Boolean dragging = Boolean.TRUE;
                        dragState.isDragging.setValue(dragging);
                        Integer index = item.getIndex();
                        // Marks dragging and records the index of the item under the pointer, so
                        // the drag follows that item.
                        dragState.draggedItemIndex.setValue(index);
                        long offset = item.getOffset();
                        // Passes the item offset and its y plus startOffset to OffsetValue.copy,
                        // then repacks the result's high and low 32-bit halves into a new
                        // OffsetUtils.
                        long shifted = OffsetValue.copy(0, (int) (item.getOffset() & 0xffffffffL) + startOffset, 1, offset);
                        long packed = ComposerUtils.packInts((int) (shifted >> 32), (int) (shifted & 0xffffffffL));
                        OffsetUtils gridOffset = new OffsetUtils(packed);
                        dragState.currentOffset.setValue(gridOffset);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter((DensityScope) obj, "$this$offset");
                    // The int state becomes the x part of the offset and y is fixed at 0, giving a
                    // purely horizontal shift.
                    long offset = EmployeeListRepository.toOffset(((MutableState2) receiver).getIntValue(), 0);
                    return new OffsetValue(offset);
                }
        }
    }
}
