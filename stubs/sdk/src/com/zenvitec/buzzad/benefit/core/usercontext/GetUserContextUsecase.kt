// Stand-in for the ad SDK's user-context lookup. The context (point unit and the like) comes from
// the ad server, which is absent here, so the lookup fails and callers keep their defaults.
package com.zenvitec.buzzad.benefit.core.usercontext

import io.reactivex.Single
import java.io.IOException

class GetUserContextUsecase {
    fun execute(): Single<UserContext> = Single.error(IOException("No ad server for the user context"))
}

data class UserContext(val pointInfo: PointInfo)

data class PointInfo(val unit: String)
