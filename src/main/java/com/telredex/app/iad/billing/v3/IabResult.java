package com.telredex.app.iad.billing.v3;

/**
 * 인앱 결제 요청의 결과: 응답 코드와 그 설명. IabException 이 싣고 다닌다.
 */
public class IabResult {
    int mResponse;
    String mMessage;

    /**
     * Holds the response code and message as given. Nothing here checks them.
     */
    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message;
    }

    public String getMessage() { return mMessage; }
}
