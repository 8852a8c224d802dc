/*
 * Handles the Insurance_Type catalog response for InsuranceTypeListFragment. It finds the entry
 * whose name equals the requested type, stores it in the fragment's arguments and shows its
 * periods in a TimeAdapter whose taps navigate by nextStep. Every callback first checks that the
 * fragment is visible, so a response that arrives after the screen was hidden or closed does not
 * touch its views. Errors and a missing match both show a toast and step back.
 */
package app.insurance

import androidx.navigation.fragment.findNavController
import app.common.showToast
import app.logging.Logger2
import app.model.Insurance
import app.ui.adapter.TimeAdapter
import com.yandex.metrica.YandexMetrica
import ru.zennetix.base.Analytics
import ru.zennetix.data.network.ApiCallback

class InsuranceTypeResponseCallback(private val fragment: InsuranceTypeListFragment, private val type: String) :
    ApiCallback<List<Insurance>>() {

    override fun onError(error: String) {
        if ( fragment.isVisible() ) {
            showToast(fragment.requireContext(), error)
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onStart() {
        if ( fragment.isVisible() ) {
            fragment.binding.refreshLayout.isRefreshing = false
        }
    }

    override fun onFinish() {
        if ( fragment.isVisible() ) {
            fragment.binding.refreshLayout.isRefreshing = true
        }
    }

    override fun onSuccess(body: List<Insurance>) {
        if ( fragment.isVisible() ) {
            // Reported before the match check, so the event fires even when the type is then
            // rejected.
            val tagString = "${fragment.typeLazy.value}-DURATION"
            Logger2.log("Analitycs: log - $tagString")
            YandexMetrica.reportEvent(tagString)

            // Only a single type with a matching name is accepted
            val dataInsurance = body.singleOrNull { it.name == type }


            // Reached when no entry has the name and also when two or more do, since singleOrNull
            // returns null in both cases.
            if (dataInsurance == null) {
                showToast(fragment.requireContext(), "Повторите позже")
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                return
            }

            // Stored under the same key that InsuranceDurationFragment reads its Insurance from.
            fragment.bundle.putParcelable("insurance", dataInsurance)

            val adapter = TimeAdapter(dataInsurance.periodLabels) {
                Analytics.track(Analytics.ArchiveEvent.STRAH_VIBOR_SROKA_STRAHOVANIYA)
                // Unlike InsuranceDurationFragment, this has no else branch, so a tap with any
                // other nextStep only records the analytics event.
                when(dataInsurance.nextStep){
                    "zhd" -> {
                        fragment.findNavController().safeNavigate(InsuranceTypeListFragmentDirections.actionInsuranceTypeListFragmentToInsuranceZhdRegionFragment(typeName = dataInsurance.name, duration = it))
                    }
                    "skby" -> {
                        fragment.findNavController().safeNavigate(InsuranceTypeListFragmentDirections.actionInsuranceTypeListFragmentToInsuranceMortgageTypeFragment(typeName = dataInsurance.name, duration = it))
                    }
                    "discaunt" -> fragment.findNavController().safeNavigate(InsuranceTypeListFragmentDirections.actionInsuranceTypeListFragmentToInsuranceFinalFragment(typeName = dataInsurance.name, duration = it, id = it))
                    "sber" -> {
                        fragment.findNavController().safeNavigate(InsuranceTypeListFragmentDirections.actionInsuranceTypeListFragmentToInsuranceSberZhdFragment(typeName = dataInsurance.name, duration = it, id = it))
                    }
                    "kud" -> {
                        fragment.findNavController().safeNavigate(InsuranceTypeListFragmentDirections.actionInsuranceTypeListFragmentToInsuranceKudFragment(typeName = dataInsurance.name, duration = it, id = it))
                    }
                    "discaunt2" -> fragment.findNavController().safeNavigate(InsuranceTypeListFragmentDirections.actionInsuranceTypeListFragmentToInsuranceDiscauntTypesFragment(typeName = dataInsurance.name, duration = it, id = it))
                }
            }
            // Replaces whatever adapter the list had; the list stays empty until this success path
            // runs.
            fragment.binding.listView.adapter = adapter
        }
    }
}
