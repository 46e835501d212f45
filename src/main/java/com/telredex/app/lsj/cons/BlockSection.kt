/*
 * Holds three string section codes: two specific sections and ALL.
 */
package com.telredex.app.lsj.cons

object BlockSection {
    const val BLOCK_SECTION_KAKAO_THEME = "KAKAO_THEME"
    const val BLOCK_SECTION_PTS_TALK = "PTS_TALK"
    const val BLOCK_SECTION_ALL = "ALL"        // 상세 구분은 없이...
}
