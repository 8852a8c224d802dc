/*
 * Drives the blog item screen: it reads the item id from the route, fetches the article on
 * creation and publishes each outcome through one BlogItemUIState flow. The fetched Blog is kept
 * privately so the call and action handlers can read its phone and link. User actions only set the
 * event or clear the dialog; they never change the loaded data.
 */
package app.blog.item

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.blog.item.BlogItemUIState.Data
import app.blog.item.BlogItemUIState.Dialog
import app.blog.item.BlogItemUIState.Event
import app.common.ArticleParser
import app.common.RequestResult.EmptyResult
import app.common.RequestResult.ErrorResult
import app.common.RequestResult.SuccessResult
import app.common.execute
import app.dispatch.ItemArgs
import app.domain.Blog
import app.domain.BlogRepository
import app.navhost.BaseViewModel
import androidx.navigation.toRoute
import app.repository.BlogRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics
import ru.zennetix.base.Analytics.Event.Open.Target

class BlogItemViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    // Shared repository instance, created on first use
    private val repository: BlogRepository = BlogRepositoryImpl.instance
        ?: BlogRepositoryImpl().also { BlogRepositoryImpl.instance = it }
    /**
     * Stays null until a fetch succeeds, so call and action clicks do nothing before then.
     */
    private var item: Blog? = null
    private val itemId: Long = savedStateHandle.toRoute<ItemArgs>().itemId
    private val _state = MutableStateFlow(BlogItemUIState())
    val state: StateFlow<BlogItemUIState> = _state.asStateFlow()

    /**
     * Must stay below itemId and _state, since Kotlin runs initializers in order and load reads
     * both.
     */
    init {
        load()
    }

    override fun refresh() {
        // Clears only the event; loading, data and dialog are left as they are.
        _state.update { it.copy(event = null) }
    }

    fun navigateBack() {
        // If an error dialog is open, closing it also emits NavigateBack and leaves the screen;
        // otherwise any pending event is dropped. The dialog is cleared in both cases.
        _state.update {
            it.copy(
                event = if (it.dialog !is Dialog.Error) null else throttleEvent(Event.NavigateBack),
                dialog = null
            )
        }
    }

    fun load() {
        // Earlier data is kept while reloading, so a retry after an error still shows any previous
        // content.
        _state.update { it.copy(loading = true, dialog = null) }
        viewModelScope.launch {
            when (val result = execute { repository.fetchBonusById(itemId) }) {
                is ErrorResult -> _state.update {
                    it.copy(
                        loading = false,
                        dialog = Dialog.Error(result.text)
                    )
                }

                is SuccessResult -> {
                    result.data.also { blog ->
                        _state.update {
                            it.copy(
                                loading = false,
                                data = Data(
                                    title = blog.title,
                                    image = blog.image,
                                    htmlContentModels = blog.text?.let {
                                        // A null article text yields an empty list without calling
                                        // the parser.
                                        ArticleParser.splitArticleHtml(it, null)
                                    }.orEmpty(),
                                    actionTitle = blog.action?.title,
                                    showCallButton = blog.phone != null,
                                    brands = blog.brands
                                )
                            )
                        }

                        // Saved only after the state update and only on success; error and empty
                        // results leave the previous item in place.
                        item = blog

                        // Creates the shared Analytics instance on first need, before the view is
                        // tracked.
                        if (Analytics.instance == null) {
                            Analytics.instance = Analytics()
                        }
                        Analytics.track(
                            Analytics.Event.Open(
                                Target.BlogItem(Target.BlogItem.Kind.VIEW, blog.id)
                            )
                        )
                    }
                }


                is EmptyResult -> {
                    // Nothing to show: loading ends and the data stays as it was.
                    _state.update { it.copy(loading = false) }

                }
            }
        }
    }

    fun onBackClick() = _state.update { it.copy(event = throttleEvent(Event.NavigateBack)) }

    fun dismissDialog() = navigateBack()

    fun onLinkClick(link: String) = handleLink(link)

    fun onCallClick() {
        val phone = item?.phone ?: return
        _state.update { it.copy(event = throttleEvent(Event.CallPhone(phone))) }
    }

    /** The article's action opens its link. */
    fun onActionClick() {
        // A null or blank link such as "  " is ignored instead of being emitted.
        item?.action?.link?.takeIf { it.isNotBlank() }?.let(::handleLink)
    }

    fun handleLink(
        link: String,
    ) {
        _state.update { it.copy(event = throttleEvent(Event.HandleLink(link))) }
    }
}
