/*
 * Contract exposing a type constructor, a default type and a narrowed getOriginal.
 */
package declarations;

public interface EnterPinCodeViewModel extends ColleagueDetailsContentUpdate {
    Ga.Y_2 getTypeConstructor();

    Ga.H_2 getDefaultType();

    EnterPinCodeViewModel getOriginal();
}
