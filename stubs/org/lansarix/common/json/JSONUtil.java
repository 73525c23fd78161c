/*
 * Stand-in for the maker's org.lansarix.common library, which can't be had: JSON helpers over
 * org.json.
 */
package org.lansarix.common.json;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class JSONUtil {

	/**
	 * Parses the stream as one JSON object; null for empty input. The stream is closed when close
	 * is true.
	 */
	public static JSONObject load(InputStream input, boolean close) throws IOException {
		try {
			String text = new String(input.readAllBytes(), StandardCharsets.UTF_8);
			return text.isBlank() ? null : new JSONObject(text);
		} finally {
			if (close) {
				input.close();
			}
		}
	}

	public static JSONObject createJSONObject() {
		return new JSONObject();
	}

	/**
	 * Writes the text as UTF-8. The stream is closed when close is true.
	 */
	public static void write(String text, OutputStream output, boolean close) throws IOException {
		try {
			output.write(text.getBytes(StandardCharsets.UTF_8));
			output.flush();
		} finally {
			if (close) {
				output.close();
			}
		}
	}
}
