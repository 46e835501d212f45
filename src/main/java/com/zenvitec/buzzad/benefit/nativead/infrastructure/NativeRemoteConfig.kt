/*
 * Implements RemoteConfigRepository by reading native-ad settings from the RemoteConfig that
 * BuzzAdBenefitBase holds for the unit id. Each value is a Single that first runs an update and
 * then reads its key when subscribed. An update failure is logged and swallowed, so the read still
 * runs and falls back to the stored value or the given default.
 */
package com.zenvitec.buzzad.benefit.nativead.infrastructure

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.nativead2.internal.domain.repository.RemoteConfigRepository
import com.zenvitec.dagger.base.qualifier.UnitId
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.config.RemoteConfig
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single

class NativeRemoteConfig(@UnitId private val unitId: String) : RemoteConfigRepository {
    init {
        updateRemoteConfig()
    }

    /**
     * Looked up on every access rather than cached, so each call goes through BuzzAdBenefitBase
     * for the current instance.
     */
    private val remoteConfig: RemoteConfig
        get() = BuzzAdBenefitBase.getInstance().getRemoteConfig(unitId)

    private fun updateRemoteConfig(): Completable {
        return remoteConfig.update()
            .onErrorResumeNext { throwable: Throwable ->
                onUpdateError(
                    throwable,
                )
            }
    }

    override fun getAdTransitionDurationSeconds(): Single<Long> {
        return updateRemoteConfig().andThen(
            Single.fromCallable {
                remoteConfig.getLong("buzzad_native_ad_transition_duration_seconds", 0)
            },
        )
    }

    override val isAutoRefreshEnabled: Single<Boolean>
        get() =
            updateRemoteConfig().andThen(
                Single.fromCallable {
                    remoteConfig.getBoolean("buzzad_native_auto_refresh_enabled", true)
                },
            )

    companion object {
        // Turns any update failure into an immediate completion so that the chained read still
        // runs.
        private fun onUpdateError(throwable: Throwable): CompletableSource {
            BuzzLog.e("NativeRemoteConfig", "Remote config update error: $throwable")
            return Completable.complete()
        }
    }
}
