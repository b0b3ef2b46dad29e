/*
 * Declares the v3 story service endpoints as a Retrofit interface, so Retrofit builds each request
 * from the annotated path, query and body parameters. The story, episode, group and feed reads all
 * send displayScale. The feed and group reads also send three include flags as Int values. The
 * return type of each method wraps its response model in t_2, except sendFeedback.
 */
package api

import bl.x_2
import com.veltelio.after11pm.data.api.models.feed.FeedApiModel
import com.veltelio.after11pm.data.api.models.feed.FeedbackApiModel
import com.veltelio.after11pm.data.api.models.feed.GroupStoriesApiModel
import com.veltelio.after11pm.data.api.models.story.StoryApiModel
import com.veltelio.after11pm.data.api.models.story.episode.EpisodeDetailsApiModel
import com.veltelio.after11pm.data.api.models.user.UserApiModel
import com.veltelio.after11pm.data.api.models.user.UserCreatedApiModel
import ei.a_2
import ei.t_2
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface StoryApi {
    /**
     * Retrofit puts id into {storyId} and adds displayScale as a query parameter: id "42" with
     * 2.0f gives v3/stories/42.json?displayScale=2.0.
     */
    @GET("v3/stories/{storyId}.json")
    fun getStory(
        @Path("storyId") id: String,
        @Query("displayScale") displayScale: Float
    ): t_2<StoryApiModel>


    /**
     * The include flags are Int query values rather than booleans, so the caller supplies their
     * numeric form.
     */
    @GET("v3/story_groups/{groupId}/stories.json")
    fun getGroupStories(
        @Path("groupId") id: String,
        @Query("displayScale") displayScale: Float,
        @Query("includeSensitiveStories") includeSensitiveStories: Int,
        @Query("includeDraftStories") includeDraftStories: Int,
        @Query("includeInactiveStories") includeInactiveStories: Int
    ): t_2<GroupStoriesApiModel>


    /**
     * Same flags as getGroupStories, but for the whole feed, with storiesPerGroup in place of a
     * group id in the path.
     */
    @GET("v3/feed.json")
    fun getFeed(
        @Query("displayScale") displayScale: Float,
        @Query("storiesPerGroup") storiesPerGroup: Int,
        @Query("includeSensitiveStories") includeSensitiveStories: Int,
        @Query("includeDraftStories") includeDraftStories: Int,
        @Query("includeInactiveStories") includeInactiveStories: Int
    ): t_2<FeedApiModel>

    /**
     * The user model is sent as the request body, and the created-user model comes back wrapped in
     * x_2 inside t_2.
     */
    @POST("v3/users.json")
    fun createUser(@Body user: UserApiModel): t_2<x_2<UserCreatedApiModel>>

    /**
     * Sends the same user model to the user's own path under the el.n_2 annotation, and the result
     * type is Any, so callers get no typed model.
     */
    @el.n_2("v3/users/{userId}.json")
    fun updateUser(@Path("userId") id: String, @Body user: UserApiModel): t_2<Any>

    @GET("v3/episodes/{episodeId}.json")
    fun getEpisode(
        @Path("episodeId") episodeId: String,
        @Query("displayScale") displayScale: Float
    ): t_2<EpisodeDetailsApiModel>

    /**
     * Unlike the other paths, this one has no .json suffix.
     */
    @POST("v3/feedback")
    fun sendFeedback(
        @Body feedback: FeedbackApiModel
    ): a_2
}
