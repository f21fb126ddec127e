/*
 * Generic result wrapper in which code 0 means success. success() leaves code at 0 and msg null.
 * error() sets code and msg and leaves data null.
 */
package com.solvalin.metronome.bean

public class ApiResponse<T> {

    var code: Int = 0 // 业务错误码
    var msg: String? = null // 错误信息
    var data: T? = null // 数据

    override fun toString(): String {
        return "ApiResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}'
    }

    /**
     * Only code is checked. error(0, "x") therefore reports success, while error(500, "x") does
     * not.
     */
    val isSuccess: Boolean
        get() = code == 0

    companion object {
        fun <T> success(data: T?): ApiResponse<T> {
            val result: ApiResponse<T> = ApiResponse()
            result.data = data
            return result
        }

        fun <T> error(code: Int, errorMsg: String): ApiResponse<T> {
            val result: ApiResponse<T> = ApiResponse()
            result.code = code
            result.msg = errorMsg
            return result
        }
    }
}
