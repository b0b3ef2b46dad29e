package app.mapper2

/** The stored navigation type of a transition, in the order of the API's transition types. */
enum class NavigationType { MESSAGE, MISSED_PHONE_CALL, QUEST, BACK, NO_ANSWER_PHONE_CALL }

/** The navigation type that episode screens read from a transition. */
enum class TransitionType { MESSAGE, MISSED_PHONE_CALL, INTERACTIVE_QUEST, INTERACTIVE_BACK, NO_ANSWER_PHONE_CALL }
