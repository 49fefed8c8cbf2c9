/*
 * Reports an export's outcome: success() or error(message), and completed() after either.
 */
package com.welvetia.twentyonedayschallenge.export

interface ExportCallback {

    fun success()

    fun error(error: String?)

    fun completed()
}
