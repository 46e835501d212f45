/*
 * Holds the numeric result code that marks a successfully processed server response.
 */
package com.telredex.app.lsj.cons

object ServerResultCode {
    const val SERVER_CODE_SUCCESS = 2000        // 정상처리
}
