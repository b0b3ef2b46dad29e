package app.pair

import okhttp3.Response
import okhttp3.Request

/**
 * A plain holder of two values, both of them read-only.
 */
class ConnectedPair(val first: Request, val second: Response)
