/*
 * Hosts the main screen, which has a Compose bottom navigation bar above a child container where
 * each tab's fragment is swapped in. On first creation, onCreate checks whether notifications are
 * allowed and either shows a warning dialog built from the repository's last dialog or asks for
 * the permission. onViewCreated builds the bar, then fills an empty container with either the
 * promotions list or the main fragment. Tab handlers bring back a fragment that already exists by
 * its tag, or else replace the container with a new one. promoType and promoId are one-shot inputs
 * that openPromotion reads and then clears.
 */
package ui.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.common.IntentUtils
import app.lambdas.PromotionListFragment
import app.logging.Logger2
import app.ui3.selectTab
import app.ui3.createAppIcon
import ru.zennetix.R
import app.navhost.AuthChecker
import app.navhost.FragmentHost
import app.navhost.RootNavigable
import app.repository.DataRepository
import app.repository.SessionRepository
import app.ui.binding.MainScreenBinding
import app.ui.handlers.NotificationPermissionFragment
import app.ui3.BottomNavigation
import app.manager.review.ManagerListFragment

class MainHostFragment : Fragment(), FragmentHost {
  /**
   * The same id is reported as the current tab and used to look up the fragment being shown.
   */
  private val containerId = R.id.mainScreenContainer

  /**
   * Set in onCreateView and nulled in onDestroyView, so the binding!! calls below only work while
   * the view exists.
   */
  var binding: MainScreenBinding? = null
  /**
   * Read from the "show_promotions" argument; it picks the starting tab, 3 instead of 0.
   */
  private var showPromotions = false
  var promoType: String? = null
  var promoId: Long? = null

  /**
   * The result callback is empty, so the user's answer is not handled here.
   */
  private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

  override fun getCurrentTab() = containerId
  override fun getContentFragmentManager() = this.childFragmentManager

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    showPromotions = requireArguments().getBoolean("show_promotions")

    // Runs only on first creation, so the dialog or permission request is not repeated after
    // recreation.
    if (savedInstanceState == null) {
      // The POST_NOTIFICATIONS runtime permission exists only from API 33. Older versions check
      // only the app-wide notification switch, in the else branch.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (ContextCompat.checkSelfPermission(this.requireContext(), Manifest.permission.POST_NOTIFICATIONS) ==
          PackageManager.PERMISSION_GRANTED
        ) {
          Logger2.instance.debug("Notifications are allowed")
          // The permission is granted but notifications are off in settings. If a last dialog
          // exists, the warning opens in settings mode; otherwise the activity navigates to root.
          if (!IntentUtils.areNotificationsEnabled(this.requireContext())) {
            val lastDialog = DataRepository.instance!!.lastDialog
            if (lastDialog != null)
              showNotificationWarning(lastDialog.title, lastDialog.text, true)
            else
              (this.activity as? RootNavigable)?.navigateToRoot()
          } else
            (this.activity as? RootNavigable)?.navigateToRoot()
        } else {
          // If a rationale is due, the warning opens in non-settings mode; otherwise the system
          // request is launched.
          val showRationale =
            shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
          if (showRationale) {
            DataRepository.instance!!.lastDialog?.let {
              showNotificationWarning(it.title, it.text, false)
            }
          } else {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
          }
        }
      } else {
        if (!IntentUtils.areNotificationsEnabled(this.requireContext())) {
          DataRepository.instance!!.lastDialog?.let {
            showNotificationWarning(it.title, it.text, true)
          }
        }
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val b = MainScreenBinding.inflate(inflater, container, false)
    binding = b
    return b.root
  }

  override fun onDestroyView() {
    binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding!!.also { b ->
      // Сначала настраиваем Compose контент
      b.bNav.setContent {
        val repository = SessionRepository.instance
          ?: throw NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")
        // Starts as null until the token flow emits, so the icons are first built from null.
        val auth = repository.tokenFlow.collectAsState(null)
        val startItemIndex = if (showPromotions) 3 else 0
        BottomNavigation(
          index = startItemIndex,
          items = createAppIcon(auth.value?.toString()),
          navigateHome = ::onHomeNavigation,
          navigateToManagers = ::onManagersNavigation,
          navigateToNews = ::onNewsNavigation,
          navigateToSales = ::onSalesNavigation,
          navigateToProfile = ::onProfileNavigation
        )
      }

      // Затем при первом запуске открываем нужный экран и выделяем его
      if (childFragmentManager.findFragmentById(containerId) == null)
        if (showPromotions) {
          openPromotion()
          // Используем существующую функцию для корректного выделения
          selectTab(b.bNav, 3) // индекс Promotion = 3
        } else {
          showMainFragment()
        }
    }
    // FillProfileResultListener gets "fill_profile" results while this fragment's lifecycle is
    // active.
    childFragmentManager.setFragmentResultListener("fill_profile", this, FillProfileResultListener(this))
  }

  fun showMainFragment() {
    // The commit is allowed after state has been saved, at the risk of being lost on restore. It
    // is not added to the back stack, so it replaces the current tab.
    childFragmentManager.commit(allowStateLoss = true) {
      replace(binding!!.mainScreenContainer.id, MainFragment(), "MainFragment")
    }
  }


  fun showNotificationWarning(title: String, text: String, isSettingsMode: Boolean) {
    val dialog = NotificationPermissionFragment()
    val args = bundleOf(
      "notification_warning_settings_mode" to isSettingsMode,
      "notification_warning_settings_mode.title" to title,
      "notification_warning_settings_mode.text" to text
    )
    // These argument keys carry the mode, title and text to NotificationPermissionFragment.
    dialog.arguments = args
    dialog.show(childFragmentManager, "NotificationWarningDialogFragment")
  }

  fun clearBackStack() {
    // A null name with INCLUSIVE pops every back-stack entry.
    childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
  }

  /**
   * If a fragment with the tag is attached, every back-stack entry is popped synchronously,
   * isAuthenticated is called on an AuthChecker fragment, and the result is true. A false result
   * tells callers to create the fragment.
   */
  private fun popFragmentByTag(tag: String): Boolean {
    val fragmentFound = childFragmentManager.findFragmentByTag(tag)

    if (fragmentFound != null) {
      while (childFragmentManager.backStackEntryCount > 0) {
        childFragmentManager.popBackStackImmediate()
      }

      if (fragmentFound is AuthChecker)fragmentFound.isAuthenticated()

      return true
    } else {
      return false
    }
  }

  fun openPromotion() {
    // Only the fragment now in the container counts as open; a tagged list elsewhere is handled by
    // popFragmentByTag.
    val isOpen = childFragmentManager.findFragmentById(containerId) is PromotionListFragment
    val type = promoType

    // Если уже на экране промоушнов, то выводим нужное в списке
    // иначе обычное открытие
    if (isOpen) {
      // Switching inside the open list is done by a broadcast, and only when a type is pending.
      if (type != null) IntentUtils.sendBroadcastToSelf(
        this.requireContext(),
        Intent("app.example.promotions.change").apply {
          putExtra("app.example.promotion.type", type)
        })
    } else if (!popFragmentByTag("PromotionListFragment")) {
      childFragmentManager.commit(allowStateLoss = true) {
        replace(
          binding!!.mainScreenContainer.id,
          PromotionListFragment().apply {
            arguments = bundleOf(
              "promo_type" to type,
              "promo_id" to promoId,
              "show_back_button" to false
            )
          },
          "PromotionListFragment"
        )
      }
    }

    // Both values are cleared on every path, so a later Sales press opens the list with no preset
    // type.
    promoType = null
    promoId = null
  }

  //region [Nav host (bNav)]
  private fun onHomeNavigation(): Boolean {
    // Each tab handler returns true whether it reused a fragment or created one.
    if (!popFragmentByTag("MainFragment")) showMainFragment()
    return true
  }

  private fun onManagersNavigation(): Boolean {
    if (!popFragmentByTag("ManagerListFragment")) childFragmentManager.commit(allowStateLoss = true) {
      replace(binding!!.mainScreenContainer.id, ManagerListFragment().apply { arguments = bundleOf("showBack" to false) }, "ManagerListFragment")
    }
    return true
  }

  /** The News tab: the news list without its back arrow (as the first commit's home screen opens it). */
  private fun onNewsNavigation(): Boolean {
    if (!popFragmentByTag("NewsListFragment")) childFragmentManager.commit(allowStateLoss = true) {
      replace(binding!!.mainScreenContainer.id, app.news.NewsListFragment().apply { arguments = bundleOf("show_back" to false) }, "NewsListFragment")
    }
    return true
  }

  private fun onProfileNavigation(): Boolean {
    if (!popFragmentByTag("ProfileFragment")) childFragmentManager.commit(allowStateLoss = true) {
      replace(binding!!.mainScreenContainer.id, app.profile.ProfileFragment().apply { arguments = bundleOf("showBack" to false) }, "ProfileFragment")
    }
    return true
  }

  private fun onSalesNavigation(): Boolean {
    // This shares openPromotion, so a promoType set before the press applies here as well.
    openPromotion()
    return true
  }
  //endregion
}
