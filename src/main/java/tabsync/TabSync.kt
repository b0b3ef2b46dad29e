package tabsync

import tabs.TabLayoutWrapper

/**
 * Built by the episodes panel over its season tabs once they are inflated. The sources show nothing
 * more of it than this construction: the panel keeps its tabs and the selected season in step itself
 * (it listens to the tabs, and the seasons observer builds them).
 */
class TabSync(val tabs: TabLayoutWrapper)
