/*
 * A contract for reporting the current tab number and the fragment manager used for content.
 */
package app.navhost

import androidx.fragment.app.FragmentManager

interface FragmentHost {
    fun getCurrentTab(): Int

    fun getContentFragmentManager(): FragmentManager
}
