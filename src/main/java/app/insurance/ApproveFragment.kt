/*
 * Shows the chosen insurance product, the optional car and the period for a last check before
 * sending. Its arguments are read in onCreateView, so time and car are set before onViewCreated
 * fills the views and before ApplicationSubmitClick can read them.
 */
package app.insurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.extensions.getParcelableC
import app.logging.Logger
import app.model.Car
import app.model.Insurance
import app.navhost.BaseFragment
import app.ui.binding.ApproveBinding
import com.yandex.metrica.YandexMetrica
import ru.zennetix.base.Analytics

class ApproveFragment : BaseFragment() {
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ApproveBinding.inflate(
            layoutInflater
        )
    }

    lateinit var time: String

    var car: Car? = null

    /**
     * Required "item" argument, read on first use; if it is missing, the null assertion fails.
     */
    val product: Insurance by lazy {
        requireArguments().getParcelableC<Insurance>("item")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The car is optional. Without a "car" argument it stays null, the car row is hidden and
        // the request sends no car id.
        if (requireArguments().containsKey("car")) {
            car = requireArguments().getParcelable("car")
        }
        // The period is required; it is shown as text and reused in every analytics event name of
        // this flow.
        time = requireArguments().getString("time")!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (Analytics.instance == null)
        {
            Analytics.instance = Analytics()
        }
        val str = product.name + "-" + time + "-APPROVE"
        Logger.log("Analitycs: log - $str")
        YandexMetrica.reportEvent(str)
        binding.textProduct.text = product.name
        if (car == null) {
            binding.carLayout.visibility = View.GONE
        } else {
            binding.carLayout.visibility = View.VISIBLE
            binding.textCar.text = car!!.modelZn
        }
        binding.textTime.text = time
        binding.buttonBack.setOnClickListener { onBackPressed() }
        binding.buttonAction.setOnClickListener(ApplicationSubmitClick(this))
    }
}
