/*
 * Replaces the stored feed sections with the given content groups in one transaction. Banner and
 * story groups are mapped, given their index in the feed as their position, and saved. Banners
 * also store each banner, its link to the group and its preview asset. Story groups hand their
 * stories to repository.saveShortStories, and the reading list becomes a fixed-id entry.
 */
package app.di2

import app.ids.BannerGroupRef
import app.story.entity.ItemEntity
import com.veltelio.after11pm.data.api.models.feed.ContentGroupApiModel

class SaveContentGroupsAction(
    val repository: StoriesRepository,
    val contentGroups: List<ContentGroupApiModel>
) : () -> Unit {
    override fun invoke() {
        repository.storiesDatabase.runInTransaction {
            // The feed replaces the stored sections; each keeps its place in the feed.
            repository.contentGroupsDao.clearProfiles()
            // The index counts every group, including the skipped ones, so positions can have
            // gaps: Banner, a skipped group, then Story gives positions 0 and 2.
            contentGroups.forEachIndexed { position, group ->
                when (group) {
                    is ContentGroupApiModel.Banner -> {
                        val entity = repository.bannerContentGroupEntityMapper.map(group)
                        entity.position = position
                        repository.contentGroupsDao.saveProfile(entity)
                        group.banners.forEach { banner ->
                            repository.bannersDao.saveHistory(repository.bannerEntityMapper.map(banner))
                            // The relation pairs banner.bannerId with group.itemId; the banner row
                            // itself is saved one line earlier.
                            repository.relationsDao.insertBannerGroupRelation(BannerGroupRef(banner.bannerId, group.itemId))
                            repository.assetsDao.removeContent(repository.assetEntityMapper.toAsset(banner.details.preview))
                        }
                    }
                    is ContentGroupApiModel.Story -> {
                        val entity = repository.storyContentGroupEntityMapper.map(group)
                        entity.position = position
                        repository.contentGroupsDao.saveProfile(entity)
                        repository.saveShortStories(group.itemId, group.stories)
                    }
                    is ContentGroupApiModel.ReadingList ->
                        repository.contentGroupsDao.saveProfile(ItemEntity(id = READING_LIST_ID, type = 4, position = position))
                    // Coming soon and ad sections carry nothing to store.
                    else -> Unit
                }
            }
        }
    }

    companion object {
        const val READING_LIST_ID = "reading_list"
    }
}
