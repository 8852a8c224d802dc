/*
 * Bundles several unrelated one-argument callbacks into one class, chosen by an integer mode fixed
 * at construction, and casts the captured target to a different type in each branch. Depending on
 * the mode, a branch updates a state holder, forwards a navigation event, looks up an item key by
 * position, fills in a fragment transaction, sets a flag or builds an offset value. Modes 0 to 8
 * have their own branches, and any other value falls through to the offset code at the end. Each
 * caller must therefore pair a mode with a target of the type that branch casts to.
 */
package app.functions;

import D0.m0_2;
import D0.n0_2;
import D0.q0_2;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.common.EmployeeListRepository;
import app.dashboard.ComposeFragment;
import app.holder.GsonUtils;
import app.model.ZnWork;
import app.navhost.FragmentHost;
import app.survey.SurveyFragment;

import inventory.sheet.InventorySheetState;

import m9.E_2;

import photos.ItemsListFragment;

import ru.zennetix.ui.main.AppActivity;

import ui.service.ServiceTypeListUiState;

public final class MultiCaseFunction implements z9.l_2 {
    public final Object target;

    public final int mode;

    /**
     * This constructor always sets mode 2; the stored function is later called with no arguments,
     * and arg1 is not otherwise used.
     */
    public MultiCaseFunction(z9.a_2 function) {
        this.mode = 2;
        this.target = (A9.q_2) function;
    }

    public MultiCaseFunction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Object invoke(Object arg1) {
        switch (mode) {
            case 0: {
                m1.u_2 it = (m1.u_2) arg1;
                A9.o_2.g(it, "it");
                // Only a DATE selection changes: it is replaced by a MANAGER selection whose int
                // comes from passing it.e0(0L) to V0.c_2.f, and any other kind is left as it is.
                q0_2 snapshotMutableState = (q0_2) target;
                if (((SelectionState) snapshotMutableState.getValue()).kind == SelectionState.Kind.DATE) {
                    q0_2 snapshotMutableState2 = (q0_2) target;
                    SelectionState selectionState = new SelectionState(SelectionState.Kind.MANAGER, (int) V0.c_2.f(it.e0(0L)));
                    snapshotMutableState2.setValue(selectionState);
                }
                return E_2.a;
            }
            case 1: {
                ServiceTypeListUiState.ServiceTypeListEvent event = (ServiceTypeListUiState.ServiceTypeListEvent) arg1;
                A9.o_2.g(event, "event");
                // Only NavigateNext is handled; any other event throws m9.k instead of being
                // ignored.
                if (!(event instanceof ServiceTypeListUiState.ServiceTypeListEvent.NavigateNext)) {
                    throw new m9.k();
                }
                ServiceTypeListUiState.ServiceTypeListEvent.NavigateNext navigateNext = (ServiceTypeListUiState.ServiceTypeListEvent.NavigateNext) event;
                ((z9.r_2) target).d(navigateNext.serviceType, navigateNext.vin, navigateNext.manager, navigateNext.analytics);
                return E_2.a;
            }
            case 2: {
                A9.o_2.g(arg1, "it");
                return ((z9.a_2) (A9.q_2) target).invoke();
            }
            case 3: {
                int position = ((Integer) arg1).intValue();
                // position must be a valid index into loadingState.items, and the result is the
                // key of the item at that index.
                return ((InventorySheetState) target).loadingState.items.get(position).key;
            }
            case 4: {
                FragmentTransaction commitWithSlideAnimation = (FragmentTransaction) arg1;
                int i = AppActivity.INITIAL_STATE;
                A9.o_2.g(commitWithSlideAnimation, "$this$commitWithSlideAnimation");
                String str = (String) target;
                Uri parse = Uri.parse(str);
                Fragment fragment = new SurveyFragment();
                // If the parsed URI has no last path segment, survey_id is stored with a null
                // value.
                String lastPathSegment = parse != null ? parse.getLastPathSegment() : null;
                Bundle bundle = g2.d_2.a(new m9.m_2<>("survey_id", lastPathSegment));
                fragment.setArguments(bundle);
                // The fragment is placed with a fixed container id, whereas mode 5 uses the host's
                // current tab as the id.
                commitWithSlideAnimation.f(2131362559, fragment, null);
                commitWithSlideAnimation.c(null);
                return E_2.a;
            }
            case 5: {
                FragmentTransaction commitWithSlideAnimation = (FragmentTransaction) arg1;
                int i = AppActivity.INITIAL_STATE;
                A9.o_2.g(commitWithSlideAnimation, "$this$commitWithSlideAnimation");
                commitWithSlideAnimation.f(((FragmentHost) target).getCurrentTab(), new ComposeFragment(), null);
                commitWithSlideAnimation.c(null);
                return E_2.a;
            }
            case 6: {
                int code = ((Integer) arg1).intValue();
                n0_2 mutableState2 = (n0_2) target;
                // The value is only ever raised: g(code) is called just when h() is below code.
                // For example, with h() at 3, a code of 5 calls g(5), while a code of 2 or 3
                // changes nothing.
                if (mutableState2.h() < code) {
                    mutableState2.g(code);
                }
                return E_2.a;
            }
            case 7: {
                u4.b_2 receiver = (u4.b_2) target;
                // arg1 is ignored, and the flag is set to true on every call.
                receiver.k_3 = true;
                return E_2.a;
            }
            case 8: {
                ZnWork work = (ZnWork) arg1;
                A9.o_2.g(work, "it");
                GsonUtils.of((ItemsListFragment) target).onWorkSelected(work);
                return E_2.a;
            }
        }
        // Any mode outside 0 to 8, including a negative one, ends here. target's e() passes
        // through C9.a_2.b to give x, x is packed with 0 by packInts, and the result is wrapped in
        // J1.h_2; arg1 is only handed to A9.o_2.g.
        A9.o_2.g((J1.b_2) arg1, "$this$offset");
        int x = C9.a_2.b(((m0_2) target).e());
        long packed = EmployeeListRepository.packInts(x, 0);
        return new J1.h_2(packed);
    }
}
