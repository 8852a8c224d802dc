/*
 * Hosts an SDK flow in a dialog whose content container swaps child fragments as the flow view
 * model emits navigation events. initViewModel gets the view model factory from the DI component.
 * observeViewModel then collects the navigation, cancelable and background streams while the
 * fragment is started. Both dismissal paths report FlowEvent.DISMISS. createBinding supplies the
 * DialogLayoutBinding that the background collector reads.
 */
package spay.sdk.internal

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.di.ComponentHolder

internal class SdkFlowBottomSheetDialogFragment : BaseFragment() {
    lateinit var flowRouter: FlowRouter

    override fun initViewModel() {
        // Without dependencies it returns before setting viewModelFactory or flowRouter, so the
        // lateinit flowRouter stays uninitialized and reading it throws.
        val component = ComponentHolder.dependencies ?: return
        viewModelFactory = (component as PayOnlineComponent).viewModelFactoryProvider.get()

        flowRouter = FlowRouter()
    }

    override fun observeViewModel() {
        val flowViewModel = viewModel as FlowViewModel

        // Each collector runs only while the fragment is at least STARTED and restarts each time
        // it returns to that state, so no events are handled while it is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flowViewModel.navigationEvents.collect {
                    it.consume(FlowNavigator(this@SdkFlowBottomSheetDialogFragment))
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flowViewModel.cancelable.collect { setCancelable(it) }
            }
        }

        val backgroundFlow = Xa.H_2(flowViewModel.backgroundRes)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                backgroundFlow.collect {
                    // Throws BindingNotInitializedException if a drawable arrives while the
                    // binding is null.
                    val binding = _binding ?: throw BindingNotInitializedException
                    (binding as DialogLayoutBinding).sbssAcivBackground.setDrawableFromResource(it)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        (viewModel as FlowViewModel).handleEvent(FlowEvent.DISMISS)
        // The view model gets DISMISS before the base dialog teardown runs; dismiss() does the
        // same, so a dismissal from code reports it too.
        super.onDismiss(dialog)
    }

    override fun dismiss() {
        (viewModel as FlowViewModel).handleEvent(FlowEvent.DISMISS)
        super.dismiss()
    }

    override fun showEmptyFragment() {
        childFragmentManager.commit {
            add(R.id.sbss_fcv_content, FetchInfoContinuation(), null)
            addToBackStack("EmptyFragment")
        }
    }

    fun showFragment(fragment: BaseContentFragment, tag: String) {
        // fragments[0] needs at least one child already added; if its tag equals the new tag, that
        // screen is already shown and nothing changes.
        if (childFragmentManager.fragments[0].tag == tag) return

        val currentFragment = childFragmentManager.fragments[0].requireView()
        childFragmentManager.commit {
            val transitionName = currentFragment.transitionName
            addSharedElement(currentFragment, transitionName)

            setReorderingAllowed(true)
            // A LoadingFragment gets BonusData(0L) as its shared-element enter transition; every
            // other fragment gets BonusData(600L).
            fragment.sharedElementEnterTransition = when (fragment) {
                is LoadingFragment -> BonusData(0L)
                else -> BonusData(600L)
            }
            replace(R.id.sbss_fcv_content, fragment, tag)
        }
    }

    // Inflates the dialog layout and fails if a required view is missing
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.spay_bottom_sheet_sdk, null, false)
        // id always holds the ID looked up most recently, so the exception names the first missing
        // view; with the background present but the container absent, it reports sbss_fcv_content.
        var id = R.id.sbss_aciv_background
        val background = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
        if (background != null) {
            id = R.id.sbss_fcv_content
            if (ViewBindings.findChildViewById<FragmentContainerView>(view, id) != null) {
                id = R.id.sbss_include_indicator
                val indicator = ViewBindings.findChildViewById<View>(view, id)
                if (indicator != null) {
                    // The indicator must be an AppCompatImageView; any other view type throws
                    // ClassCastException here.
                    indicator as AppCompatImageView
                    return DialogLayoutBinding(view as ConstraintLayout, background)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener2(dialog,this@SdkFlowBottomSheetDialogFragment))
        return dialog
    }
}
