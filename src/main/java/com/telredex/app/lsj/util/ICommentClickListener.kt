/*
 * Actions a comment list can raise: delete, like, unlike, reply, likers and report.
 */
package com.telredex.app.lsj.util

interface ICommentClickListener {
    fun deleteComment(id: Int)
    fun liked(id: Int)
    fun unLiked(id: Int)
    fun postRepliesSetting(parentId: Int, mention: String?)
    fun likedList(id: Int)
    fun report(id: Int, reason: String, reportKind: String, targetUserToken: String)
}
