/*
 * Memberless IOException subtype, outside the AppException hierarchy the other errors share.
 */
package app.error;

import java.io.IOException;

public final class NetworkIoException extends IOException {
}
