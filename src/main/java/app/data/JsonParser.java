/*
 * Declares a single-method contract turning a JSON object into a MediaEntry.
 */
package app.data;

import P2.f_2;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser {
    MediaEntry parse(f_2 context, JSONObject json) throws JSONException;
}
