/*
 * Pairs a theme string with four screenshot strings, each empty unless supplied.
 */
package com.telredex.app.kakaobulider.httpmethod

data class userThemeVO(
        val theme: String = "",
        val screenshot1: String = "",
        val screenshot2: String = "",
        val screenshot3: String = "",
        val screenshot4: String = ""
)
