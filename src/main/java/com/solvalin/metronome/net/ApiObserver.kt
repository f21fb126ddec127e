package com.solvalin.metronome.net

import com.solvalin.metronome.bean.ApiResponse
import resource.Resource

abstract class ApiObserver<R> : BaseObserver<ApiResponse<R>>() {
    abstract fun onError(code: Int, msg: String?)

    /**
     * isSuccess picks the branch: success goes to onSuccess, otherwise code and msg go to
     * onError. A failed request (no response) goes to onError with code -1.
     */
    override fun onChanged(resource: Resource<ApiResponse<R>>?) {
        val response = resource?.data
        if (response != null) {
            if (response.isSuccess) {
                onSuccess(response)
            } else {
                onError(response.code, response.msg)
            }
        } else if (resource?.error != null) {
            onError(-1, resource.error.message)
        }
    }

    companion object
}
