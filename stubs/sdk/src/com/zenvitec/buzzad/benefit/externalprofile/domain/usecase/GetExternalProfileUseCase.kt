// Stand-in for the ad SDK's external-profile lookup. The profile comes from the ad server, which
// is absent here, so the lookup fails and the callers' error paths run.
package com.zenvitec.buzzad.benefit.externalprofile.domain.usecase

import com.zenvitec.buzzad.benefit.externalprofile.domain.model.ExternalProfile
import io.reactivex.Single
import java.io.IOException

class GetExternalProfileUseCase {
    fun execute(unitId: String): Single<ExternalProfile> =
        Single.error(IOException("No ad server for the external profile of unit $unitId"))
}
