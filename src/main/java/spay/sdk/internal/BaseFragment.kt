/*
 * Base for SDK fragments that fixes the order of injection, view-model lookup, binding and
 * lifecycle reporting. onAttach injects the factory, onCreate builds the view model from it,
 * onCreateView creates the binding and starts collecting, and onViewCreated runs setupViews and
 * then onViewReady. From onCreate through onDestroy, each callback also sends one ViewAction to
 * the view model.
 */
package spay.sdk.internal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AnyThread
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import spay.sdk.internal.BaseSPayViewModel2.ViewAction

internal abstract class BaseFragment<VM : BaseSPayViewModel2, B : ViewBinding> : Fragment() {

    var binding: B? = null

    /**
     * Throws OUT_OF_LIFECYCLE whenever binding is null, which covers the time before onCreateView
     * and any subclass whose createBinding returns null.
     */
    val bindingValue: B
        get() = binding ?: throw OUT_OF_LIFECYCLE

    lateinit var viewModel: VM

    lateinit var viewModelFactory: ViewModelFactory<VM>

    /**
     * The null default makes onCreateView fail through bindingValue, so every concrete fragment
     * has to override this.
     */
    open fun createBinding(): B? = null

    open fun setupViews() = Unit

    open fun onViewReady() = Unit

    @AnyThread
    open fun startCollecting() = Unit

    abstract fun injectDependencies()

    abstract fun getViewModelClass(): Class<VM>

    final override fun onAttach(context: Context) {
        // Runs before super.onAttach so viewModelFactory is assigned before onCreate reads it; if
        // it stays unassigned, onCreate throws.
        injectDependencies()
        super.onAttach(context)
    }

    @CallSuper
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val provider = ViewModelProvider(this, viewModelFactory)
        viewModel = provider[getViewModelClass()]
        viewModel.handleAction(ViewAction.Dismiss)
    }

    @CallSuper
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = createBinding()
        val root = bindingValue.root
        startCollecting()
        return root
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        onViewReady()
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        viewModel.handleAction(ViewAction.Retry)
    }

    @CallSuper
    final override fun onResume() {
        super.onResume()
        viewModel.handleAction(ViewAction.Confirm)
    }

    @CallSuper
    final override fun onPause() {
        super.onPause()
        viewModel.handleAction(ViewAction.Cancel)
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        viewModel.handleAction(ViewAction.Back)
    }

    @CallSuper
    final override fun onDestroy() {
        super.onDestroy()
        viewModel.handleAction(ViewAction.Refresh)
    }
}
