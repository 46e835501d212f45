/*
 * Shares one run of the work among callers that arrive while it is in progress. The first caller
 * starts the work on the io scheduler and publishes the result through an AsyncSubject. That
 * subject hands the final value or error to every subscriber, whether it arrived early or late.
 * Later callers join the existing subject. When the run ends, worker is cleared so the next call
 * starts the work again.
 */
package com.zenvitec.lib.config.data.worker

import com.zenvitec.lib.BuzzLog
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject

internal class ConcurrentOneWorker<T : Any>(work: () -> T) : DefaultWorker<T>(work) {

    private var worker: AsyncSubject<T>? = null
    private val compositeDisposable = CompositeDisposable()

    override fun run(): Single<T> {
        // Both this block and doFinally run on Schedulers.single(), so the check and reset of
        // worker happen on one thread.
        return Single.create<T> { emitter ->
            if (worker == null) {
                val subject = AsyncSubject.create<T>()
                compositeDisposable.add(
                    Completable.fromCallable {
                        subject.onNext(this.work())
                        subject.onComplete()
                    }.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.single())
                    .doFinally {
                        // Unblock the job execution for further work
                        worker = null

                    }
                    .subscribe({
                        BuzzLog.d(TAG, "Work is completed")
                    }, {
                        BuzzLog.d(TAG, "Work is failed")
                        // Passing the error to the subject fails every waiting caller with the
                        // same exception.
                        subject.onError(it)
                    })
                )
                worker = subject
            }

            compositeDisposable.add(
                worker!!
                    .subscribeOn(Schedulers.single())
                    .subscribe({
                        emitter.onSuccess(it)
                    }, {
                        // If the caller has already disposed, tryOnError drops the error instead
                        // of reporting it as undeliverable.
                        emitter.tryOnError(it)
                    })
            )
        }.subscribeOn(Schedulers.single())
    }

    companion object {
        private const val TAG = "ConcurrentOneWorker"
    }
}
