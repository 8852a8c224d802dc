/*
 * Validates the chosen day and time slot and builds their timestamp. It then creates or updates
 * the test drive through the repository. Every failure inside execute surfaces as an ErrorResult
 * and is shown in a message dialog that keeps the user on the screen. Success sends a FINAL
 * analytics event and shows the Success dialog. viewModel.transport must already have been set by
 * LoadDateCoroutine.
 */
package app.testdrive

import app.common.DisplayedException
import app.common.RequestResult
import app.common.execute
import kotlinx.coroutines.flow.update
import ru.zennetix.base.Analytics
import testdrive.AnalyticsStep
import java.util.Calendar
import java.util.Date

suspend fun OnNextClickCoroutine(viewModel: TestDriveDateViewModel) {
    val result = execute {
        val state = viewModel.state.value
        val date =
            state.calendarModel.selected ?: throw DisplayedException("Не выбрана дата")

        // selected is a pair of indexes into slots, first for the row and second for the column;
        // either being null throws through !!.
        val time = state.availableTimeModel?.let { timeModel ->
            timeModel.selected?.let { timeModel.slots[it.first!!][it.second!!] }
        } ?: throw DisplayedException("Не выбрано время")

        // Builds the timestamp from the day's start plus the "HH:mm" slot, e.g. "14:30" gives hour
        // 14 and minute 30.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date.start
        val times = time.split(":")
        calendar.set(Calendar.HOUR_OF_DAY, times[0].toInt())
        calendar.set(Calendar.MINUTE, times[1].toInt())

        // A slot at or before the current moment is rejected.
        if (calendar.timeInMillis <= Date().time) {
            throw DisplayedException("Выбранное время недоступно. Выберите другое. ")
        }

        val testDrive = viewModel.testDrive
        // An existing id means an update; otherwise a new test drive is created. Both paths send
        // the slot as "HH:mm:00", e.g. "14:30:00".
        if (testDrive.id != null) {
            viewModel.repository
                .updateTestDrive(
                    id = testDrive.id,
                    loading = viewModel.transport ?: throw DisplayedException("Не выбран транспорт"),
                    date = viewModel.dateFormat.format(date.start),
                    time = "$time:00",
                )
        } else {
            viewModel.repository
                .createTestDrive(
                    model = testDrive.model,
                    brand = testDrive.brand,
                    loading = viewModel.transport ?: throw DisplayedException("Не выбран транспорт"),
                    date = viewModel.dateFormat.format(date.start),
                    time = "$time:00",
                )
        }

        // selectedDate is stored only after the repository call returned without throwing.
        viewModel.selectedDate = calendar.time
    }
    when (result) {
        is RequestResult.ErrorResult -> viewModel.state.update {
            it.copy(
                loading = false,
                availableTimeModel = if (result.text == "Выбранное время недоступно. Выберите другое. ") {
                    it.calendarModel.selected?.let { d ->
                        TestDriveDateViewModel.availableTimeModelFor(d.start, null)
                    }
                } else {
                    // Any other error keeps the current slot model and selection.
                    it.availableTimeModel
                },
                dialog = TestDriveDateUIState.Dialog.Message(result.text, false),
            )
        }

        is RequestResult.SuccessResult -> {
            if (Analytics.instance == null) {
                Analytics.instance = Analytics()
            }
            val builder = viewModel.analytics.newEvent()
            builder.step(AnalyticsStep.FINAL)
            Analytics.send(builder.build())
            viewModel.state.update {
                it.copy(
                    loading = false,
                    dialog = TestDriveDateUIState.Dialog.Success,
                )
            }
        }

        is RequestResult.EmptyResult -> {}
    }
}
