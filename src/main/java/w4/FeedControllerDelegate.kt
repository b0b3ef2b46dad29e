package w4

import connectivity.ConnectivityProvider

/** The name the feed controller give the connectivity provider; its implementation is also this type. */
interface FeedControllerDelegate : ConnectivityProvider
