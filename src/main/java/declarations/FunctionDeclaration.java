/*
 * Function contract adding operator, infix, tailrec, suspend, inline and two hiding flags to its
 * parent, along with its original, its initial signature, and substitution. New variants are made
 * through newCopyBuilder rather than by mutating an existing declaration. Each builder setter
 * changes one aspect of the copy, and build produces the result.
 */
package declarations;

import Ga.k0_2;

import Q9.A_2;
import Q9.b_2;
import Q9.d0_2;
import Q9.d_2;
import Q9.r_2;

import java.util.List;

public interface FunctionDeclaration extends b_2 {
    FunctionDeclaration getOriginal();

    FunctionDeclaration substitute(k0_2 substitutor);

    FunctionDeclaration getInitialSignatureDescriptor();

    boolean isOperator();

    boolean isHiddenToOvercomeSignatureClash();

    boolean isInfix();

    boolean isTailrec();

    boolean isSuspend();

    boolean isHiddenForResolutionEverywhereBesideSupercalls();

    boolean isInline();

    CopyBuilder<? extends FunctionDeclaration> newCopyBuilder();

    /**
     * Fluent builder in which each setter returns a builder so calls chain.
     * setPreserveSourceElement, setOwner, setOriginal and the two setHidden methods return the raw
     * type. Chaining past any of those five drops D, and build then yields a plain
     * FunctionDeclaration that needs a cast.
     */
    public interface CopyBuilder<D extends FunctionDeclaration> {
        CopyBuilder<D> setName(pa.f_2 name);

        D build();

        CopyBuilder<D> setValueParameters(List<d0_2> parameters);

        CopyBuilder<D> setModality(A_2 modality);

        CopyBuilder<D> setSignatureChange();

        CopyBuilder<D> setReturnType(Ga.C_2 type);

        CopyBuilder<D> setKind(b_2.a_2 kind);

        CopyBuilder setPreserveSourceElement();

        CopyBuilder<D> setDropOriginalInContainingParts();

        CopyBuilder setOwner(EmployeeParkingEffect owner);

        CopyBuilder<D> setAdditionalAnnotations(R9.f_2 annotations);

        CopyBuilder setHiddenToOvercomeSignatureClash();

        CopyBuilder<D> setVisibility(r_2 visibility);

        CopyBuilder setHiddenForResolutionEverywhereBesideSupercalls();

        CopyBuilder<D> setDispatchReceiverParameter(ReceiverDeclaration receiver);

        CopyBuilder setOriginal(d_2 original);

        CopyBuilder<D> setCopyOverrides();

        CopyBuilder<D> setSubstitution(Ga.g0_2 substitution);

        CopyBuilder<D> setDropOverrides();
    }
}
