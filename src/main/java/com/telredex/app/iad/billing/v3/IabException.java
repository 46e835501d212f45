/*
 * An exception that carries an IabResult. The int and message constructors build that result
 * first. Every constructor ends in the one that uses the result's message as the exception message
 * and keeps the result for getResult.
 */
package com.telredex.app.iad.billing.v3;

/**
 * InAppBilling 에서 발생하는 예외
 */
public class IabException extends Exception {
    IabResult mResult;

    public IabException(IabResult r) {
        this(r, null);
    }

    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    public IabException(IabResult r, Exception cause) {
        super(r.getMessage(), cause);
        mResult = r;
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    /** Returns the IabResult. */
    public IabResult getResult() { return mResult; }
}
