// Stand-in for the Dagger-generated implementation of SdkRendererFactoryComponent, written by hand
// in the shape Dagger generates (no annotation processor runs in this build).
package com.zenvitec.adnadloader.di;

import android.content.Context;

import com.zenvitec.adnadloader.AdnAdLoadData;
import com.zenvitec.adnadloader.SdkRenderer;

import dagger.internal.Preconditions;
import io.reactivex.Single;

/**
 * factory().create rejects a null context or load data, then returns a component that passes both
 * to SdkRendererModule on every getAdFitRenderer call.
 */
public final class DaggerSdkRendererFactoryComponent {
  private DaggerSdkRendererFactoryComponent() {
  }

  public static SdkRendererFactoryComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements SdkRendererFactoryComponent.Factory {
    @Override
    public SdkRendererFactoryComponent create(Context context, AdnAdLoadData adnAdLoadData) {
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(adnAdLoadData);
      return new SdkRendererFactoryComponentImpl(context, adnAdLoadData);
    }
  }

  private static final class SdkRendererFactoryComponentImpl implements SdkRendererFactoryComponent {
    private final Context context;

    private final AdnAdLoadData adnAdLoadData;

    private SdkRendererFactoryComponentImpl(Context context, AdnAdLoadData adnAdLoadData) {
      this.context = context;
      this.adnAdLoadData = adnAdLoadData;
    }

    @Override
    public Single<SdkRenderer> getAdFitRenderer() {
      return SdkRendererModule.provideAdFitRenderer(context, adnAdLoadData);
    }
  }
}
