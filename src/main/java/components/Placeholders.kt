package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import sg.gov.lanmerel.parking.R

/** Shown on the notifications page while there is no notification. */
@Composable
fun NotificationsPlaceholder() {
  Placeholder(
      R.drawable.ic_notifications,
      stringResource(R.string.notifications_placeholder_title),
      stringResource(R.string.notifications_placeholder_body)
  )
}

/** Shown on the reports page while there is no dispute. */
@Composable
fun ReportsPlaceholder() {
  Placeholder(
      R.drawable.viewreport,
      stringResource(R.string.reports_placeholder_title),
      stringResource(R.string.reports_placeholder_body)
  )
}

@Composable
private fun Placeholder(image: Int, title: String, body: String) {
  Column(
      modifier = Modifier
          .fillMaxSize()
          .padding(dimensionResource(R.dimen.margin_standard)),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Image(painter = painterResource(image), contentDescription = null)
    Text(
        text = title,
        modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_standard)),
        color = colorResource(R.color.hdb_ink),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
    Text(
        text = body,
        modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_tiny)),
        color = colorResource(R.color.hdb_just_gray),
        textAlign = TextAlign.Center
    )
  }
}
