package com.welvetia.twentyonedayschallenge.data.enums

// Define an enum to represent the different statuses of a day
enum class DaysElementType {
    /**
     * The status a single day can have.
     */
    COMPLETED,
    INCOMPLETE,
    TODO
}
