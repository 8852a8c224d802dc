/*
 * Marker interface that adds no members to ColleagueDetailsContentUpdate and only names a type.
 */
package declarations;

public interface EnterPinCodeState extends ColleagueDetailsContentUpdate {

}
