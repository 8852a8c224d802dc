package spay.sdk.internal

import android.content.Intent
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import spay.sdk.AppComponentHolder
import spay.sdk.R
import spay.sdk.RedirectActivity

internal class FakeBankFragment : BaseFragment<FakeBankBinding, FakeBankViewModel>() {
    override fun createBinding(): FakeBankBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_fake_bank, null, false)
        val root = view as LinearLayoutCompat
        // Проверка наличия обязательных view в разметке
        var missingId = R.id.spay_slfb_tv_fake_bank_description
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) != null) {
            missingId = R.id.spay_slfb_tv_fake_bank_title
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) != null) {
                return FakeBankBinding(root)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getViewModelClass() = FakeBankViewModel::class.java

    override fun injectDependencies() {
        AppComponentHolder.dependencies?.let {
            viewModelFactory = it.fakeBankFactory.get()
        }
    }

    override fun startCollecting() {
        val authData = viewModel.authData.asSharedFlow()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                authData.collect { intent ->
                    requireActivity().startActivity(
                        Intent(
                            context,
                            RedirectActivity::class.java
                        ).putExtra(
                            "FAKE_BANK_AUTH_INTENT_KEY",
                            intent
                        )
                    )
                }
            }
        }
    }
}
