/*
 * Runs on the connection's task queue and passes the settings held in the shared reference to the
 * connection listener's applySettings.
 */
package app.net.http2

import concurrent.Task
import kotlin.jvm.internal.Ref

class SettingsAckTask(name: String, val connection: Http2Connection,
  val settingsRef: Ref.ObjectRef<Settings>
) : Task(name, true) {
  override fun execute(): Long {
    connection.state
      .listener
      .applySettings(settingsRef.element)
    return -1L
  }

}
