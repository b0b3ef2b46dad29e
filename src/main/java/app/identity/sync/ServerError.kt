/*
 * An ApiError whose construction requires the JSON to carry an error field.
 */
package app.identity.sync

import app.support.JsonChecks
import org.json.JSONObject

class ServerError(json: JSONObject) : ApiError {

   init {
        JsonChecks.requireField(json, "error")
    }
}
