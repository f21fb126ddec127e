package com.solvalin.metronome.net;

import androidx.lifecycle.Observer;

import resource.Resource;

public abstract class BaseObserver<R> implements Observer<Resource<R>> {

    @Override
    public void onChanged(Resource<R> resource) {
        // A null resource is ignored, data wins over error, and a resource with neither calls
        // nothing.
        if(resource == null) {
            return;
        }
        if(resource.getData() != null) {
            onSuccess(resource.getData());
        } else if(resource.getError() != null) {
            onError(resource.getError());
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
