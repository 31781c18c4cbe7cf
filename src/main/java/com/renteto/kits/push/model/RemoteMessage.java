package com.renteto.kits.push.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Provider-neutral push message. GRemoteMessage and HRemoteMessage wrap the vendor messages in it.
 */
public interface RemoteMessage {
    @Nullable
    String getFrom();

    @NonNull
    Map<String, String> getData();

    @Nullable
    String getMessageId();

    /**
     * Null for data-only messages.
     */
    @Nullable
    Notification getNotification();

    /**
     * Notification payload of a message; any field may be null.
     */
    interface Notification {
        @Nullable
        String getTitle();

        @Nullable
        String getTitleLocalizationKey();

        @Nullable
        String[] getTitleLocalizationArgs();

        @Nullable
        String getBody();

        @Nullable
        String getBodyLocalizationKey();

        @Nullable
        String[] getBodyLocalizationArgs();
    }
}
