/*
 * Handles a tap on a profile menu entry given as a block index and an item index. The entry is
 * looked up in `ProfileScreenKt.sections`, and only a payload that is a `ProfileUiState.Event` has
 * any effect. For mapped events an analytics event with the matching screen sections is tracked
 * first. The throttled event is then written into the view model's state as `pendingEvent`.
 */
package app.profile

import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEvent
import app.ui3.MenuBlockModel

class CategorySelectAction(arity: Int, flags: Int, owner: Class<*>?, receiver: Any?, name: String?, signature: String?) : A9.l_2(arity, flags, owner, receiver, name, signature), Function2<Int, Int, Unit> {
   public override fun invoke(blockIndex: Int, itemIndex: Int) {
      // The cast throws `ClassCastException` if `b` holds anything other than a
      // `ProfileViewModel`.
      val viewModel = b as ProfileViewModel
      // `getOrNull` turns an out-of-range index, such as -1, into null, so invalid positions end
      // with nothing tracked or changed.
      val block = ProfileScreenKt.sections.getOrNull(blockIndex) as MenuBlockModel?
      val payload: Any? = block?.items?.getOrNull(itemIndex)?.payload
      val event = payload as? ProfileUiState.Event

      if (event != null) {
         // Analytics sections for the selected menu entry; entries without a mapping are not tracked
         val sections: List<ScreenSection>? = when (event) {
            ProfileUiState.Event.AllStaff -> listOf(ScreenSection.STAFF, ScreenSection.ALLSTAFF)
            ProfileUiState.Event.Settings -> listOf(ScreenSection.SETTINGS)
            ProfileUiState.Event.BonusHistory -> listOf(ScreenSection.HISTORY, ScreenSection.BONUS)
            ProfileUiState.Event.DriveHistory -> listOf(ScreenSection.HISTORY, ScreenSection.DRIVE)
            ProfileUiState.Event.InsuranceHistory -> listOf(ScreenSection.HISTORY, ScreenSection.INSURANCE)
            ProfileUiState.Event.ParkingHistory -> listOf(ScreenSection.HISTORY, ScreenSection.PARKING)
            ProfileUiState.Event.Help -> listOf(ScreenSection.HELP)
            ProfileUiState.Event.StoHistory -> listOf(ScreenSection.HISTORY, ScreenSection.STO)
            ProfileUiState.Event.WithYouStaff -> listOf(ScreenSection.STAFF, ScreenSection.WITHYOU)
            else -> null
         }

         // `Analytics.instance` is created on first use when null, before the builder is obtained
         // from `screenTracker`.
         if (sections != null) {
            if (Analytics.instance == null) {
               Analytics.instance = Analytics()
            }
            val builder: AnalyticsEvent.Builder = viewModel.screenTracker.newBuilder()
            builder.setSections(sections)
            Analytics.track(builder.build())
         }

         // The loop rereads `state.value` and builds a copy with the new `pendingEvent` until
         // `stateFlow.h(value, copy)` returns true. `throttleEvent` is therefore called again on
         // each retry.
         while (true) {
            val stateFlow = viewModel.state
            val value = stateFlow.value
            if (stateFlow.h(value, value.copy(pendingEvent = viewModel.throttleEvent(event)))) {
               break
            }
         }
      }
   }
}
