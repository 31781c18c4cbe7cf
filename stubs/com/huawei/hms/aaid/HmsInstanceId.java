// Stand-in for Huawei's push SDK, which no registry serves. It answers as a device without Huawei
// Mobile Services: every token request fails with ApiException.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    private static final String MISSING = "Huawei Mobile Services are not available on this device";

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(MISSING);
    }

    public void deleteToken(String appId, String scope) throws ApiException {
        throw new ApiException(MISSING);
    }
}
