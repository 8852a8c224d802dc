/*
 * Implements a one-argument callback holding one target object, with $id choosing the branch. The
 * branches handle a back event, a keyboard action, a list key lookup, offset and graphics-layer
 * modifiers, a navigation argument, a settings update, an index update and a placement step. Cases
 * 2, 3 and the default return a value computed from the argument or target; every other branch
 * returns E_2.a.
 */
package app.review;

import A9.o_2;

import D0.n0_2;
import D0.u1_2;

import S3.P_2;
import S3.P_2$o;

import U0.j_2;

import W0.Q_2;

import app.catalog.settings.CatalogSettingsViewModel;

import app.common.EmployeeListRepository;
import app.common.GridDragDropState;

import app.domain.CatalogFilter;

import app.ui3.DragScrollConnection;

import m1.g0_2;

import m9.E_2;
import m9.k;

import s0.h0_2;

import ui.inventory.list.InventoryListUiState;

import z9.l_2;

public final class ViewEventHandler implements l_2 {
    // Selects which lambda body invoke runs.
    public final int $id;
    public final Object target;

    public ViewEventHandler(Object obj, int i) {
        this.$id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch ($id) {
            case 0:
                EmployeeReviewUIState.Event event = (EmployeeReviewUIState.Event) obj;
                o_2.g(event, "event");
                // Only the back event is accepted; any other event throws k, and only a matching
                // event runs the target callback.
                if (!event.equals(EmployeeReviewUIState.Event.NavigateBack.INSTANCE)) {
                    throw new k();
                }
                ((z9.a_2) this.target).invoke();
                return E_2.a;
            case 1:
                h0_2 KeyboardActions = (h0_2) obj;
                o_2.g(KeyboardActions, "$this$KeyboardActions");
                ((j_2) this.target).o(true);
                return E_2.a;
            case 2:
                // The lookup is by position, so the index must lie within loadingState.items or
                // get throws.
                return ((InventoryListUiState) this.target).loadingState.items.get(((Integer) obj).intValue()).id;
            case 3:
                J1.b_2 offset = (J1.b_2) obj;
                o_2.g(offset, "$this$offset");
                // The first argument to intOffset is fixed at 0; only the second comes from the
                // drag state's offset after C9.a_2.b.
                long offset2 = EmployeeListRepository.intOffset(0, C9.a_2.b(((DragScrollConnection) this.target).state.offset.e()));
                return new J1.h_2(offset2);
            case 4:
                S3.h_2 navArgument = (S3.h_2) obj;
                o_2.g(navArgument, "$this$navArgument");
                P_2$o n = P_2.n;
                S3.g_2.a_2 builder = navArgument.a;
                builder.a = (P_2<Object>) (P_2) n;
                String argument = (String) this.target;
                navArgument.getClass();
                builder.c = argument;
                builder.d = true;
                return E_2.a;
            case 5:
                int intValue = ((Integer) obj).intValue();
                CatalogSettingsViewModel viewModel = (CatalogSettingsViewModel) this.target;
                // Replaces settings with a copy of the current settings; the index is passed as
                // the 25th argument, after 24 null or zero placeholders.
                viewModel.settings = CatalogFilter.copy(viewModel.settings, null, null, null, null, 0, 0, 0, 0, null, null, null, null, null, null, null,
                        null, 0, null, 0, 0, 0, 0, 0, 0, intValue, 16777215);
                return E_2.a;
            case 6:
                int intValue2 = ((Integer) obj).intValue();
                n0_2 mutableIntState = (n0_2) this.target;
                // Calls g only when the incoming value exceeds what h() returns; equal or smaller
                // values are ignored.
                if (mutableIntState.h() < intValue2) {
                    mutableIntState.g(intValue2);
                }
                return E_2.a;
            case 7:
                g0_2.a_2.d((g0_2.a_2) obj, (g0_2) this.target, 0, 0);
                return E_2.a;
            case 8:
                Q_2 graphicsLayer = (Q_2) obj;
                o_2.g(graphicsLayer, "$this$graphicsLayer");
                GridDragDropState gridDragDropState = (GridDragDropState) this.target;
                graphicsLayer.k(V0.c_2.e(gridDragDropState.getDragOffset()));
                graphicsLayer.d(V0.c_2.f(gridDragDropState.getDragOffset()));
                return E_2.a;
            // Any $id above 8 reads the offset value held in target's state and returns it wrapped
            // in a new J1.h_2.
            default:
                J1.b_2 offset3 = (J1.b_2) obj;
                o_2.g(offset3, "$this$offset");
                long offset4 = ((J1.h_2) ((u1_2) this.target).getValue()).a;
                return new J1.h_2(offset4);
        }
    }
}
