package app.navhost

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * The legacy View screens' base: back, and opening the next screen in this one's place.
 */
open class BaseFragment : Fragment() {
    /** Goes back as the system back key does. */
    fun onBackPressed() = requireActivity().onBackPressedDispatcher.onBackPressed()

    /** Opens [fragment], given [value] under [key], in this screen's place; back returns here. */
    fun switchFragment(fragment: Fragment, key: String, value: Parcelable) {
        fragment.arguments = Bundle().apply { putParcelable(key, value) }
        parentFragmentManager.beginTransaction().replace(id, fragment, fragment.javaClass.simpleName)
            .addToBackStack(fragment.javaClass.simpleName).commit()
    }
}
