/*
 * Request body that pairs a user token with the design ids to delete together.
 */
package com.telredex.app.lsj.data.models

data class GoodsDesignDeleteRequest(
    var userToken: String,
    var designIds: List<String>
)
