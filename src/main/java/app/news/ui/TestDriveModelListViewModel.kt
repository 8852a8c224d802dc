/*
 * Shows the car models that can be booked for a test drive under one brand code, which comes from
 * the navigation route. On creation it tracks an analytics event and starts a load. The load
 * fetches models through the repository, removes duplicate model names and publishes display items
 * into one state flow. That state also holds the dialogs and the one-shot navigation events.
 * Dismissing an error or message dialog queues a back navigation, tapping an item queues the next
 * step, and refresh clears any pending event.
 */
package app.news.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.common.RequestResult
import app.common.execute
import app.common.formatDateTime
import app.common.getModelImageUrl
import app.common.toServiceName
import app.domain.ManagerApi
import app.model.CarModel
import app.navhost.BaseViewModel
import app.repository.CarRepositoryImpl
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEvent
import testdrive.AnalyticsStep
import testdrive.TestDriveModels
import java.util.Date
import app.news.ui.TestDriveModelListUIState as TestDriveState

class TestDriveModelListViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

  /**
   * Reuses the shared repository if one exists, otherwise creates it and stores it for later
   * instances.
   */
  private val repository = CarRepositoryImpl.instance
    ?: CarRepositoryImpl().also { CarRepositoryImpl.instance = it }
  /**
   * The code is upper-cased once, so analytics, name stripping and image lookups all get the same
   * form, e.g. "bmw" becomes "BMW".
   */
  private val modelCode: String = savedStateHandle.toRoute<TestDriveModels>().modelCode.uppercase()
  private val _state = MutableStateFlow(value = TestDriveState(modelCode = modelCode))
  val state = _state.asStateFlow()
  private var items = emptyList<CarModel>()

  init {
    // Analytics is created lazily so that tracking below has an instance.
    if (Analytics.instance == null) {
      Analytics.instance = Analytics()
    }
    val builder = AnalyticsEvent.Builder()
    builder.append(AnalyticsStep.TESTDRIVE)
    builder.append(modelCode.toServiceName())
    Analytics.track(builder.build())
    load()
  }

  override fun refresh() {
    _state.update { oldValue ->
      oldValue.copy(eventContainer = null)
    }
  }

  fun dismissMessage() {
    _state.update { oldValue ->
      val eventContainer = when (oldValue.dialog) {
        is TestDriveState.DialogState.Error -> throttleEvent(TestDriveState.Event.NavigateBack)
        is TestDriveState.DialogState.Message -> throttleEvent(TestDriveState.Event.NavigateBack)
        else -> null
      }
      // The dialog and the event it triggers change in one atomic update.
      oldValue.copy(dialog = null, eventContainer = eventContainer)
    }
  }

  fun load() {
    _state.update { oldValue ->
      oldValue.copy(isLoading = true, dialog = null)
    }
    viewModelScope.launch {
      // An empty result only stops the spinner and keeps any items already shown.
      when (val status = execute { repository.fetchStatus(modelCode = modelCode) }) {
        is RequestResult.EmptyResult -> _state.update { oldValue ->
          oldValue.copy(isLoading = false)
        }
        is RequestResult.ErrorResult -> _state.update { oldValue ->
          oldValue.copy(
            isLoading = false,
            dialog = TestDriveState.DialogState.Error(status.text)
          )
        }

        is RequestResult.SuccessResult -> {
          if (status.data.isNotEmpty()) {
            // Keeps the first car per model name, so two cars with the model "X5" leave only the
            // first VIN.
            items = status.data.distinctBy(selector = CarModel::model)
            _state.update { oldValue ->
              val date = Date().formatDateTime()
              // With the brand "BMW", the model "bmw X5" becomes the name "X5". Its lastUpdate is
              // "bmw X5-" plus the load time, so it differs on every reload.
              oldValue.copy(
                isLoading = false,
                items = items.map { model ->
                  val name = model.model.replace(
                    oldValue = modelCode,
                    newValue = "",
                    ignoreCase = true
                  ).trim()
                  TestDriveState.Item(
                    code = model.vin,
                    name = name,
                    icon = name.getModelImageUrl(brand = modelCode),
                    lastUpdate = "${model.model}-$date",
                  )
                }
              )
            }
          } else {
            // A successful but empty list shows a message dialog, and dismissing it navigates
            // back.
            _state.update { oldValue ->
              oldValue.copy(isLoading = false, dialog = TestDriveState.DialogState.Message())
            }
          }
        }
      }
    }
  }

  val scope get() = state

  fun dismissDialog() = dismissMessage()

  /** A model goes on to the date step: the brand, the model's name as listed (the brand left out) and its car's VIN. */
  fun onItemClick(index: Int) {
    // An index outside the list is ignored.
    val item = _state.value.items.getOrNull(index) ?: return
    _state.update { it.copy(eventContainer = throttleEvent(TestDriveState.Event.NavigateNext(modelCode, item.name.orEmpty(), item.code))) }
  }
}
