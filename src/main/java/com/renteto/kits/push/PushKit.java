/*
 * Hands out push providers and routes incoming tokens and messages to them. getProvider picks a
 * branch from two fixed mode flags. If the chosen vendor is disabled in Options it returns a
 * shared no-op provider. Otherwise it looks up or creates a provider in the static providers map,
 * keyed by sender id, with null used when no custom Google config is given. init must run before
 * the no-argument getProvider so that the stored Application can serve as the provider context.
 * onNewToken and onMessageReceived read the same map to reach providers that were created earlier.
 */
package com.renteto.kits.push;

import android.app.Application;
import android.content.Context;

import com.renteto.kits.push.model.PushProvider;
import com.renteto.kits.push.model.RemoteMessage;
import com.renteto.kits.push.model.google.GPushProvider;
import com.renteto.kits.push.model.google.GooglePushConfig;
import com.renteto.kits.push.model.huawei.HPushProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PushKit {
    private PushKit() {
    }

    /**
     * getProvider checks these flags in order, Google first, so while the Google flag is true the
     * Huawei branch is not taken.
     */
    private static final boolean IS_GOOGLE_MODE = true;

    private static final boolean IS_HUAWEI_MODE = false;

    /**
     * Set by init and null until then; getGoogle falls back to the caller's context while it is
     * null.
     */
    private static Application app;

    static void init(Application app) {
        PushKit.app = app;
    }

    public static PushProvider getProvider() {
        return getProvider(new Options.Builder().build(), app);
    }

    public static PushProvider getProvider(Options opts, Context fallbackProviderAppContext) {
        String providerKey;
        if (IS_GOOGLE_MODE) {
            if (opts.googleDisabled) {
                return emptyProvider;
            }
            // Cache key: the custom config's sender id, or null for the default provider, so
            // repeated calls with the same config share one instance.
            providerKey = opts.googleConfig != null ? opts.googleConfig.getSenderId() : null;

            return getGoogle(opts, fallbackProviderAppContext, providerKey);
        } else if (IS_HUAWEI_MODE) {
            if (opts.huaweiDisabled) {
                return emptyProvider;
            }
            providerKey = null;
            return getHuawei(opts, fallbackProviderAppContext, providerKey);
        } else {
            throw new IllegalStateException("Unknown push mode");
        }
    }

    private static PushProvider getGoogle(Options opts, Context fallbackProviderAppContext, String providerKey) {
        PushProvider p = providers.get(providerKey);
        if (p == null) {
            // The stored Application wins over the caller's context, so the fallback is used only
            // when init has not yet run.
            p = new GPushProvider(app != null ? app : fallbackProviderAppContext, opts.googleConfig);
            providers.put(providerKey, p);
        }

        return p;
    }

    private static PushProvider getHuawei(Options opts, Context fallbackProviderAppContext, String providerKey) {
        PushProvider p = providers.get(providerKey);
        if (p == null) {
            p = new HPushProvider(app);
            providers.put(providerKey, p);
        }

        return p;
    }

    /**
     * Maps sender id to provider, and the null key holds the default provider; onNewToken and the
     * fallback path in onMessageReceived read that key.
     */
    private static final Map<String, PushProvider> providers = Collections.synchronizedMap(new HashMap<>());
    private static final PushProvider emptyProvider = new EmptyPushProvider();

    static void onNewToken(String value) {
        // New tokens go only to the default provider; providers created under a custom sender id
        // are not notified here.
        PushProvider p = providers.get(null);
        if (p != null) {
            p.notifyNewToken(value);
        }
    }

    static void onMessageReceived(RemoteMessage message) {
        // Routing order is an exact sender-id match first, then the default provider, which takes
        // the message only if its id is null or equals the sender. Example: a message from "123",
        // with no entry for "123" and a default provider whose getId returns "456", is dropped; if
        // getId returns null, the message is delivered.
        if (message.getFrom() != null) {
            PushProvider p = providers.get(message.getFrom());
            if (p != null) {
                p.notifyMessageReceived(message);
            } else {
                PushProvider defaultProvider = providers.get(null);
                if (defaultProvider != null) {
                    String senderId = defaultProvider.getId();
                    if (senderId == null || message.getFrom().equals(senderId)) {
                        defaultProvider.notifyMessageReceived(message);
                    }
                }
            }
        } else {
            PushProvider p = providers.get(null);
            if (p != null) {
                p.notifyMessageReceived(message);
            }
        }
    }

    public static class Options {
        public final boolean googleDisabled;
        public final GooglePushConfig googleConfig;

        public final boolean huaweiDisabled;

        Options(boolean googleDisabled, GooglePushConfig googleConfig, boolean huaweiDisabled) {
            this.googleDisabled = googleDisabled;
            this.googleConfig = googleConfig;

            this.huaweiDisabled = huaweiDisabled;
        }

        /**
         * Every vendor starts enabled and the Google config starts null, so new Builder().build()
         * yields the provider cached under the null key.
         */
        public static class Builder {
            private boolean googleDisabled = false;
            private GooglePushConfig googleConfig = null;

            private boolean huaweiDisabled = false;

            public Builder disableGoogle() {
                this.googleDisabled = true;
                return this;
            }

            public Builder customGoogle(GooglePushConfig config) {
                this.googleConfig = config;
                return this;
            }

            public Builder disableHuawei() {
                this.huaweiDisabled = true;
                return this;
            }

            public Options build() {
                return new Options(googleDisabled, googleConfig, huaweiDisabled);
            }
        }
    }
}
