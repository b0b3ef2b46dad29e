package actions

import connectivity.ConnectivityProvider

/** The name the click actions of the story lists give the connectivity provider; its implementation is also this type. */
interface ContentActions : ConnectivityProvider
