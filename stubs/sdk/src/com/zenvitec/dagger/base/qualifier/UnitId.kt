// Stand-in for the ad SDK's Dagger qualifier @UnitId.
package com.zenvitec.dagger.base.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UnitId
