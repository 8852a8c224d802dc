package app.navhost

import androidx.fragment.app.Fragment

/**
 * Adds nothing to Fragment; it is open so screens can extend it.
 */
open class BaseFragment : Fragment()
