// Stand-in for the ad SDK's Dagger component that builds network renderers for one load.
package com.zenvitec.adnadloader.di

import android.content.Context
import com.zenvitec.adnadloader.AdnAdLoadData
import com.zenvitec.adnadloader.NoFillException
import com.zenvitec.adnadloader.SdkRenderer
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.Single

@Component(modules = [SdkRendererModule::class])
interface SdkRendererFactoryComponent {
    val adFitRenderer: Single<SdkRenderer>

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance context: Context,
            @BindsInstance adnAdLoadData: AdnAdLoadData,
        ): SdkRendererFactoryComponent
    }
}

@Module
object SdkRendererModule {
    /** AdFit serves no native ads here: the renderer's load ends with no fill. */
    @JvmStatic
    @Provides
    fun provideAdFitRenderer(context: Context, adnAdLoadData: AdnAdLoadData): Single<SdkRenderer> =
        Single.error(NoFillException(adnAdLoadData.type))
}
