// Stand-in for the ad SDK's request-params builder: the query key of a request field.
package com.zenvitec.lib.paramsbuilder.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class Key(val value: String)
