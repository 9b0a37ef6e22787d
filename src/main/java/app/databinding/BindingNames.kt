package app.databinding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton

// The names the profile fragments give members of the shared bindings they use.

// The warning banner (WarningMessageBaseBinding).
val WarningMessageBaseBinding.container: LinearLayout get() = contentLayout
val WarningMessageBaseBinding.messageText: TextView get() = titleText
val WarningMessageBaseBinding.iconImage: ImageView get() = iconView
val WarningMessageBaseBinding.actionText: MaterialButton get() = actionButton

// The status layout of the account deletion screen (BaseMessageBinding).
val BaseMessageBinding.alertBanner: WarningMessageBaseBinding get() = warningMessage
val BaseMessageBinding.image: Drawable? get() = iconDrawable
fun BaseMessageBinding.setTitle(title: String) = setMessageText(title)
fun BaseMessageBinding.setMessage(message: String) = setSubtitleText(message)
fun BaseMessageBinding.setImage(image: Drawable?) = setIcon(image)

// The vehicle list of Manage vehicles (RecyclerRefreshBinding2): the banners, the list's pull to
// refresh and the add-vehicle row.
val RecyclerRefreshBinding2.noVehiclesViewInfo: WarningMessageBaseBinding get() = includedFirst
val RecyclerRefreshBinding2.addPaymentViewInfo: WarningMessageBaseBinding get() = includedSecond
val RecyclerRefreshBinding2.swipeRefreshLayout: SwipeRefreshLayout get() = swipeRefresh
val RecyclerRefreshBinding2.vehicleAddTv: LinearLayout get() = layoutContent

// The card list of Payment methods (BaseCardListBinding).
val BaseCardListBinding.recyclerView: androidx.recyclerview.widget.RecyclerView get() = cardList
val BaseCardListBinding.alertCard: WarningMessageBaseBinding get() = warningMessage
