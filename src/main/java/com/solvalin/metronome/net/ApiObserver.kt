package com.solvalin.metronome.net

import com.solvalin.metronome.bean.ApiResponse
import resource.Resource

abstract class ApiObserver<R> : BaseObserver<ApiResponse<R>>() {
    abstract fun onError(code: Int, msg: String?)

    /**
     * isSuccess picks the branch: success goes to onSuccess, otherwise code and msg go to
     * onError. A resource without a response goes through BaseObserver, and a failed request
     * reaches onError with code -1.
     */
    override fun onChanged(resource: Resource<ApiResponse<R>>?) {
        val response = resource?.data ?: return super.onChanged(resource)
        if (response.isSuccess) {
            onSuccess(response)
        } else {
            onError(response.code, response.msg)
        }
    }

    override fun onError(e: Throwable) = onError(-1, e.message)

    companion object
}
