/*
 * Holds the immutable state of one vehicle view: a loading flag, a title, the vehicle's data, an
 * optional dialog, an optional event and an animation flag. Dialog and Event are sealed, so a when
 * over either can list every case without an else branch. Changes are made by copying, and
 * VehicleData.withAutoDriveway replaces a single field while keeping the rest.
 */
package app.parking.screen

import app.document.DocumentModel
import app.model.Car
import app.ui3.CarNumberModel
import app.ui3.InputValue
import app.ui3.MenuBlockModel
import app.vehicle2.VehicleInsuranceModel
import app.vehicle2.VehicleParkingModel
import app.vehicle2.VehicleServiceModel

data class VehicleItemUiState(
    val loading: Boolean = false,
    val title: String = "",
    val data: VehicleData? = null,
    val dialog: Dialog? = null,
    val event: Event? = null,
    val showFireworkAnimation: Boolean = false,
) {
    /**
     * No field has a default, so every constructor call must pass all nineteen values. Orders
     * accepts elements of any type, including null.
     */
    data class VehicleData(
        val brandIcon: String,
        val model: String,
        val numberModel: CarNumberModel?,
        val vin: String,
        val year: String?,
        val mileage: String?,
        val autoDriveway: Boolean?,
        val warranty: Warranty?,
        val zennetixWarranty: Boolean?,
        val service: VehicleServiceModel?,
        val serviceRecommendation: String?,
        val showServiceButton: Boolean,
        val orders: List<Any?>,
        val documents: List<Document>,
        val insurance: List<VehicleInsuranceModel>,
        val parking: VehicleParkingModel?,
        val menuItems: List<MenuBlockModel>,
        val images: List<InputValue>,
        val archived: Boolean
    ) {
        /**
         * Copies every field by position except autoDriveway, so the argument order must follow
         * the constructor. year and mileage share a type, as do autoDriveway and zennetixWarranty,
         * so swapping either pair would still compile. A new field must be added here too.
         */
        fun withAutoDriveway(autoDriveway : Boolean?) = VehicleData(
            brandIcon, model, numberModel, vin, year, mileage, autoDriveway, warranty, zennetixWarranty, service, serviceRecommendation, showServiceButton,
            orders, documents, insurance, parking, menuItems, images, archived
        )
    }

    data class Document(
        val title: String,
        val active: Boolean
    )

    /**
     * Value is a Float kept beside a date string, and nothing here limits its range.
     */
    data class Warranty(
        val date: String,
        val value: Float
    )

    sealed interface Dialog {
        data class MessageDialog(val text: String) : Dialog
        data class Archive(val model: String) : Dialog
        data class Document(val model: DocumentModel) : Dialog
        data class ErrorDialog(val text: String) : Dialog
    }

    sealed interface Event {
        data object NavigateBackEvent : Event
        data class NavigateToMileageEditing(val vin: String) : Event
        data class NavigateToServiceHistory(val vin: String) : Event
        data class NavigateToNewService(val vin: String) : Event
        data class NavigateToInsuranceHistory(val vin: String) : Event
        data class NavigateToInsurance(val car: Car) : Event
        /**
         * Because images is an Array, the generated equals and hashCode compare it by reference.
         * Two events holding arrays with equal contents are therefore not equal.
         */
        data class NavigateToImageGallery(val images: Array<String>, val index: Int) : Event
        data class NavigateToImageAdding(val id: String) : Event
    }
}
