/*
 * Serves as one Function1 that covers sixteen different one-argument callbacks. The constructor
 * stores a selector and a captured object, and invoke casts both the argument and that object to
 * the types its branch expects. Kinds 0 to 14 each have their own branch, and any other value,
 * including a negative one, falls into the last branch, which wraps an ExoPlayer. A kind paired
 * with a target or argument of the wrong type fails with ClassCastException only when the handler
 * is invoked, not when it is constructed. Kinds 5, 7, 8 and 14 and the last branch return computed
 * values; every other branch returns Unit.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Bundle;

import androidx.media3.exoplayer.ExoPlayer;

import api.response.DalionItem;

import app.bonus.SupplierAction;
import app.common.EmployeeListRepository;
import app.common.GridDragDropState;
import app.employees.UserRole;
import app.holder.GsonUtils;
import app.manager.review.ManagerItem;
import app.model.OtherCar;
import app.model.RideCarModel;
import app.news2.AccessMenuFragment;
import app.premium.PremiumFragment;
import app.premium.PremiumNavContent;
import app.ride.OtherCarsFragment;
import app.ride.SearchFragment;
import app.ui.handlers.AlertInfoDialog;
import app.ui3.DragScrollConnection;

import compose.ServiceCommentUIState;

import employee.AllEmployeesUiState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import payment.PaymentFragment;

import testdrive.brand.TestDriveBrandListUiState;

import ui.bonus.adding.OnlinePayment;
import ui.bonus.adding.OnlinePaymentViewModel;

public final class ActionHandler implements Function1 {
    /**
     * Selects the branch taken by invoke. It is fixed for the life of the handler.
     */
    public final int kind;
    /**
     * Captured object whose type depends on kind, for example a Function0 for kind 0 or an
     * OnlinePaymentViewModel for kind 2. Each branch casts it on every call.
     */
    public final Object target;

    /**
     * The captured object comes first and the selector second, which is the reverse of the
     * ThunkPair constructors.
     */
    public ActionHandler(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object target = this.target;
        switch (this.kind) {
            // Handles only NoEvent, which runs the captured Function0. Any other EventState throws
            // NoWhenBranchMatchedException instead of being ignored.
            case 0: {
                EmployeeTimeUiState.EventState eventState = (EmployeeTimeUiState.EventState) obj;
                Intrinsics.checkNotNullParameter(eventState, "event");
                if (!eventState.equals(EmployeeTimeUiState.EventState.NoEvent.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
            // Accepts only NavigateNext and forwards its six fields to b on the captured target.
            // Any other event throws NoWhenBranchMatchedException.
            case 1: {
                ServiceCommentUIState.ServiceCommentEvent serviceCommentEvent = (ServiceCommentUIState.ServiceCommentEvent) obj;
                Intrinsics.checkNotNullParameter(serviceCommentEvent, "event");
                if (!(serviceCommentEvent instanceof ServiceCommentUIState.ServiceCommentEvent.NavigateNext)) {
                    throw new NoWhenBranchMatchedException();
                }
                ServiceCommentUIState.ServiceCommentEvent.NavigateNext navigateNext = (ServiceCommentUIState.ServiceCommentEvent.NavigateNext) serviceCommentEvent;
                String fifth = navigateNext.fifth;
                String sixth = navigateNext.sixth;
                // the third and fourth values are passed in swapped order
                ((z9.t_2) target).b(navigateNext.first, navigateNext.second, navigateNext.fourth, navigateNext.third, fifth, sixth);
                return Unit.INSTANCE;
            }
            // Acts only while checkInProgress is set. Results that arrive after the check has been
            // cleared return Unit without any effect.
            case 2: {
                Intent intent = (Intent) obj;
                OnlinePaymentViewModel onlinePaymentViewModel = (OnlinePaymentViewModel) target;
                if (onlinePaymentViewModel.checkInProgress) {
                    OnlinePayment args = onlinePaymentViewModel.args;
                    String orderNumber;
                    // A null intent or a missing extra falls back to the order number in args, so
                    // the comparison below then always matches and the status check runs.
                    if (intent == null
                            || (orderNumber = intent.getStringExtra("ru.zennetix.bonus.check_payment_status.data"))
                            == null) {
                        orderNumber = args.orderNumber;
                    }
                    // An extra that names a different order is ignored and leaves the flag set.
                    // For example, an extra of "A2" against args "A1" does nothing, and a later
                    // "A1" still triggers the check.
                    if (Intrinsics.areEqual(orderNumber, args.orderNumber)) {
                        // The flag is cleared before checkPaymentStatus, so a second delivery for
                        // the same order cannot start another check.
                        onlinePaymentViewModel.checkInProgress = false;
                        onlinePaymentViewModel.checkPaymentStatus(orderNumber);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                ((D0.q0_2) target).setValue(str);
                return Unit.INSTANCE;
            }
            // Wraps the id in a ManagerItem with the fixed tag "STAFFITEM" and hands it to
            // S3.l_2.s with the captured target, null and the constant 6.
            case 4: {
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "id");
                UserRole userRole = UserRole.STAFF;
                ManagerItem managerItem = new ManagerItem(str2, "STAFFITEM");
                S3.l_2.s((S3.L_2) target, managerItem, null, 6);
                return Unit.INSTANCE;
            }
            case 5: {
                // Maps a list position to the id of the item at that position. An index outside
                // items fails in get rather than returning a default.
                int index = (Integer) obj;
                return ((TestDriveBrandListUiState) target).items.get(index).id;
            }
            case 6: {
                S3.J_2 navGraphBuilder = (S3.J_2) obj;
                Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
                PremiumFragment premiumFragment = (PremiumFragment) target;
                PremiumNavContent premiumNavContent = new PremiumNavContent(premiumFragment);
                // Passes the builder, the string "start" and an L0.b_2 that wraps the
                // PremiumNavContent to T3.u_2.b. The remaining arguments are nulls and constants.
                T3.u_2.b(navGraphBuilder, "start", null, null, null, null, new L0.b_2(1485861014, true, premiumNavContent), 254);
                return Unit.INSTANCE;
            }
            case 7: {
                int index = (Integer) obj;
                return ((AllEmployeesUiState) target).loadingState.items.get(index).id;
            }
            case 8: {
                Intrinsics.checkNotNullParameter((J1.b_2) obj, "$this$offset");
                // The first packed component is 0 and the second is the animatable's current value
                // rounded to the nearest int, so 12.6 gives 13. The value is read again on every
                // call, so the offset follows the animation.
                long packed = EmployeeListRepository.packIntOffset(0, MathKt.roundToInt(((DragScrollConnection) target).state.animatableState.e()));
                return new J1.h_2(packed);
            }
            case 9: {
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "it");
                PaymentFragment paymentFragment = (PaymentFragment) target;
                SupplierAction supplierAction = new SupplierAction(paymentFragment, 7);
                // The button label is a fixed escaped literal. The dialog receives the message
                // under "text" and the label under "button" through its arguments Bundle.
                Bundle createBundle = C1.u_2.h("text", str3, "button", "\u041e\u043a");
                AlertInfoDialog alertInfoDialog = new AlertInfoDialog();
                // Confirming runs a SupplierAction built from the payment fragment with selector
                // 7.
                alertInfoDialog.onConfirm = supplierAction;
                alertInfoDialog.setArguments(createBundle);
                alertInfoDialog.show(paymentFragment.getParentFragmentManager(), "AlertInfoOkCallback");
                return Unit.INSTANCE;
            }
            case 10: {
                DalionItem dalionItem = (DalionItem) obj;
                Intrinsics.checkNotNullParameter(dalionItem, "it");
                String code = dalionItem.getCode();
                // The hash code only picks a candidate case, and equals then confirms it. Only the
                // exact codes "1.2.1" to "1.2.6" open a section; any other code, including one
                // with a colliding hash, does nothing and still returns Unit. A null code throws
                // NullPointerException here.
                int hashCode = code.hashCode();
                AccessMenuFragment accessMenuFragment = (AccessMenuFragment) target;
                switch (hashCode) {
                    case 46672440:
                        if (!code.equals("1.2.1")) {
                            break;
                        }
                        GsonUtils.getRouter(accessMenuFragment).openSection121();
                        break;
                    case 46672441:
                        if (!code.equals("1.2.2")) {
                            break;
                        }
                        GsonUtils.getRouter(accessMenuFragment).openSection122();
                        break;
                    case 46672442:
                        if (!code.equals("1.2.3")) {
                            break;
                        }
                        GsonUtils.getRouter(accessMenuFragment).openSection123();
                        break;
                    case 46672443:
                        if (!code.equals("1.2.4")) {
                            break;
                        }
                        GsonUtils.getRouter(accessMenuFragment).openSection124();
                        break;
                    case 46672444:
                        if (!code.equals("1.2.5")) {
                            break;
                        }
                        GsonUtils.getRouter(accessMenuFragment).openSection125();
                        break;
                    case 46672445:
                        if (!code.equals("1.2.6")) {
                            break;
                        }
                        GsonUtils.getRouter(accessMenuFragment).openSection126();
                        break;
                    default:
                        break;
                }
                return Unit.INSTANCE;
            }
            case 11: {
                RideCarModel rideCarModel = (RideCarModel) obj;
                Intrinsics.checkNotNullParameter(rideCarModel, "it");
                // Hands the selected model to the router obtained from the fragment through
                // GsonUtils.getRouter.
                GsonUtils.getRouter((SearchFragment) target).onRideCarSelected(rideCarModel);
                return Unit.INSTANCE;
            }
            case 12: {
                OtherCar otherCar = (OtherCar) obj;
                Intrinsics.checkNotNullParameter(otherCar, "it");
                GsonUtils.getRouter((OtherCarsFragment) target).onCarClicked(otherCar);
                return Unit.INSTANCE;
            }
            case 13: {
                W0.Q_2 graphicsLayerScope = (W0.Q_2) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                GridDragDropState gridDragDropState = (GridDragDropState) target;
                // Reads the animatable's value separately for each component: V0.c_2.e of its a
                // field goes to k and V0.c_2.f goes to d.
                graphicsLayerScope.k(V0.c_2.e(gridDragDropState.offsetAnimatable.e().a));
                graphicsLayerScope.d(V0.c_2.f(gridDragDropState.offsetAnimatable.e().a));
                return Unit.INSTANCE;
            }
            case 14: {
                Intrinsics.checkNotNullParameter((J1.b_2) obj, "$this$offset");
                // Mirrors kind 8 with the components swapped: the rounded value of the captured
                // D0.m0_2 is the first packed component and 0 is the second.
                long packed = EmployeeListRepository.packIntOffset(MathKt.roundToInt(((D0.m0_2) target).e()), 0);
                return new J1.h_2(packed);
            }
            // Every kind other than 0 to 14 lands here. It returns a new N1.m_2 built from the
            // captured ExoPlayer and the constant 1 as the result of the call.
            default: {
                Intrinsics.checkNotNullParameter((D0.P_2) obj, "$this$DisposableEffect");
                ExoPlayer player = (ExoPlayer) target;
                return new N1.m_2(player, 1);
            }
        }
    }
}
