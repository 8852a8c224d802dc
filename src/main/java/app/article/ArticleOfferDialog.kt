/*
 * Shows the article offer screen in a dialog fragment. onCreateView builds a transparent
 * ComposeView holding a navigation host with a single Offer destination, whose route carries the
 * article id read lazily from the arguments. The destination renders through DismissComposable, so
 * the screen's back action dismisses this fragment. onViewCreated then makes the dialog
 * non-cancelable, so only that action can close it.
 */
package app.article

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import ru.zennetix.R

/**
 * Диалоговое окно оферты на участие и пр
 */
class ArticleOfferDialog : AppCompatDialogFragment() {

    /**
     * id статьи
     */
    private val articleIdLazy = lazy {
        // Yields 0 when there are no arguments, and Bundle.getLong also gives 0 for a missing key,
        // so an absent id reaches the route as 0.
        arguments?.getLong("article_id") ?: 0L
    }

    override fun getTheme(): Int = R.style.ArticleOfferDialogTheme

    /**
     * Контент диалогового окна
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setBackgroundColor(Color.TRANSPARENT)
            setContent {
                val navController = rememberNavController()
                NavHost(
                    navController = navController,
                    startDestination = Offer(articleIdLazy.value)
                ) {
                    composable<Offer> {
                        DismissComposable(this@ArticleOfferDialog).render(this, it)
                    }
                }
            }
        }
    }

    /**
     * Сброс признака cancelable окно диалога
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(false)
    }
}
