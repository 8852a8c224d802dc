package app.news2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.navhost.BaseFragment
import app.catalog.NoOpClickListener
import app.common.TextChangeWatcher
import app.model.DayItem
import app.ui.binding.DetailFormBinding
import app.ui.adapter.DocumentAdapter3
import app.ui.adapter.ManagerListAdapter
import app.ui.adapter.TwoLineAdapter
import app.repository.ApiRequests
import app.ui.decoration.SpacingDecoration
import model.DocHistoryItem
import model.ElecDocAttachment
import model.ElecDocDetail
import retrofit2.Call
import ru.zennetix.data.network.ApiCallbackWrapper
import com.google.android.material.textfield.TextInputEditText

/**
 * Shows one document by the id passed in the arguments, with its history, attachments and an
 * editable comment field.
 */
class DetailFragment : BaseFragment() {

    var attachmentSource: ElecDocDetail? = null
    var selectedItem: DayItem? = null
    var pendingItems: Call<List<DayItem>>? = null
    lateinit var photoAdapter: ManagerListAdapter
    lateinit var attachAdapter: DocumentAdapter3
    var commentAdapter: TwoLineAdapter? = null

    /**
     * Built once on first access on the main thread, so every later access returns the same view
     * tree. Each listed child must exist in the layout, or building the binding throws with that
     * view's resource name.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Inflated with no parent, so the root's layout params are not taken from any container.
        val v = layoutInflater.inflate(2131558519, null, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> required(id: Int): T =
            ViewBindings.findChildViewById<T>(v, id)
                ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))

        val textFirst = required<TextView>(2131361878)
        val viewFirst = required<View>(2131361879)
        val layoutFirst = required<LinearLayout>(2131361880)
        val textSecond = required<TextView>(2131361881)
        val viewSecond = required<View>(2131361882)
        val layoutSecond = required<LinearLayout>(2131361883)
        val textThird = required<TextView>(2131361901)
        val imageFirst = required<ImageView>(2131361912)
        val inputFirst = required<TextInputEditText>(2131362001)
        val inputSecond = required<TextInputEditText>(2131362022)
        val textFourth = required<TextView>(2131362047)
        val layoutThird = required<LinearLayout>(2131362051)
        val textFifth = required<TextView>(2131362072)
        val textSixth = required<TextView>(2131362081)
        val compatFirst = required<LinearLayoutCompat>(2131362082)
        val textSeventh = required<TextView>(2131362083)
        val textEighth = required<TextView>(2131362236)
        val button = required<Button>(2131362237)
        val textNinth = required<TextView>(2131362518)
        val viewThird = required<View>(2131362519)
        val layoutFourth = required<LinearLayout>(2131362522)
        val relativeLayout = required<RelativeLayout>(2131362523)
        val listFirst = required<RecyclerView>(2131362538)
        val listSecond = required<RecyclerView>(2131362539)
        val textTenth = required<TextView>(2131362543)
        val textEleventh = required<TextView>(2131362545)
        val scrollView = required<NestedScrollView>(2131362575)
        val textTwelfth = required<TextView>(2131362615)
        // Present in the layout but not kept in the binding
        required<LinearLayout>(2131362950)
        required<TextView>(2131362971)
        val compatSecond = required<LinearLayoutCompat>(2131362978)
        val progressBar = required<ProgressBar>(2131362979)
        val listThird = required<RecyclerView>(2131362980)
        // The layout root must be a LinearLayout, or this cast throws.
        DetailFormBinding(
            v as LinearLayout,
            textFirst,
            viewFirst,
            layoutFirst,
            textSecond,
            viewSecond,
            layoutSecond,
            textThird,
            imageFirst,
            inputFirst,
            inputSecond,
            textFourth,
            layoutThird,
            textFifth,
            textSixth,
            compatFirst,
            textSeventh,
            textEighth,
            button,
            textNinth,
            viewThird,
            layoutFourth,
            relativeLayout,
            listFirst,
            listSecond,
            textTenth,
            textEleventh,
            scrollView,
            textTwelfth,
            compatSecond,
            progressBar,
            listThird
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setting any click listener makes the root clickable, so taps on empty areas stop here
        // and do not reach views behind this fragment.
        binding.root.setOnClickListener(NoOpClickListener())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.imageFirst.setOnClickListener(DocBackClick(this))
        // Throws if the fragment has no arguments or no "id" string; the detail, history and
        // attachment requests all need it.
        val recId = requireArguments().getString("id")!!
        val detailCallback = DocDetailCallback(this)
        // The three requests run independently with the same id, so their responses can arrive in
        // any order. The token must already be set, or this throws before anything is sent.
        ApiRequests.getApi().getDocDetail(ApiRequests.token!!, recId).enqueue(ApiCallbackWrapper(detailCallback, true))
        val historyCallback = DocHistoryCallback(this)
        ApiRequests.getApi().getDocsHistory(ApiRequests.token!!, recId).enqueue(ApiCallbackWrapper(historyCallback, true))
        val attachmentsCallback = ResponseCallback(this, 0)
        ApiRequests.getApi().getDocAttachments(ApiRequests.token!!, recId).enqueue(ApiCallbackWrapper(attachmentsCallback, true))
        binding.textEleventh.setOnClickListener(ReturnToAuthorClick(this))
        binding.textTenth.setOnClickListener(SearchPanelToggle(this))
        photoAdapter = ManagerListAdapter(PickColleague(this))
        binding.listThird.layoutManager = LinearLayoutManager(requireContext())
        binding.listThird.adapter = photoAdapter
        val bindComment = ColleagueSearch(this)
        // Every edit of the comment field passes through this watcher.
        binding.inputSecond.addTextChangedListener(TextChangeWatcher(bindComment))
        binding.inputSecond.onFocusChangeListener = InputFocusListener(this)
    }

    /**
     * Builds a fresh adapter on every call, so only the most recent list is shown.
     */
    fun addAttachments(list: List<ElecDocAttachment>) {
        val adapter = DocumentAdapter3(0)
        attachAdapter = adapter
        binding.listFirst.layoutManager = LinearLayoutManager(requireContext())
        if (binding.listFirst.itemDecorationCount == 0) binding.listFirst.addItemDecoration(SpacingDecoration(requireContext()))
        binding.listFirst.adapter = adapter
        // An empty result hides the attachment list entirely.
        if (list.isEmpty()) {
            binding.listFirst.setVisibility(View.GONE)
        } else {
            binding.listFirst.setVisibility(View.VISIBLE)
            val items = adapter.documents
            items.addAll(list)
            // The new rows start at the old size. For example, 0 existing rows and 3 added gives
            // insert(0, 3).
            adapter.notifyItemRangeInserted(items.size - list.size, list.size)
        }
    }

    /**
     * The adapter is created on the first call and then reused, so later calls add to the rows
     * already shown.
     */
    fun addComments(list: List<DocHistoryItem>) {
        var adapter = commentAdapter
        if (adapter == null) {
            adapter = TwoLineAdapter(0)
            commentAdapter = adapter
            binding.listSecond.layoutManager = LinearLayoutManager(requireContext())
            binding.listSecond.adapter = adapter
        }
        // An empty history hides both the button and the list.
        if (list.isEmpty()) {
            binding.button.setVisibility(View.GONE)
            binding.listSecond.setVisibility(View.GONE)
        } else {
            binding.button.setVisibility(View.VISIBLE)
            val items = adapter.items
            items.addAll(list)
            adapter.notifyItemRangeInserted(items.size - list.size, list.size)
        }
        // Attached whether or not the list is empty; each call replaces the earlier listener.
        binding.button.setOnClickListener(HistoryToggle(this))
    }
}
