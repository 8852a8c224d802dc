/*
 * Loads the insurance types and groups them into titled menu blocks for a list screen, exposing
 * all of it through one read-only state flow. Loading starts from init, so a new view model marks
 * itself as loading right away. Success replaces the items, failure opens an error dialog, and an
 * empty result only ends loading. One-shot events, dialogs and the firework animation live in the
 * same state and are cleared by refresh, dismissDialog and onAnimationEnd.
 */
package app.insurance

import ru.zennetix.R
import androidx.lifecycle.viewModelScope
import app.common.RequestResult
import app.common.getNetworkApi
import app.model.Insurance
import app.navhost.AuthViewModel
import app.repository.ApiRequests
import app.repository.Repository
import app.insurance.InsuranceTypeListUIState as TypeListUiState
import app.ui3.MenuBlockModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics

internal class InsuranceTypeListViewModel : AuthViewModel() {
    internal val typesState = MutableStateFlow(TypeListUiState())
    val typesFlow = typesState.asStateFlow()
    /**
     * Takes the shared Repository instance, creating and storing one on first use.
     */
    private val repository = Repository.instance ?: Repository().also { Repository.instance = it }

    override fun refresh() {
        // Clears the one-shot event so a navigation that was already consumed is not delivered
        // again.
        typesState.update { it.copy(event = null) }
    }

    /**
     * Runs after typesState is initialized, because property initializers and init blocks execute
     * in declaration order; moving this block above typesState would use a null flow.
     */
    init {
        load()
    }

    override val animationTag: String get() = "insurance_type_show_animation"

    fun onBackClick() = typesState.update { it.copy(event = TypeListUiState.UiEvent.NavigateBack) }

    fun onAnimationEnd() = typesState.update { it.copy(showFireworkAnimation = false) }

    fun dismissDialog() = typesState.update { it.copy(dialog = null) }

    /** The tapped type's navigation, dropped when it follows another tap within a second. */
    fun createNavigateEvent(event: TypeListUiState.UiEvent.NavigateTo): TypeListUiState.UiEvent? = throttleEvent(event)

    fun load(){
        // Clearing dialog here removes an earlier error dialog when the user retries.
        typesState.update { it.copy(loading = true, dialog = null) }
        viewModelScope.launch {
            val response = executeWithRetry(3) { getNetworkApi().getInsuranceTypes(ApiRequests.requireToken()) }
            when(response){
                is RequestResult.EmptyResult -> typesState.update { it.copy(loading = false) }
                is RequestResult.ErrorResult -> {
                    typesState.update { it.copy(loading = false, dialog = TypeListUiState.DialogState.Error(response.text)) }
                }
                is RequestResult.SuccessResult -> {
                    Analytics.track(Analytics.ArchiveEvent.STRAH_VIBOR_STRAHOVKI)
                    typesState.update { previous ->
                        // Each type goes to exactly one block: car first, then property, health, other
                        val bindings = mutableListOf<MenuBlockModel>()

                        val auto = response.data.filter { it.nextStep == "car" }.map { it.toItem() }

                        // The health and property filters exclude car types, so a type with
                        // nextStep car and id 000000003 lands only in the car block.
                        val health = response.data.filter { it.nextStep != "car" && (it.id == "000000003" || it.id == "000000006") }
                            .map { it.toItem() }

                        val property = response.data.filter { it.nextStep != "car" && it.id == "000000007" }.map { it.toItem() }

                        // Catches every non-car type whose id is none of the three grouped ids, so
                        // an unknown id ends up here.
                        val other = response.data.filter { it.id != "000000007" &&
                                it.id != "000000003" &&
                                it.id != "000000006" &&
                                it.nextStep != "car"
                        }
                            .map { it.toItem() }

                        // Blocks are added in a fixed order: car, health, property, other. An
                        // empty group adds no block, so a response that holds only property types
                        // yields a single block.
                        if (auto.isNotEmpty()) bindings.add(
                            MenuBlockModel(
                                title = "Автомобили и мототехника",
                                items = auto
                            )
                        )

                        if (health.isNotEmpty()) bindings.add(
                            MenuBlockModel(
                                title = "Здоровье",
                                items = health
                            )
                        )

                        if (property.isNotEmpty()) bindings.add(
                            MenuBlockModel(
                                title = "Имущество",
                                items = property
                            )
                        )

                        if (other.isNotEmpty()) bindings.add(
                            MenuBlockModel(
                            title = "Другое",
                            items = other
                        )
                        )

                        previous
                            .copy(loading = false,
                                items = bindings,
                                showFireworkAnimation = showAnimation || previous.showFireworkAnimation )
                    }
                    // Runs after the update has copied showAnimation into the state, so the value
                    // is not lost.
                    if(showAnimation) setShowAnimation(false)
                }
            }

        }
    }

    companion object {
        fun Insurance.toItem(): MenuBlockModel.Item {
            // Ids without a dedicated icon fall back to ic_strah_money.
            val insuranceIcon = when (id) {
                "000000001" -> R.drawable.ic_strah_zhd
                "000000002" -> R.drawable.ic_strah_tele
                "000000003" -> R.drawable.ic_strah_travel
                "000000004" -> R.drawable.ic_strah_street
                "000000005" -> R.drawable.ic_strah_pet
                "000000006" -> R.drawable.ic_strah_med
                "000000007" -> R.drawable.ic_strah_apartment
                "000000008" -> R.drawable.ic_strah_special
                else -> R.drawable.ic_strah_money
            }
            return MenuBlockModel.Item(
                resourceId = insuranceIcon,
                title = name,
                subtitle = descr.takeIf { !it.isNullOrBlank()},
                payload = TypeListUiState.UiEvent.NavigateTo(this)
            )
        }
    }
}
