package tabs

import com.google.android.material.tabs.TabLayout

/**
 * The episodes panel's season tabs, as the panel hands them to [tabsync.TabSync]. The sources show
 * nothing more of it than this construction.
 */
class TabLayoutWrapper(val tabLayout: TabLayout)
