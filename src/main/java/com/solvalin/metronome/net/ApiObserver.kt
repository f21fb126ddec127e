package com.solvalin.metronome.net

import com.solvalin.metronome.bean.ApiResponse

abstract class ApiObserver<R> : BaseObserver<ApiResponse<R>>() {
    abstract fun onSuccessResponse(response: ApiResponse<R>)

    abstract fun onError(code: Int, msg: String?)

    /**
     * isSuccess picks the branch: success goes to onSuccessResponse, otherwise code and msg go to
     * onError.
     */
    override fun onSuccess(response: ApiResponse<R>) {
        if (response.isSuccess) {
            onSuccessResponse(response)
        } else {
            onError(response.code, response.msg)
        }
    }

    companion object
}
