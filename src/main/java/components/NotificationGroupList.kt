package components

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.data.Notification
import sg.gov.lanmerel.parking.data.NotificationsGroup

/**
 * The notifications under their group labels, in the order given. A notification with a web link
 * opens it when tapped.
 */
@Composable
fun NotificationGroupList(groups: List<NotificationsGroup>, navController: NavController) {
  LazyColumn(modifier = Modifier.fillMaxSize()) {
    groups.forEach { group ->
      item {
        Text(
            text = group.label,
            modifier = Modifier.padding(dimensionResource(R.dimen.margin_standard_half)),
            color = colorResource(R.color.hdb_ink),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
      }
      items(group.notifications.map { it as Notification }) { notification ->
        NotificationItem(notification, navController)
        Divider(color = colorResource(R.color.hdb_light_gray))
      }
    }
  }
}

/** An unread notification has a dot and a bold message. */
@Composable
private fun NotificationItem(notification: Notification, navController: NavController) {
  Row(
      modifier = Modifier
          .fillMaxWidth()
          .background(colorResource(R.color.hdb_white))
          .clickable(enabled = notification.weblink != null) {
            val context = navController.context
            try {
              context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(notification.weblink)))
            } catch (e: Exception) {
              Toast.makeText(context, context.getString(R.string.error_cannot_open_link), Toast.LENGTH_LONG).show()
            }
          }
          .padding(dimensionResource(R.dimen.margin_standard_half)),
      verticalAlignment = Alignment.CenterVertically
  ) {
    Box(
        modifier = Modifier
            .padding(end = dimensionResource(R.dimen.margin_standard_half))
            .size(8.dp)
            .background(
                if (notification.isRead) colorResource(R.color.hdb_white) else colorResource(R.color.hdb_blue),
                CircleShape
            )
    )
    Column {
      Text(
          text = notification.message,
          color = colorResource(R.color.hdb_ink),
          fontSize = 14.sp,
          fontWeight = if (notification.isRead) FontWeight.Normal else FontWeight.Bold
      )
      Text(
          text = notificationTime(notification.date),
          modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_tiny)),
          color = colorResource(R.color.hdb_just_gray),
          fontSize = 12.sp
      )
    }
  }
}

/** date is in epoch seconds; a value that is not a number is shown as it is. */
private fun notificationTime(date: String): String = try {
  SimpleDateFormat("dd MMM yyyy, h:mma").format(Date.from(Instant.ofEpochSecond(date.toLong())))
      .replace("AM", "am").replace("PM", "pm")
} catch (e: NumberFormatException) {
  date
}
