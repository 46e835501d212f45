// Stand-in for the ad SDK's request-params builder: the API path a request class is sent to.
package com.zenvitec.lib.paramsbuilder.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Params(val path: String)
