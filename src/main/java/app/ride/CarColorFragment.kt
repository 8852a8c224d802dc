/*
 * Collects a car's vendor, model, color and number, then passes them as navigation arguments to
 * the sign screen. The vendor list comes from ApiRequests.loadTravelList. Tapping a vendor stores
 * it and fetches that vendor's models into the model list. Tapping a model or one of eight color
 * circles stores that choice. validateInput runs again after each choice and each edit of the
 * number field; it tints the confirm button and also decides whether navigation happens. The
 * search field filters the loaded vendor list, and an empty query restores the full list.
 */
package app.ride

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.TextChangeWatcher
import app.common.dpToPx
import app.common.hideKeyboard
import app.model.BlockPostUser
import app.navhost.BaseFragment
import app.repository.ApiRequests
import app.ui.adapter.CategoryAdapter
import app.ui.adapter.StringAdapter
import app.ui.binding.CarColorBinding
import de.hdodenhof.circleimageview.CircleImageView
import network.ApiResult
import ru.zennetix.R

class CarColorFragment : BaseFragment() {

    /**
     * The binding is inflated on first access and kept for the fragment's lifetime, so every call
     * to onCreateView returns the same root view. NONE means first access is not synchronized.
     */
    private val binding: CarColorBinding by lazy(LazyThreadSafetyMode.NONE) { CarColorBinding.inflate(layoutInflater) }

    /**
     * Holds the last successful vendor response and stays null until loadTravelList succeeds while
     * the fragment is visible. The search filter always reads from here, so filtering never loses
     * the full list.
     */
    private var items: ApiResult<List<BlockPostUser>>? = null
    /**
     * selectedModel is set by the model adapter, selectedColor by selectColor and selectedItem by
     * a vendor tap. validateInput fails while any of them is null, and the confirm handler unwraps
     * them only after that check passes.
     */
    private var selectedModel: String? = null
    private var selectedColor: String? = null
    private var selectedItem: BlockPostUser? = null

    private lateinit var listAdapter: CategoryAdapter
    private lateinit var modelAdapter: StringAdapter
    /**
     * Keys are each circle's contentDescription text, so a color is identified only by that text.
     * The map is filled in onViewCreated before selectColor first reads it.
     */
    private lateinit var colors: HashMap<String, CircleImageView>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // An empty click listener makes the root clickable, so taps on blank areas are consumed
        // instead of reaching views beneath this fragment.
        binding.root.setOnClickListener { }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener { findNavController().popBackStack() }

        binding.confirmButton.setOnClickListener {
            // The non-null assertions below are reached only when vendor, model and color are set
            // and the number has at least 3 characters.
            if (validateInput()) {
                // model and model_id both carry the model string, and color and color_id both
                // carry the color's contentDescription.
                val args = bundleOf(
                    "vendor_id" to selectedItem!!.carid,
                    "vendor" to selectedItem!!.logo,
                    "vendor_title" to selectedItem!!.title,
                    "model" to selectedModel!!,
                    "model_id" to selectedModel!!,
                    "color" to selectedColor!!,
                    "color_id" to selectedColor!!,
                    "number" to binding.codeInput.text.toString()
                )
                findNavController()
                    .navigate(R.id.action_carColorFragment_to_signFragment, args)
            }
        }

        binding.searchField.addTextChangedListener(TextChangeWatcher {
            // Matching ignores case on each item's toString text, and the query is trimmed; for
            // example, ' Kia ' filters with 'kia'.
            if (binding.searchField.text.isNotEmpty()) {
                val searchWith = binding.searchField.text.toString().lowercase().trim()
                // Filtering waits for a successful list. items and listAdapter are both set in the
                // same load callback, so the adapter exists once items is Success.
                if (items is ApiResult.Success) {
                    val filteredItems = (items as ApiResult.Success<List<BlockPostUser>>).data.filter {
                        it.toString().lowercase().contains(searchWith)
                    }
                    listAdapter.itemList = filteredItems.toMutableList()
                    listAdapter.notifyDataSetChanged()
                }
            } else if (::listAdapter.isInitialized) {
                // Before the list has loaded, the adapter does not exist yet and nothing changes.
                listAdapter.itemList = items?.getDataOrNull()?.toMutableList()
                listAdapter.notifyDataSetChanged()
            }
        })

        // Runs on every edit so the text color and button tint track the input; the Boolean result
        // is ignored here.
        binding.codeInput.addTextChangedListener(TextChangeWatcher {
            validateInput()
        })

        // All eight circles are keyed by contentDescription so selectColor can find the tapped one
        // by that text.
        colors = hashMapOf(
            binding.colorFirst.contentDescription.toString() to binding.colorFirst,
            binding.colorSecond.contentDescription.toString() to binding.colorSecond,
            binding.colorThird.contentDescription.toString() to binding.colorThird,
            binding.colorFourth.contentDescription.toString() to binding.colorFourth,
            binding.colorFifth.contentDescription.toString() to binding.colorFifth,
            binding.colorSixth.contentDescription.toString() to binding.colorSixth,
            binding.colorSeventh.contentDescription.toString() to binding.colorSeventh,
            binding.colorEighth.contentDescription.toString() to binding.colorEighth,
        )

        binding.colorFirst.setOnClickListener { selectColor(it.contentDescription.toString()) }
        binding.colorSecond.setOnClickListener { selectColor(it.contentDescription.toString()) }
        binding.colorThird.setOnClickListener { selectColor(it.contentDescription.toString()) }
        binding.colorFourth.setOnClickListener { selectColor(it.contentDescription.toString()) }
        binding.colorFifth.setOnClickListener { selectColor(it.contentDescription.toString()) }
        binding.colorSixth.setOnClickListener { selectColor(it.contentDescription.toString()) }
        binding.colorSeventh.setOnClickListener { selectColor(it.contentDescription.toString()) }
        binding.colorEighth.setOnClickListener { selectColor(it.contentDescription.toString()) }

        // The empty string leaves every circle at the 1 dp border and selectedColor null. It also
        // skips validateInput, so the empty number field is not shown in the error color when the
        // screen opens.
        selectColor("")

        // The list is applied only if the fragment is still visible when the response arrives, so
        // a late reply after leaving the screen changes nothing.
        ApiRequests.loadTravelList { it ->
            if (isVisible && it is ApiResult.Success) {
                items = it

                listAdapter = CategoryAdapter {
                    selectedItem = it

                    // carid is force-unwrapped, so a vendor with a null id throws at this call.
                    ApiRequests.getOtherCarModels(selectedItem!!.carid!!) { callback ->
                        if (isVisible) {
                            if (callback is ApiResult.Success) {
                                // A success with null data falls back to an empty list, which
                                // clears the model list.
                                val models =  callback.getDataOrNull() ?: listOf()
                                modelAdapter.itemList = models.toMutableList()
                                modelAdapter.notifyDataSetChanged()
                            }
                        }
                    }

                }

                binding.vendorList.layoutManager = LinearLayoutManager(context);

                binding.vendorList.adapter = listAdapter
                listAdapter.itemList = (it as ApiResult.Success<List<BlockPostUser>>).data.toMutableList()
                listAdapter.notifyDataSetChanged()
            }
        }

        // Choosing a model stores it and revalidates, so the button turns green once the last
        // missing field is filled.
        modelAdapter = StringAdapter {
            selectedModel = it
            validateInput()
        }

        binding.modelList.layoutManager = LinearLayoutManager(requireContext());
        binding.modelList.adapter = modelAdapter
    }

    /**
     * Resets every circle to a 1 dp border and gives 4 dp only to the circle whose key equals
     * color. An empty or unknown color leaves selectedColor null. For example, tapping the third
     * circle leaves it at 4 dp and the other seven at 1 dp.
     */
    private fun selectColor(color: String) {
        selectedColor = null

        colors.forEach {
            it.value.borderWidth = dpToPx(1).toInt()

            if (it.key == color) {
                it.value.borderWidth = dpToPx(4).toInt()
                selectedColor = color
            }
        }

        if (color.isNotEmpty()) {
            validateInput()
        }
    }

    /**
     * Checks in order: empty number, number under 3 characters, model, color, vendor. The first
     * failure grays the confirm button and returns false, and the number failures also show it in
     * the error color. For example, '12' fails the length check, while '123' passes it, turns the
     * text dark and hides the keyboard.
     */
    private fun validateInput(): Boolean {

        if (binding.codeInput.text.isNullOrEmpty())  {
            binding.codeInput.setTextColor(getResources().getColor(R.color.error_text))
            binding.confirmButton.setBackgroundResource(R.drawable.rounded_button_gray)
            return false
        } else if (binding.codeInput.text.length < 3) {
            binding.codeInput.setTextColor(getResources().getColor(R.color.error_text))
            binding.confirmButton.setBackgroundResource(R.drawable.rounded_button_gray)
            return false
        } else {
            binding.codeInput.setTextColor(getResources().getColor(R.color.designBlack))
            // This runs on every call that passes the number check, including each keystroke once
            // the number has 3 or more characters.
            hideKeyboard(binding.codeInput, requireActivity())
        }

        if (selectedModel == null) {
            binding.confirmButton.setBackgroundResource(R.drawable.rounded_button_gray)
            return false
        }

        if (selectedColor == null) {
            binding.confirmButton.setBackgroundResource(R.drawable.rounded_button_gray)
            return false
        }

        if (selectedItem == null) {
            binding.confirmButton.setBackgroundResource(R.drawable.rounded_button_gray)
            return false
        }

        binding.confirmButton.setBackgroundResource(R.drawable.rounded_button_green)

        return true
    }
}
