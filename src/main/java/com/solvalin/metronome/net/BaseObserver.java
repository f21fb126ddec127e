package com.solvalin.metronome.net;

import androidx.lifecycle.Observer;

import resource.Resource;

public abstract class BaseObserver<R> implements Observer<Resource<R>> {

    @Override
    public void onChanged(Resource<R> rResource) {
        // A null resource is ignored, data wins over error, and a resource with neither calls
        // nothing.
        if(rResource == null) {
            return;
        }
        if(rResource.getData() != null) {
            onSuccess(rResource.getData());
        } else if(rResource.getError() != null) {
            onError(rResource.getError());
        }
    }

    public abstract void onSuccess(R data);

    /**
     * Subclasses override this to tell the user; ApiObserver hands it on with code -1.
     */
    public void onError(Throwable e) {
        // 可以一些信息提示操作
    }
}
