/*
 * Declaration contract with accept for CreditViewModel visitors, plus accessors for the original,
 * the containing declaration and the name.
 */
package declarations;

public interface ColleagueDetailsScreenUpdate extends R9.a_2 {
    <R, D> R accept(CreditViewModel<R, D> visitor, D data);

    ColleagueDetailsScreenUpdate getOriginal();

    ColleagueDetailsScreenUpdate getContainingDeclaration();

    pa.f_2 getName();
}
