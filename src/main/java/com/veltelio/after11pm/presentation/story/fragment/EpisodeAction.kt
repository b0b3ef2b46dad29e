/*
 * Lists the three actions an episode can be given: Launch, Select, None.
 */
package com.veltelio.after11pm.presentation.story.fragment

enum class EpisodeAction {
    Launch,
    Select,
    None,
}
