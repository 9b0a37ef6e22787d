package extensions

import android.widget.Toast
import androidx.fragment.app.Fragment
import sg.gov.lanmerel.parking.R

/**
 * The shared answer to a request that failed for want of a connection: a short message, no
 * dialog. Does nothing once the fragment has left its activity.
 */
fun Fragment.handleConnectionError() {
  val context = context ?: return
  Toast.makeText(context, context.getString(R.string.error_no_connection), Toast.LENGTH_LONG).show()
}
