/*
 * Class-like contract combining EnterPinCodeState and VehicleChangeCallback. It exposes receivers
 * and type parameters, modality, visibility and kind, and value, fun, data, inline and companion
 * flags. It also provides member, static and inner-class scopes, the companion, sealed subclasses,
 * and the primary and other constructors.
 */
package declarations;

import Q9.A_2;
import Q9.b0_2;
import Q9.d_2;
import Q9.f_2;
import Q9.r_2;

import java.util.Collection;
import java.util.List;

public interface EmployeeParkingEffect extends EnterPinCodeState, VehicleChangeCallback {
    ReceiverDeclaration getThisAsReceiverParameter();

    List<ReceiverDeclaration> getContextReceivers();

    @Override
    List<TypeParameterDeclaration> getDeclaredTypeParameters();

    boolean isValue();

    boolean isFun();

    @Override
    A_2 getModality();

    @Override
    Ga.H_2 getDefaultType();

    boolean isData();

    za.i_2 getUnsubstitutedMemberScope();

    za.i_2 getMemberScope(Ga.g0_2 typeSubstitution);

    za.i_2 getStaticScope();

    za.i_2 getUnsubstitutedInnerClassesScope();

    b0_2<Ga.H_2> getValueClassRepresentation();

    EmployeeParkingEffect getCompanionObjectDescriptor();

    Collection<EmployeeParkingEffect> getSealedSubclasses();

    /**
     * Narrows the getOriginal return type inherited from several parents to EmployeeParkingEffect,
     * so callers need no cast.
     */
    EmployeeParkingEffect getOriginal();

    d_2 getUnsubstitutedPrimaryConstructor();

    Collection<d_2> getConstructors();

    boolean isCompanionObject();

    @Override
    r_2 getVisibility();

    f_2 getKind();

    boolean isInline();

}
