/*
 * Works out the next peer settings while holding the writer lock and then the connection-state
 * lock. It stores them in the connection state, queues a SettingsAckTask that shares the same
 * reference, and passes them to the writer. An IOException from the writer fails the connection.
 * After both locks are released, each stream that was in the snapshot has its write window moved
 * by the difference in size.
 */
package app.net.http2

import concurrent.Task
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * Merges the peer's settings into the current ones, hands them to the writer
 * and adjusts the write window of the open streams.
 */
class SettingsUpdateTask(name: String, val connection: Http2Connection,
  val peerSettings: Settings
) : Task(name, true) {
  /**
   * This is fixed at false, so execute always takes the merge branch and never uses peerSettings
   * alone.
   */
  val clearPrevious = false
  override fun execute(): Long {
    val settingsRef = Ref.ObjectRef<Settings>()
    val delta: Long
    val streamsToNotify: Array<Stream>?
    // inside the writer lock collect changes
    synchronized(connection.state.writer) {
      // Holding the writer lock through applySettings means tasks hand settings to the writer in
      // the same order they store them in the state.
      synchronized(connection.state) {
        val defaultSettings = connection.state.peerSettings
        val handoffSettings: Settings
        if (clearPrevious) {
          handoffSettings = peerSettings
        } else {
          val settings = Settings()
          // Bits 0 to 9 of set say which slots hold values. Current values are copied first, then
          // the peer's values overwrite them. For example, if current sets 3 and peer sets 3 and
          // 5, the result keeps 3 with the peer's value and adds 5.
          for (i in 0..9) {
            if (1 shl i and defaultSettings.set != 0) {
              settings[i] = defaultSettings.values[i]
            }
          }
          for (i in 0..9) {
            if (1 shl i and peerSettings.set != 0) {
              settings[i] = peerSettings.values[i]
            }
          }
          handoffSettings = settings
        }
        settingsRef.element = handoffSettings
        // For example, a size going from 100 to 150 gives a delta of 50, and going from 150 to 100
        // gives a delta of -50.
        delta = handoffSettings.size().toLong() - defaultSettings.size()
        // The array is a snapshot of the streams, taken only when something will change, so the
        // loop below runs without the state lock.
        streamsToNotify = if (delta != 0L && connection.state
            .streams
            .isNotEmpty()
        ) {
          connection.state
            .streams
            .values
            .toTypedArray()
        } else {
          null
        }
        connection.state.peerSettings = settingsRef.element
        // The ack task is given settingsRef itself, so the listener sees exactly the object that
        // was stored and sent to the writer.
        connection.state
          .taskQueue
          .schedule(
            SettingsAckTask("${connection.state.hostname} onSettings",
              connection, settingsRef),
            0L
          )
      }
      try {
        connection.state
          .writer
          .applySettings(settingsRef.element)
      } catch (e: IOException) {
        connection.state.failConnection(e)
      }
    }
    // outside the locks, widen each stream's write window
    if (streamsToNotify != null) {
      for (stream in streamsToNotify) {
        // Each stream's own lock guards its window. Only a positive delta calls notifyAll, which
        // wakes any writers waiting on that stream for more window.
        synchronized(stream) {
          stream.writeWindow += delta
          if (delta > 0L) {
            (stream as java.lang.Object).notifyAll()
          }
        }
      }
    }
    return -1L
  }

}
