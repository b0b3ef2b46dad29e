package com.veltelio.after11pm.presentation.content.chat.fragments

/**
 * Stages of the phone-call screen; status is what PhoneCallFragment keeps and
 * PhoneCallPlayerListener compares (3 = the accepted call's media is playing).
 */
enum class PhoneCallScreenState(val status: Int) {
    None(0),
    HeadVideoStarted(1),
    ReceivedCallDeclined(2),
    HeadVideoFinished(3),
    ActiveCallDeclined(4)
}
