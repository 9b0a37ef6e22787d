/*
 * Maps a cache file name to the JSON or ZIP format by its suffix, and supplies the final and
 * temporary extensions used when naming cache files.
 */
package app.util3;

import com.airbnb.lottie.utils.Logger;

public enum CacheFormat {
	JSON(".json"), ZIP(".zip");
	public final String extension;

	private CacheFormat(final String extension) {
		this.extension = extension;
	}

	/**
	 * Returns the first format whose suffix ends the name, else logs a warning and falls back to
	 * JSON.
	 */
	public static CacheFormat forFile(final String filename) {
		for (final var format : CacheFormat.values()) if (filename.endsWith(format.extension)) return format;
		Logger.warning("Unable to find correct extension for " + filename);
		return CacheFormat.JSON;
	}

	public String tempExtension() {
		return ".temp" + this.extension;
	}

	@Override public String toString() {
		return this.extension;
	}
}
