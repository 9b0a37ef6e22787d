/*
 * Shows a two-tab screen of notification groups and paged dispute reports, built in Compose inside
 * a data-binding layout. onCreateView inflates the layout, onViewCreated sets Content into its
 * compose view, and onResume reattaches the banner observers and asks both fragment-scoped view
 * models to reload. Content pairs a tab row with a horizontal pager. The first page renders
 * GroupList, which reads the notifications LiveData and merges in whatever group selectedGroup
 * holds, and the second renders DisputesContent, which collects the disputes' paging flow into a
 * lazy list. Errors from the notifications view model become either a connection handler call or
 * an error dialog.
 */
package sg.gov.lanmerel.parking.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import base.BaseFragment
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import components.NotificationGroupList
import components.NotificationsPlaceholder
import components.ReportsPlaceholder
import config.flags.EnvironmentConfig
import app.databinding.ComposeViewBindingBase
import app.error.ConnectionError
import extensions.handleConnectionError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import model.DisputeCategory
import model.DisputeStatus
import model.TransactionType
import notifications.NotificationsGroupObserver
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.data.Dispute
import sg.gov.lanmerel.parking.data.Notification
import sg.gov.lanmerel.parking.data.NotificationsGroup
import sg.gov.lanmerel.parking.ui.generic.HdbDialogFragment
import sg.gov.lanmerel.parking.ui.main.history.dispute.DisputeViewModel
import util.getDisputeTitle

class MessageListFragment : BaseFragment(17) {
  lateinit var environmentConfig: EnvironmentConfig
  /**
   * Both view models are scoped to this fragment and created on first access, so they outlive
   * recompositions and configuration changes but not the fragment itself.
   */
  private val notificationsViewModelLazy by viewModels<NotificationsViewModel>()
  private val disputeViewModelLazy by viewModels<DisputeViewModel>()
  @JvmField
  val selectedGroup = MutableLiveData<NotificationsGroup?>()

  @OptIn(ExperimentalPagerApi::class)
  @Composable
  private fun Content() {
    val scope = rememberCoroutineScope()
    val tabs = listOf("NOTIFICATIONS", "REPORTS")
    // The page count comes from tabs, so adding a title adds a page; the tab row reads currentPage
    // and the indicator follows the pager's scroll offset.
    val pagerState = rememberPagerState(pageCount = tabs.size)
    Column(modifier = Modifier.fillMaxSize()) {
      TabRow(
          selectedTabIndex = pagerState.currentPage,
          backgroundColor = colorResource(R.color.hdb_white),
          contentColor = colorResource(R.color.hdb_blue),
          indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                Modifier.pagerTabIndicatorOffset(pagerState, tabPositions)
            )
          }
      ) {
        // Each tab click animates the pager in a coroutine from scope, since animateScrollToPage
        // suspends; the selected tab is derived from the pager rather than stored separately.
        tabs.forEachIndexed { index, title ->
          Tab(
              selected = pagerState.currentPage == index,
              onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
              text = { Text(title) }
          )
        }
      }
      // Pages are chosen by title: only the first title maps to GroupList, and any other page
      // shows the disputes.
      HorizontalPager(state = pagerState) { page ->
        when (tabs[page]) {
          "NOTIFICATIONS" -> GroupList()
          else -> DisputesContent()
        }
      }
    }
  }

  @Composable
  private fun GroupList() {
    val notifications by notificationsViewModel.notifications.observeAsState()
    val selectedGroup by this.selectedGroup.observeAsState()
    ShowDialogEffect()
    // Until the first notifications value arrives the placeholder is shown; an empty list still
    // shows the selected group by itself if one is set.
    notifications?.let { notifications ->
      val navController = findNavController()
      if (notifications.isEmpty()) {
        selectedGroup?.let {
          NotificationGroupList(listOf(it), navController)
        } ?: NotificationsPlaceholder()
      } else {
        // Example: with groups [Important(a), Today(b)] and selected S(c), the result is
        // [Today(b), Important(c, a)], with the label taken from the string resource and the
        // selected items first; without a leading Important group, S is simply appended. A
        // one-group list gives subList(1, 1), which is empty.
        selectedGroup?.let {
          // An "Important" first group takes the selected notifications and is placed last.
          val list = if (notifications[0].label == "Important") {
            notifications.subList(1, notifications.size) + listOf(
                NotificationsGroup(
                    getString(R.string.notifications_group_label_important),
                    (it.notifications + notifications[0].notifications).map { n -> n as Notification }
                )
            )
          } else {
            notifications + listOf(it)
          }
          NotificationGroupList(list, navController)
        } ?: NotificationGroupList(notifications, navController)
      }
    } ?: NotificationsPlaceholder()
  }

  @Composable
  private fun ShowDialogEffect() {
    val error by notificationsViewModel.errorLive.observeAsState()
    // A null error draws nothing and launches nothing.
    error?.let { error ->
      // Shown once per error, not on every recomposition.
      LaunchedEffect(error) {
        if (error is ConnectionError) {
          handleConnectionError()
        } else {
          findNavController().navigate(
              R.id.dest_dialog,
              HdbDialogFragment.buildErrorBundle(resources, error)
          )
        }
      }
      // Connection errors leave the tab content as it is; any other error also draws the
      // notifications placeholder.
      if (error !is ConnectionError) {
        NotificationsPlaceholder()
      }
    }
  }

  @Composable
  private fun DisputeItem(dispute: Dispute) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.hdb_white))
            .clickable {
              // The whole Dispute goes into the bundle under the key dispute, so it must be a type
              // bundleOf accepts, such as Parcelable or Serializable, or bundleOf throws.
              findNavController().navigate(
                  R.id.dest_dispute_detail,
                  bundleOf("dispute" to dispute)
              )
            }
            .padding(dimensionResource(R.dimen.margin_standard_half))
    ) {
      // Left column holds the title and a bordered chip with the dispute type; the row after it
      // pushes the status and arrow to the end.
      Column {
        Text(
            text = getDisputeTitle(dispute),
            modifier = Modifier.padding(dimensionResource(R.dimen.margin_tiny)),
            color = colorResource(R.color.hdb_ink),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // Padding before the border sets the chip's outer margin and padding after it sets the
        // inner spacing, because modifiers apply in order.
        Row(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.margin_tiny))
                .border(1.dp, colorResource(R.color.hdb_light_gray), RoundedCornerShape(6.dp))
                .padding(horizontal = 8.dp, vertical = 3.dp)
        ) {
          Text(
              text = dispute.disputeType.type,
              color = colorResource(R.color.hdb_just_gray)
          )
        }
      }
      Row(
          modifier = Modifier
              .fillMaxWidth()
              .padding(dimensionResource(R.dimen.margin_tiny)),
          horizontalArrangement = Arrangement.End,
          verticalAlignment = Alignment.CenterVertically
      ) {
        Text(
            text = dispute.disputeStatus.status,
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.margin_micro)),
            color = colorResource(R.color.hdb_just_gray)
        )
        Image(
            painter = painterResource(R.drawable.ic_arrow),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.margin_tiny))
        )
      }
    }
  }

  @Composable
  private fun PagedDisputes(pagingDisputes: Flow<PagingData<Dispute>>) {
    val disputes = pagingDisputes.collectAsLazyPagingItems()
    // itemCount is zero before the first page loads as well as when there are no disputes, so the
    // placeholder also shows during the initial load.
    if (disputes.itemCount <= 0) {
      ReportsPlaceholder()
    } else {
      LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Indexing disputes lets the paging library fetch further pages as rows come into view;
        // null entries are skipped.
        items(disputes.itemCount) { index ->
          disputes[index]?.let { DisputeItem(it) }
        }
      }
    }
    // Runs on every recomposition, keeping isLoading true only while a refresh is in flight;
    // appends and prepends do not count.
    disputeViewModel.isLoading.value = disputes.loadState.refresh is LoadState.Loading
  }

  @Composable
  private fun DisputesContent() {
    // A null paging flow draws the placeholder and returns early from the composable.
    val pagingDisputes = disputeViewModel.resultLive.observeAsState().value ?: run {
      ReportsPlaceholder()
      return
    }
    PagedDisputes(pagingDisputes)
  }

  private var binding: ComposeViewBindingBase? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflates with the fragment's own inflater and no parent, leaving attachment to the fragment;
    // the binding is held only between onCreateView and onDestroyView.
    binding = DataBindingUtil.inflate<ComposeViewBindingBase>(
        getLayoutInflater(),
        R.layout.fragment_message_list,
        null,
        false
    ).apply {
      // Setting the lifecycle owner lets LiveData expressions in the layout update.
      lifecycleOwner = this@MessageListFragment
    }
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding here stops the destroyed view from being held while the fragment lives
    // on; the binding!! uses assume a live view.
    binding = null
  }

  override fun onResume() {
    super.onResume()

    // The card banner is merged into the notifications as the selected group: a hidden banner
    // clears it, and the banner type picks its message.
    notificationsViewModel.showBanner.removeObservers(viewLifecycleOwner)
    // onResume runs on each return to the screen while viewLifecycleOwner stays the same, so both
    // old observers are removed first; otherwise every resume would add another pair.
    notificationsViewModel.bannerType.removeObservers(viewLifecycleOwner)
    notificationsViewModel.showBanner.observe(viewLifecycleOwner, NotificationsGroupObserver(this, 0))
    notificationsViewModel.bannerType.observe(viewLifecycleOwner, NotificationsGroupObserver(this, 1))
    // Reloads the notifications on each resume; results arrive through the notifications LiveData
    // that GroupList observes.
    notificationsViewModel.refreshNotifications()

    // Pages the disputes again, so a report filed meanwhile shows.
    disputeViewModel.loadBills()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(
        view,
        savedInstanceState
    )
    // Content is set here, after onCreateView, so binding is non-null; the compose view then draws
    // it.
    binding!!.composeView.setContent { Content() }
  }

  /**
   * Forwarding getters over the lazy delegates; the view models are still created on first read.
   */
  private val notificationsViewModel get() = notificationsViewModelLazy
  private val disputeViewModel get() = disputeViewModelLazy

  companion object {
    const val DEFAULT_FLAGS = 0
  }

  init {
    // Sample data; the result is not used.
    DisputeCategory.PAYMENT
    DisputeStatus.SENT

    val item1 = Notification(
        "123456789",
        "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat",
        false,
        TransactionType.PAYMENT_FAILED,
        null
    )
    val item2 = Notification(
        "123456789",
        "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat",
        true,
        TransactionType.ACCESSIBLE_LOT,
        "google.com"
    )

    val group1 = NotificationsGroup(
        "Today",
        listOf(item1, item2)
    )
    val group2 = NotificationsGroup(
        "Yesterday",
        listOf(item1, item2)
    )

    val dummy = listOf(group1, group2, group2, group2)
  }
}
