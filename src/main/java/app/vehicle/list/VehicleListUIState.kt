/*
 * Holds the complete state of the vehicle list screen as one immutable data class. It carries
 * loading and display flags, the type tabs with the selected index, an optional vehicle group, and
 * an optional dialog and event. The computed properties only rename raw fields or combine them, so
 * they always follow whatever values the state was copied with.
 */
package app.vehicle.list

import app.model.Car
import app.ui3.CarNumberModel
import ru.zennetix.domain.ServiceType
import ru.zennetix.ui.car.CarListVariant

/**
 * UI state для экрана списка ТС
 */
data class VehicleListUIState(
    val loading: Boolean,
    val title: String,
    val showData: Boolean,
    val selectedType: Int,
    val types: List<String>,
    val items: VehicleGroup?,
    val showMotoClubButton: Boolean = false,
    val dialog: Dialog?,
    val event: Event?,
    val showFireworkAnimation: Boolean,
    val pendingReload: Boolean = false,
) {
    val isRefreshing get() = loading
    val vehicleGroup get() = items
    val selectedTypeIndex get() = selectedType
    /**
     * The banner shows if either flag is set. For example, showData false with showMotoClubButton
     * true still shows it.
     */
    val showMotoClubBanner get() = showData || showMotoClubButton
    /**
     * The add button depends only on a group being present, so it also shows when that group's
     * item list is empty.
     */
    val showAddButton get() = items != null
    val showFireworks get() = showFireworkAnimation
    
    /**
     * Группа ТС
     */
    data class VehicleGroup(
        val title: String,
        val iconResource: Int,
        val items: List<Item>,
        val enabled: Boolean
    ) {
        /**
         * id is carried per item, but VehicleGroupContent reports clicks by list index.
         */
        data class Item(
            val id: String,
            val title: String,
            val subtitle: String,
            val image: String?,
            val number: CarNumberModel?
        )
    }
    
    /**
     * Диалоги
     */
    sealed interface Dialog {
        data class Error(val text: String): Dialog
    }
    
    /**
     * Events
     */
    sealed interface Event {
        /**
         * manager is nullable, while the other navigation fields are required.
         */
        data class NavigateNext(
            val car: Car,
            val type: ServiceType,
            val mode: CarListVariant,
            val manager: String?,
            val analytics: String
        ): Event
        
        data class NavigateToVehicle(
            val id: String,
            val car: Car
        ): Event
        
        data object NavigateToArchive : Event
        
        data object AddTransport : Event
        
        data object NavigateBack : Event
        
        /**
         * The link parameter has a default, so this event can be created without arguments.
         */
        data class OpenTelegramLink(
            val link: String = "https://t.me/addlist/exampleFolder"
        ) : Event
    }
}
