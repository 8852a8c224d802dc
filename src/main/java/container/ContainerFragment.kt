package container

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.zennetix.R

/**
 * The order history's screen (`ui.main.HistoryNavigation` kind 0, AppActivity's `openOrderHistory`). The first
 * commit declares it nowhere and describes none of its content, so it shows the placeholder «Раздел пока
 * недоступен», as the other navigator targets that the first commit does not describe (`navigation.PlaceholderFragment`).
 */
class ContainerFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            text = getString(R.string.start_placeholder_text)
            gravity = Gravity.CENTER
            setBackgroundResource(android.R.color.white)
        }
}
