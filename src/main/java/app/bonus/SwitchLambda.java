/*
 * One-argument callback whose kind picks one of thirteen handlers for the stored target: UI events
 * forwarded to navigation, updates to view-model state, size and offset calculations for layout,
 * and key or title lookups for lists. Cases 7, 9, 11 and the default return a value, while the
 * rest return Unit after their side effects. The cases cast the target, and most also the
 * argument, to their own types, so kind and target must be matched when constructing.
 */
package app.bonus;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.net.Uri;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import java.util.List;
import java.util.Locale;

import animation.OffsetAnimationState;
import app.ride.VinSearchFragment;
import app.catalog.settings.CatalogSettingsViewModel;
import common.OffsetUtils;
import common.UiUtils;
import core.LazyValue;
import kotlin.Unit;
import coroutines.Builders;
import app.domain.CatalogFilter;
import app.domain.ProfileSurvey;
import domain.RangeField;
import app.employees.ui.EmployeeMainUIState;
import kotlin.jvm.functions.Function1;
import geometry.PackedOffset;
import geometry.PackedSize;
import list.ItemClickEvent;
import ui.main.MainFragment;
import main.MainMenu;
import ui.main.MainView;
import math.MathUtils;
import app.model.BonusHistory;
import model.PartItem;
import app.model.RideCarModel;
import nav.Navigator;
import navigation.FragmentExt;
import app.screens.NotificationListUiState;
import parts.PartSearchFragment;
import app.ui2.QuizViewModel;
import ranges.RangeUtils;
import runtime.IntState;
import sheet.SheetLayoutState;
import app.contact.form.AddFileAction;
import app.contact.form.SpareRequestUiState;
import app.contact.form.SparesRequestViewModel;

public final class SwitchLambda implements Function1 {
    /**
     * Selects the branch in invoke; any value outside 0 to 11 falls through to the sheet-offset
     * default.
     */
    public final int kind;
    public final Object target;

    /**
     * Fixes kind 2, the main-menu event handler, with the fragment as target.
     */
    public SwitchLambda(MainFragment mainFragment, Navigator navigator) {
        this.kind = 2;
        this.target = mainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        RangeField emptyRange = null;
        ProfileSurvey.SurveyQuestion.RatingQuestion ratingQuestion = null;
        switch (this.kind) {
            case 0: {
                BonusHistory bonusHistory = (BonusHistory) obj;
                FragmentExt.mainView((BonusHistoryFragment) this.target).openBonusHistoryDetail(bonusHistory.getPayId());
                return Unit.INSTANCE;
            }
            case 1: {
                Uri fileUri = (Uri) obj;
                // A null Uri leaves the state untouched and starts nothing.
                if (fileUri != null) {
                    String uri = fileUri.toString();
                    SparesRequestViewModel sparesRequestViewModel = (SparesRequestViewModel) this.target;
                    MutableStateFlow mutableStateFlow;
                    Object value;
                    // compareAndSet retries until the copy is built from the value actually
                    // stored, so a concurrent write between the read and the set is not
                    // overwritten; the copy sets its first argument to true.
                    do {
                        mutableStateFlow = sparesRequestViewModel.uiState;
                    } while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                            SpareRequestUiState.copy((SpareRequestUiState) value, true, null, null, null, null, 0, null, null, null, null, null,
                                    null, false, null, false, false, null, 524286)));
                    // The file is added in a coroutine on the view-model scope, started only after
                    // the state update has succeeded.
                    Builders.launch(ViewModelKt.getViewModelScope(sparesRequestViewModel), null, new AddFileAction(sparesRequestViewModel, uri, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                MainMenu.Event event = (MainMenu.Event) obj;
                MainView mainView = FragmentExt.mainView((MainFragment) this.target);
                // Events are matched by equality against singleton instances; OpenPage carries a
                // payload and is checked by type last, and an event that matches nothing does
                // nothing.
                if (event.equals(MainMenu.Event.OpenProfile.INSTANCE)) {
                    mainView.openProfile();
                } else if (event.equals(MainMenu.Event.OpenGarage.INSTANCE)) {
                    mainView.openGarage();
                } else if (event.equals(MainMenu.Event.OpenNotifications.INSTANCE)) {
                    mainView.openNotifications();
                } else if (event.equals(MainMenu.Event.OpenBonuses.INSTANCE)) {
                    mainView.openBonuses();
                } else if (event.equals(MainMenu.Event.OpenChat.INSTANCE)) {
                    mainView.openChat();
                } else if (event.equals(MainMenu.Event.OpenSettings.INSTANCE)) {
                    mainView.openSettings(null);
                } else if (event.equals(MainMenu.Event.OpenContacts.INSTANCE)) {
                    mainView.openContacts();
                } else if (event.equals(MainMenu.Event.OpenNews.INSTANCE)) {
                    mainView.openNews();
                } else if (event.equals(MainMenu.Event.OpenOffers.INSTANCE)) {
                    mainView.openOffers();
                } else if (event.equals(MainMenu.Event.OpenFeedback.INSTANCE)) {
                    mainView.openFeedback();
                } else if (event.equals(MainMenu.Event.OpenHome.INSTANCE)) {
                    MainView.Defaults.openPage(mainView, null, null, 3);
                } else if (event.equals(MainMenu.Event.OpenService.INSTANCE)) {
                    // The service page key is the lowercase "service", lowered with the root
                    // locale so the device language cannot change it.
                    String page = "SERVICE".toLowerCase(Locale.ROOT);
                    MainView.Defaults.openPage(mainView, page, null, 2);
                } else if (event instanceof MainMenu.Event.OpenPage) {
                    MainView.Defaults.openPage(mainView, null, ((MainMenu.Event.OpenPage) event).payload, 1);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                int intValue = (Integer) obj;
                QuizViewModel quizViewModel = (QuizViewModel) this.target;
                // The current question is found by quizViewModel.page; only a rating question is
                // changed, and other question types ignore the value.
                Object question = ((List) quizViewModel.questions).get(quizViewModel.page);
                if (question instanceof ProfileSurvey.SurveyQuestion.RatingQuestion) {
                    ratingQuestion = (ProfileSurvey.SurveyQuestion.RatingQuestion) question;
                }
                if (ratingQuestion != null) {
                    // The incoming value is zero-based, so index 0 stores rating 1 and index 4
                    // stores rating 5.
                    ratingQuestion.rating = intValue + 1;
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Integer num = (Integer) obj;
                // getClass only null-checks the boxed value before it is used as the new range
                // maximum.
                num.getClass();
                CatalogSettingsViewModel catalogSettingsViewModel = (CatalogSettingsViewModel) this.target;
                CatalogFilter catalogFilter = catalogSettingsViewModel.settings;
                RangeField<Integer> range = catalogFilter.range;
                // settings is replaced with a copy whose range takes the new maximum; with no
                // existing range the copy gets null.
                catalogSettingsViewModel.settings = CatalogFilter.copy(catalogFilter, null, null, null, null, 0, 0, 0, 0, null, null,
                        range != null ? RangeUtils.withMax(range, num) : emptyRange, null, null, null, null, null, 0, null, 0, 0, 0,
                        0, 0, 0, 0, 33553407);
                return Unit.INSTANCE;
            }
            case 5: {
                PackedSize size = (PackedSize) obj;
                IntState intState = (IntState) this.target;
                int intValue = intState.getIntValue();
                // The low 32 bits of the packed value are taken: 0x00000064000000C8 gives 200.
                int height = (int) (size.packedValue & 0xffffffffL);
                // The state only grows: a smaller or equal value never lowers the stored maximum.
                if (intValue < height) {
                    intState.setIntValue(height);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ItemClickEvent itemClickEvent = (ItemClickEvent) obj;
                // Only the clicked item's id is forwarded to the stored callback.
                Integer id = itemClickEvent.item.id;
                ((Function1) this.target).invoke(id);
                return Unit.INSTANCE;
            }
            case 7: {
                int intValue = (Integer) obj;
                // Returns the key of the item at the given index in the loaded list.
                return ((NotificationListUiState) this.target).loadingState.items.get(intValue).key;
            }
            case 8: {
                RideCarModel rideCarModel = (RideCarModel) obj;
                LazyValue lazyCache = UiUtils.lazyCache;
                VinSearchFragment vinSearchFragment = (VinSearchFragment) this.target;
                SearchView searchView = vinSearchFragment.getBinding().searchView;
                FragmentActivity requireActivity = vinSearchFragment.requireActivity();
                UiUtils.hideKeyboard(searchView, requireActivity);
                // The keyboard is hidden and focus cleared before the car is selected.
                vinSearchFragment.getBinding().searchView.clearFocus();
                FragmentExt.mainView(vinSearchFragment).selectCar(rideCarModel);
                return Unit.INSTANCE;
            }
            case 9: {
                Integer integer = (Integer) obj;
                int intValue = integer;
                String title = ((EmployeeMainUIState) this.target).blocks.get(intValue).title;
                // Falls back to the Integer index itself when the block has no title, so the
                // result is either a String or an Integer.
                return title != null ? title : integer;
            }
            case 10: {
                PartItem partItem = (PartItem) obj;
                FragmentExt.mainView((PartSearchFragment) this.target).showPart(partItem);
                return Unit.INSTANCE;
            }
            case 11: {
                // The animated float offset is rounded and packed as the x part, with y set to 0.
                long packOffset = OffsetUtils.packOffset(MathUtils.roundToInt(((OffsetAnimationState) this.target).offset.getValue().floatValue()), 0);
                return new PackedOffset(packOffset);
            }
            default: {
                // The sheet's anchored offset is rounded and packed as the y part, with x set to
                // 0.
                long packOffset = OffsetUtils.packOffset(0, MathUtils.roundToInt(((SheetLayoutState) this.target).sheetState.anchoredState.requireOffset()));
                return new PackedOffset(packOffset);
            }
        }
    }

    public SwitchLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
