@file:JvmName("ResultExtensions")

package app.base

import app.api.ApiResponse

/** The extension form Kotlin callers use (`response.toResult()`); the mapping is ResultMapperKt.toResult's. */
fun <T> ApiResponse<T>.toResult(): Result<T> = ResultMapperKt.toResult(this)
