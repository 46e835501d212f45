// Stand-in for the ad SDK's config library: runs its work once per run() call.
package com.zenvitec.lib.config.data.worker

import io.reactivex.Single

internal open class DefaultWorker<T>(protected val work: () -> T) {
    open fun run(): Single<T> = Single.fromCallable { work() }
}
