// Stand-in for Huawei's HMS SDK, which no registry serves, answering as a device without Huawei
// Mobile Services: HmsInstanceId throws this for every call.
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
