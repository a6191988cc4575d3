/*
 * Abstract base pairing a SlideUp with an RxJava observer; subclasses implement onDispose, which
 * MainThreadDisposable runs on the main thread.
 */
package ru.sylano.rxslideup;

import com.mancj.slideup.SlideUp;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

 abstract class SlideUpObservable<T> extends MainThreadDisposable {

     final Observer<? super T> mObserver;
     final SlideUp mSlideUp;

     SlideUpObservable(SlideUp slideUp, Observer<? super T> observer) {
        mObserver = observer;
        mSlideUp = slideUp;

    }
}
