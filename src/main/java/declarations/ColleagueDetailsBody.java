/*
 * Adds a getSource accessor returning NoSourceHolder to ColleagueDetailsScreenUpdate.
 */
package declarations;

public interface ColleagueDetailsBody extends ColleagueDetailsScreenUpdate {
    NoSourceHolder getSource();
}
