package ui.main

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/** The profile was filled in ("fill_profile" result): the home tab opens again with the new data. */
class FillProfileResultListener(private val host: MainHostFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) = host.showMainFragment()
}
