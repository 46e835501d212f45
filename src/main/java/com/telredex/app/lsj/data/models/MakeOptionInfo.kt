/*
 * Same keys as MakeOption, but saleStatus is a non-null Boolean with no default, so Gson yields
 * false when it is absent.
 */
package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

data class MakeOptionInfo(

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("price")
    val price: Int? = null,

    @SerializedName("saleStatus")
    val saleStatus: Boolean

)
