package app.common

import androidx.fragment.app.FragmentManager

/** Pops the whole back stack of this manager, as MainHostFragment.clearBackStack does (ShowDialogFunction's call). */
fun FragmentManager.clearBackStack() {
    popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}
