// Stand-in for the ad SDK's point API client. There is no point server here: every call fails
// with an IOException, which the callers turn into an error of their Single.
package com.zenvitec.point.api;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class PointServiceApi {
    private final ApiClient apiClient = new ApiClient();

    public ApiClient getApiClient() {
        return apiClient;
    }

    public BalanceResponse getBalance() throws IOException {
        throw new IOException("No point server");
    }

    public AppConfigResponse getAppConfig() throws IOException {
        throw new IOException("No point server");
    }

    /** Holds the headers every request of this API would carry. */
    public static class ApiClient {
        private final Map<String, String> defaultHeaders = new LinkedHashMap<>();

        public ApiClient addDefaultHeader(String name, String value) {
            defaultHeaders.put(name, value);
            return this;
        }
    }

    public static class BalanceResponse {
        private String amount;

        public String getAmount() {
            return amount;
        }
    }

    public static class AppConfigResponse {
        private int minRedeemAmount;
        private boolean autoRedeem;

        public int getMinRedeemAmount() {
            return minRedeemAmount;
        }

        public boolean isAutoRedeem() {
            return autoRedeem;
        }
    }
}
