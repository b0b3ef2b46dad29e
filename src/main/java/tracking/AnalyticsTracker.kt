package tracking

import connectivity.ConnectivityProvider

/** The name the activity component give the connectivity provider; its implementation is also this type. */
interface AnalyticsTracker : ConnectivityProvider
