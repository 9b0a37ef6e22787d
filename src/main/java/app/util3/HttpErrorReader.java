/*
 * Wraps an HttpURLConnection so a response outside the 2xx range becomes a readable message
 * holding the URL, the status code and the body of the error stream; closing the wrapper
 * disconnects the connection.
 */
package app.util3;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import com.airbnb.lottie.utils.Logger;

@SuppressWarnings("synthetic-access")
public final class HttpErrorReader implements Closeable {
	public final HttpURLConnection	connection;

	public HttpErrorReader(final HttpURLConnection connection) {
		this.connection = connection;
	}

	/**
	 * Reads the error body line by line and ends each line with '\n', so a body of lines "a" and
	 * "b" gives "a\nb\n"; a failure while closing is swallowed so it cannot replace the read
	 * result or a read error.
	 */
	public static String readErrorStream(final HttpURLConnection connection) throws IOException {
		final var error = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
		final var output = new StringBuilder();
		try {
			String     line;
			while ( null != (line = error.readLine()) ) {
				output.append(line)
				.append('\n');
			}
		}
		finally {
			try {
				error.close();
			}
			catch (final Exception closeError) {
				// failures while closing are ignored
			}
		}
		return output.toString();
	}

	public String getErrorMessage() {
		var connectionResponseSuccess = false;
		try {
			// Integer division keeps only the status class: 204 / 100 = 2 counts as success, 404 /
			// 100 = 4 does not; if the code cannot be read the flag stays false and a message is
			// built.
			connectionResponseSuccess = 2 == this.connection.getResponseCode() / 100;
		}
		catch (final IOException e) {}

		try {
			return connectionResponseSuccess ? null
					:
					"Unable to fetch " + this.connection.getURL() + ". Failed with " + this.connection
							.getResponseCode() + '\n' + HttpErrorReader.readErrorStream(this.connection);
		}
		catch (final IOException e) {
			Logger.error("get error failed ", e);
			return e.getMessage();
		}
	}

	@Override
	public void close() {
		this.connection.disconnect();
	}
}
