/*
 * Declares two file-private constants: a name string and an integer code.
 */
package com.telredex.app.pts.appinstaller

private const val NAME = "mostly-unused"

private const val PI_INSTALL = 3439
