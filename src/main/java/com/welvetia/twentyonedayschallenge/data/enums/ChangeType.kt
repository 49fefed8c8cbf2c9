package com.welvetia.twentyonedayschallenge.data.enums

// Enum to represent the type of change
enum class ChangeType {
    /**
     * The kind of change made to a record.
     */
    CREATE,
    UPDATE,
    DELETE,
    RESET
}
