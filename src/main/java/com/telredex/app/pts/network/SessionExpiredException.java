package com.telredex.app.pts.network;

/**
 * Thrown when the server answers that the session expired ("400") and no automatic login
 * could renew it.
 */
public class SessionExpiredException extends Exception {
}
