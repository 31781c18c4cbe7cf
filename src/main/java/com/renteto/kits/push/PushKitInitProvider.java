/*
 * Stores the Application in PushKit when the platform creates this content provider, which happens
 * during app start before Application.onCreate. All data operations are empty stubs.
 */
package com.renteto.kits.push;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.Objects;

public class PushKitInitProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // requireNonNull fails fast if no context is attached; the cast requires the application
        // context to be an Application.
        PushKit.init((Application) Objects.requireNonNull(getContext()).getApplicationContext());
        return false;
    }

    /**
     * Delete, insert, query, update and getType return 0 or null, so this provider exposes no
     * data.
     */
    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        return 0;
    }
}
