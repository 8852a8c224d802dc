/*
 * Shows one document's details: the id passed under the "numb" argument is read while the view is
 * created, then a details request for it is sent, and the response goes to
 * WorkOrderDetailCallback, which receives this fragment.
 */
package ui.service2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bonus.BonusBackClick
import app.catalog.NoOpClickListener
import app.model.NextOrder
import app.model.Photo
import app.navhost.BaseFragment
import app.repository.ApiRequests
import app.ui.binding.ServiceDetailBinding
import ru.zennetix.data.network.ApiCallbackWrapper

class ServiceDetailFragment : BaseFragment() {

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ServiceDetailBinding.inflate(layoutInflater)
    }

    private lateinit var id: String

    private var adapter: NextOrder? = null

    var items: List<Photo>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding.root.setOnClickListener(NoOpClickListener())

        // Runs before onViewCreated, so id is set before the request uses it; a missing argument
        // throws here.
        id = requireArguments().getString("numb")!!

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.imageView.setOnClickListener(
            BonusBackClick(this)
        )

        // Needs a stored token, as the !! throws when none is set.
        ApiRequests.getApi().getDocDetails(
            ApiRequests.token!!,
            id,
            "Service_next_detail",
        )
            .enqueue(
                ApiCallbackWrapper(
                    WorkOrderDetailCallback(this),
                    true
                )
            )


    }


}
