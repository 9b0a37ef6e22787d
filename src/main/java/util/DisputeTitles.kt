package util

import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import sg.gov.lanmerel.parking.data.Dispute

/**
 * A dispute is titled by the time it was filed: createdAt in epoch seconds, shown like the
 * closing date of the dispute screen. A value that is not a number is shown as it is.
 */
fun getDisputeTitle(dispute: Dispute): String {
  val createdAt = dispute.createdAt
  return try {
    val date = Date.from(Instant.ofEpochSecond(createdAt.toLong()))
    SimpleDateFormat("dd MMM yyyy, h:mma").format(date).replace("AM", "am").replace("PM", "pm")
  } catch (e: NumberFormatException) {
    createdAt
  }
}
