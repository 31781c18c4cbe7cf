// Stand-in for Huawei's push SDK, which no registry serves, answering as a device without Huawei
// Mobile Services: nothing delivers these messages, so they exist only where code builds them.
package com.huawei.hms.push;

import java.util.Map;

public class RemoteMessage {
    private final String from;
    private final Map<String, String> dataOfMap;
    private final String messageId;
    private final Notification notification;

    /**
     * This constructor takes each field as given, unlike Huawei's SDK, where RemoteMessage is
     * built from a Bundle that push services deliver.
     */
    public RemoteMessage(String from, Map<String, String> dataOfMap, String messageId,
            Notification notification) {
        this.from = from;
        this.dataOfMap = dataOfMap;
        this.messageId = messageId;
        this.notification = notification;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getDataOfMap() {
        return dataOfMap;
    }

    public String getMessageId() {
        return messageId;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String titleLocalizationKey;
        private final String[] titleLocalizationArgs;
        private final String body;
        private final String bodyLocalizationKey;
        private final String[] bodyLocalizationArgs;

        public Notification(String title, String titleLocalizationKey, String[] titleLocalizationArgs,
                String body, String bodyLocalizationKey, String[] bodyLocalizationArgs) {
            this.title = title;
            this.titleLocalizationKey = titleLocalizationKey;
            this.titleLocalizationArgs = titleLocalizationArgs;
            this.body = body;
            this.bodyLocalizationKey = bodyLocalizationKey;
            this.bodyLocalizationArgs = bodyLocalizationArgs;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleLocalizationKey() {
            return titleLocalizationKey;
        }

        public String[] getTitleLocalizationArgs() {
            return titleLocalizationArgs;
        }

        public String getBody() {
            return body;
        }

        public String getBodyLocalizationKey() {
            return bodyLocalizationKey;
        }

        public String[] getBodyLocalizationArgs() {
            return bodyLocalizationArgs;
        }
    }
}
