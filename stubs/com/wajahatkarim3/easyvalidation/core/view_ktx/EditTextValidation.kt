// A stand-in for the EasyValidation library (its nonEmpty check on an EditText), used because no
// registry here serves that library. Only this one check; the message is a fixed English text.
package com.wajahatkarim3.easyvalidation.core.view_ktx

import android.widget.EditText

private const val NON_EMPTY_ERROR = "This field must not be empty"

/**
 * True when the text is not blank; otherwise calls [callback] with an error message and returns
 * false.
 */
fun EditText.nonEmpty(callback: ((message: String) -> Unit)? = null): Boolean {
    if (text?.toString().orEmpty().isNotBlank()) return true
    callback?.invoke(NON_EMPTY_ERROR)
    return false
}
