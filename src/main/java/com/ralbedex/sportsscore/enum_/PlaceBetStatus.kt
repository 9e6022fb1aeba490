/*
 * Eight placement statuses, each with a string; most strings are camel-case, but MAX_EXPOSURE maps
 * to "MaxExposureReached", which starts uppercase and differs from its name.
 */
package com.ralbedex.sportsscore.enum_

enum class PlaceBetStatus(val status: String) {

    SUCCEED("succeed"),
    NORMAL("normal"),
    CLOSE("close"),
    DATA_ERROR("dataError"),
    SUSPEND("suspend"),
    INVALID_SELECTION("invalidSelection"),
    DISPLAY_ERROR("displayError"),
    MAX_EXPOSURE("MaxExposureReached")
}
