/*
 * Adds a visibility accessor returning r_2 to ColleagueDetailsScreenUpdate.
 */
package declarations;

import Q9.r_2;

public interface TextStyles extends ColleagueDetailsScreenUpdate {
    r_2 getVisibility();
}
