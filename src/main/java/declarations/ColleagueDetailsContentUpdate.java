/*
 * Marker interface that adds no members to ColleagueDetailsBody, only a separate type.
 */
package declarations;

public interface ColleagueDetailsContentUpdate extends ColleagueDetailsBody {

}
