package com.solvalin.metronome.tools

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap

object LiveDataBus {
    private val liveDataMap: ConcurrentHashMap<String, StickyLiveData<*>> = ConcurrentHashMap()

    /**
     * One StickyLiveData per event name. The same name returns the same instance until the last
     * observing owner's ON_DESTROY removes it from the map.
     */
    fun <T> getOrCreateLiveData(eventName: String): StickyLiveData<T> {
        var liveData = liveDataMap[eventName] as StickyLiveData<T>?
        if (liveData == null) {
            liveData = StickyLiveData(eventName)
            // Two callers racing for a new name both get the instance that was put first.
            liveData = (liveDataMap.putIfAbsent(eventName, liveData) ?: liveData) as StickyLiveData<T>
        }
        return liveData
    }

    class StickyLiveData<T>(val eventName: String) : LiveData<T>() {
        private var stickyValue: T? = null
        private var stickyVersion = 0

        fun observeSticky(owner: LifecycleOwner, replayLast: Boolean, observer: Observer<in T>) {
            // 宿主销毁时从总线中移除该事件
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                // LiveData drops this owner's observer first (downward events reach the newest
                // lifecycle observer first), so the entry goes only when no other owner observes.
                if (event == Lifecycle.Event.ON_DESTROY && !hasObservers()) {
                    LiveDataBus.liveDataMap.remove(eventName)
                }
            })

            super.observe(owner, StickyObserver(this, replayLast, observer))
        }

        fun setStickyValue(value: T) {
            stickyValue = value
            // postValue hands the value to setValue on the main thread, and that is where
            // stickyVersion is bumped.
            postValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            observeSticky(owner, false, observer)
        }

        override fun setValue(value: T) {
            // Every delivered value raises the version that StickyObserver compares against.
            stickyVersion++
            super.setValue(value)
        }

        override fun postValue(value: T) {
            super.postValue(value)
        }

        fun getStickyVersion(): Int {
            return stickyVersion
        }

        fun getStickyValue(): T? {
            return stickyValue
        }
    }

    class StickyObserver<T>(
        private val stickyLiveData: StickyLiveData<T>,
        private val replayLast: Boolean,
        private val observer: Observer<in T>
    ) : Observer<T> {

        /**
         * Taken at registration, so values set before this observer existed are not treated as
         * new.
         */
        private var lastSeenVersion = stickyLiveData.getStickyVersion()

        // 只分发注册之后发送的值；粘性模式下回放最后一次的粘性值
        override fun onChanged(t: T) {
            // A newer version passes the value on. Otherwise, with replayLast, the stored sticky
            // value is replayed.
            if (lastSeenVersion < stickyLiveData.getStickyVersion()) {
                observer.onChanged(t)
            } else if (replayLast && stickyLiveData.getStickyValue() != null) {
                stickyLiveData.getStickyValue()?.let { observer.onChanged(it) }
            }
        }

    }
}
