/*
 * Fetches one news item by the id from its navigation route when created, and publishes loading,
 * error dialog and display data through one state flow. A successful fetch is also kept as the raw
 * item that the call and action handlers read, so those handlers do nothing before then. User
 * actions become throttled one-shot events in the state, which refresh clears once they are
 * handled.
 */
package app.news.item

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.common.ArticleParser
import app.common.DateFormats
import app.common.RequestResult
import app.common.execute
import app.domain.RemoteSource
import app.model.News
import app.navhost.BaseViewModel
import app.news.NewsItem
import app.repository.NewsRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics

class NewsItemViewModel(savedStateHandle: SavedStateHandle): BaseViewModel() {

	/**
	 * Reuses the shared repository instance, or creates one and stores it when none exists yet.
	 */
	private val repository: RemoteSource = NewsRepositoryImpl.instance
		?: NewsRepositoryImpl().also { NewsRepositoryImpl.instance = it }
	private val newsId = savedStateHandle.toRoute<NewsItem>().id
	private val _uiState = MutableStateFlow(NewsItemUIState())
	private var newsItem: News? = null

	val uiState: StateFlow<NewsItemUIState> = _uiState.asStateFlow()

	init {
		load()
	}

	override fun refresh() {
		_uiState.update {
			it.copy(event = null)
		}
	}

	/**
	 * Does not reload by itself; it emits an ActionClick event and hides the error dialog.
	 */
	fun onRetry() {
		_uiState.update {
			it.copy(
				event = throttleEvent(NewsItemUIState.NewsEvent.ActionClick),
				dialog = null
			)
		}
	}

	fun load() {
		// Shows loading and hides any old dialog before the request; every result branch below
		// sets loading back to false.
		_uiState.update {
			it.copy(loading = true, dialog = null)
		}
		viewModelScope.launch {
			val result = execute {
				repository.fetchById(newsId)
			}
			when (result) {
				is RequestResult.EmptyResult -> {
					// An empty result keeps any data shown before.
					_uiState.update {
						it.copy(loading = false)
					}
				}
				is RequestResult.ErrorResult -> {
					_uiState.update {
						it.copy(
							loading = false,
							dialog = NewsItemUIState.DialogState.Error(
								result.text
							)
						)
					}
				}
				is RequestResult.SuccessResult -> {
					_uiState.update {
						val item = result.data
						// The call button appears for any non-null phone, even a blank one; a
						// missing date becomes null and missing text becomes an empty content
						// list.
						it.copy(
							loading = false,
							data = NewsItemUIState.Data(
								title = item.title,
								image = item.image.orEmpty(),
								date = item.date?.let { date -> DateFormats.dateTimeFormat.format(date) },
								showCallButton = item.phone != null,
								actionTitle = item.deeplink?.text
									?.takeIf {
										// The action title shows only when the link is not blank,
										// so a title with an empty link gives null.
										!item.deeplink?.link
											.isNullOrBlank()
									},
								htmlContentModels = item.text?.let { text -> ArticleParser.splitArticleHtml(text, null) } ?: emptyList(),
								brands = item.brands.orEmpty()
							)
						)
					}
					newsItem = result.data
					// Analytics is created on first use, before the view event is sent with the
					// item id.
					if (Analytics.instance == null) {
						Analytics.instance = Analytics()
					}
					Analytics.send(
						Analytics.Event.News(
							Analytics.Event.News.Payload.Item(
								Analytics.Event.News.Payload.Item.Action.VIEW,
								result.data.id
							)
						)
					)
				}
			}
		}
	}

	fun onCallClick() {
		val phone = newsItem?.phone ?: return
		_uiState.update { it.copy(event = throttleEvent(NewsItemUIState.NewsEvent.CallPhone(phone))) }
	}

	/** The news item's action opens its deep link. */
	fun onActionClick() {
		newsItem?.deeplink?.link?.takeIf { it.isNotBlank() }?.let(::openLink)
	}

	fun openLink(link: String) {
		_uiState.update {
			it.copy(
				event = throttleEvent(NewsItemUIState.NewsEvent.HandleLink(link))
			)
		}
	}
}
