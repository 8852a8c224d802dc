/*
 * Uploads a picked file and turns the outcome into screen state for the spare-parts request form.
 * addFile runs on the view model's scope and hands the file name and the current attachedFiles to
 * the loader. On success it appends the returned document to attachedFiles and republishes the
 * file list. On an error it shows a dialog or a message instead. On both of these outcomes loading
 * is switched off through uiState.update.
 */
package app.contact.form

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.viewModelScope
import app.common.RequestResult
import app.domain.DoubleUploadFileError
import app.domain.UnsupportedFileError as UnsupportedFileTypeException
import app.contact.form.SpareRequestUIState as SpareRequestUiState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Добавляет файл по имени.
 */
fun SparesRequestViewModel.addFile(fileName: String) {
    viewModelScope.launch {
        // The fetch is wrapped in executeWithRetry with a count of 3. An EmptyResult leaves the
        // state as it was.
        when (val result = executeWithRetry(3) { fileRepository.fetchAttachment(fileName, attachedFiles) }) {
            is RequestResult.EmptyResult -> {}
            is RequestResult.ErrorResult -> {
                // The cause picks what is shown. The two known upload errors get a dialog whose
                // text puts the file extension or the file name in bold. Any other cause shows
                // result.text as a message.
                val exception = result.cause
                uiState.update {
                    it.copy(
                        loading = false,
                        dialog = when (exception) {
                            is UnsupportedFileTypeException -> SpareRequestUiState.Event.UploadErrorDialog(
                                buildAnnotatedString {
                                    append("Тип файла ")
                                    withStyle(
                                        SpanStyle(
                                            fontWeight = FontWeight.Bold,
                                        )
                                    ) {
                                        append(exception.fileExtension)
                                    }
                                    append(" не поддерживается!")
                                }
                            )

                            is DoubleUploadFileError -> SpareRequestUiState.Event.UploadErrorDialog(
                                buildAnnotatedString {
                                    append("Файл ")
                                    withStyle(
                                        SpanStyle(
                                            fontWeight = FontWeight.Bold,
                                        )
                                    ) {
                                        append(exception.fileName)
                                    }
                                    append(" уже загружен!")
                                }
                            )

                            else -> {
                                SpareRequestUiState.Event.Message(result.text)
                            }
                        }
                    )
                }
            }

            is RequestResult.SuccessResult -> {
                uiState.update {
                    // The new document is appended before mapping, so the files list shows it last
                    // and keeps the same order as attachedFiles.
                    attachedFiles.add(result.data)
                    val attachedList = attachedFiles.map(SparesRequestViewModel.Companion::toAttachment)
                    it.copy(
                        loading = false,
                        files = attachedList,
                        buttonEnabled = isFormValid()
                    )
                }
            }
        }
    }
}
