/*
 * Combines the type, visibility and modality contracts, and adds declared type parameters and an
 * inner flag.
 */
package declarations;

import Q9.W_2;

import java.util.List;

public interface VehicleChangeCallback extends EnterPinCodeViewModel, TextStyles, BarrierViewModel, W_2<VehicleChangeCallback> {
    List<TypeParameterDeclaration> getDeclaredTypeParameters();

    boolean isInner();
}
