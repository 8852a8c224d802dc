/*
 * Shows the selectable insurance periods for one Insurance passed in the fragment arguments, then
 * routes the tapped period onward. onCreateView inflates the cached binding and saves the
 * arguments, which the lazy Insurance lookup reads later. onViewCreated reports the analytics
 * event, wires the back icon and fills the list with a TimeAdapter over periodLabels. The tap
 * handler picks a navigation action from the Insurance's nextStep and passes it the type name and
 * the chosen value.
 */
package app.insurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.logging.Logger2
import app.model.Insurance
import app.navhost.BaseFragment
import app.navigation.getMainView
import app.ui.binding.SearchListBinding2
import app.ui.adapter.TimeAdapter
import app.ui.decoration.SpacingDecoration
import com.yandex.metrica.YandexMetrica
import kotlin.LazyThreadSafetyMode
import ru.zennetix.base.Analytics

class InsuranceDurationFragment : BaseFragment() {
    /**
     * Inflated once per fragment instance, not once per view, so a view rebuilt after returning
     * from the back stack reuses the same binding. LazyThreadSafetyMode.NONE assumes access from
     * the main thread only.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE){ SearchListBinding2.inflate(layoutInflater) }
    /**
     * Set in onCreateView; anything that reads it earlier, typeLazy included, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bundle: Bundle

    private val binding by bindingLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        bundle = requireArguments()

        binding.searchView.visibility = View.GONE

        return binding.root
    }

    /**
     * Resolved on first access, which must come after onCreateView has assigned bundle. The cast
     * throws if the stored value is null or is not an Insurance.
     */
    private val typeLazy = lazy {  bundle.parcelable("insurance") as Insurance }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val type = typeLazy.value.name

        // The event key is the type name plus a suffix; for example, a type named Travel reports
        // Travel-DURATION.
        val log = "$type-DURATION"
        Logger2.log("Analitycs: log - $log")
        YandexMetrica.reportEvent(log)

        binding.statusText.text = "Срок страховки"

        binding.iconImage.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.refreshLayout.isEnabled = false

        binding.itemsList.layoutManager = LinearLayoutManager(requireContext())
        // The RecyclerView survives view recreation along with the cached binding, so without this
        // check each return to the screen would add another spacing decoration.
        if (binding.itemsList.itemDecorationCount == 0) {
            binding.itemsList.addItemDecoration(SpacingDecoration(requireContext()))
        }


        // The clicked value is passed as duration, and for several steps also as id. Another
        // nextStep (a car or period type) goes on to the confirmation with the period.
        val adapter = TimeAdapter(typeLazy.value.periodLabels) {
            Analytics.track(Analytics.ArchiveEvent.STRAH_VIBOR_SROKA_STRAHOVANIYA)
            typeLazy.value.let { insurance ->
                when(insurance.nextStep){
                    "zhd" -> {
                        findNavController().safeNavigate(InsuranceDurationFragmentDirections.actionInsuranceDurationFragmentToInsuranceZhdRegionFragment(typeName = insurance.name, duration = it))
                    }
                    "skby" ->{
                        findNavController().safeNavigate(InsuranceDurationFragmentDirections.actionInsuranceDurationFragmentToInsuranceMortgageTypeFragment(typeName = insurance.name, duration = it))
                    }
                    "discaunt" -> findNavController().safeNavigate(InsuranceDurationFragmentDirections.actionInsuranceDurationFragmentToInsuranceFinalFragment(typeName = insurance.name, duration = it, id = it))
                    "sber" -> {
                        findNavController().safeNavigate(InsuranceDurationFragmentDirections.actionInsuranceDurationFragmentToInsuranceSberZhdFragment(typeName = insurance.name, duration = it, id = it))
                    }
                    "kud" -> {
                        findNavController().safeNavigate(InsuranceDurationFragmentDirections.actionInsuranceDurationFragmentToInsuranceKudFragment(typeName = insurance.name, duration = it, id = it))
                    }
                    "discaunt2" -> findNavController().safeNavigate(InsuranceDurationFragmentDirections.actionInsuranceDurationFragmentToInsuranceDiscauntTypesFragment(typeName = insurance.name, duration = it, id = it))
                    else -> getMainView().selectDuration(bundle, it)
                }
            }
        }
        binding.itemsList.adapter = adapter

    }
}
