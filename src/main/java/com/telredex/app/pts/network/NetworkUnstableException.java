package com.telredex.app.pts.network;

/**
 * Thrown when a packet could not be sent or its reply could not be read.
 */
public class NetworkUnstableException extends Exception {
}
