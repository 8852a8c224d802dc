package spay.sdk.internal

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import spay.sdk.AppComponentHolder
import spay.sdk.R

internal class FraudMonDenyFragment : BaseFragment<FraudMonDenyBinding, FraudMonDenyViewModel>() {
    override fun createBinding(): FraudMonDenyBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_fraud_deny, null, false)
        // Проверка наличия обязательных view в разметке
        var missingId = R.id.spay_fd_actv_message
        val message = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
        if (message != null) {
            missingId = R.id.spay_fd_actv_title
            val title = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
            if (title != null) {
                missingId = R.id.spay_fd_llc_container
                if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId) != null) {
                    val root = view as LinearLayoutCompat
                    missingId = R.id.spay_fdb_mb_to_payment_methods
                    val button = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                    if (button != null) {
                        return FraudMonDenyBinding(root, message, title, button)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewReady() {
        binding.button.setOnClickListener {
            viewModel.sendAction(
                PayScreenTarget.RetryAction
            )
        }
    }

    override fun injectDependencies() {
        AppComponentHolder.dependencies?.let {
            viewModelFactory = it.fraudMonDenyFactory.get()
        }
    }

    override fun startCollecting() {
        with(binding) {
            val screenData = viewModel.screenData.asSharedFlow()
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    screenData.collect { data ->
                        title.text = data.header
                        message.text = data.declineText
                        button.text = data.buttonDecline
                    }
                }
            }
        }
    }

    override fun getViewModelClass() = FraudMonDenyViewModel::class.java

    override fun onStart() {
        super.onStart()
        viewModel.sendAction(PayScreenTarget.CloseAction)
    }

    override fun onStop() {
        super.onStop()
        viewModel.sendAction(PayScreenTarget.RetryAction)
    }
}
