/*
 * Adds modality, visibility, and actual, expect and external flags to both parent interfaces.
 */
package declarations;

import Q9.A_2;
import Q9.r_2;

public interface BarrierViewModel extends ColleagueDetailsContentUpdate, TextStyles {
    A_2 getModality();

    boolean isActual();

    boolean isExpect();

    @Override
    r_2 getVisibility();

    boolean isExternal();
}
