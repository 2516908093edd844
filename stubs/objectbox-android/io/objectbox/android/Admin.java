// Stand-in for io.objectbox.android.Admin, ObjectBox's debug object browser for Android, which no
// registry here serves: it opens no browser and says so by returning false.
package io.objectbox.android;

import android.content.Context;

import io.objectbox.BoxStore;

public class Admin {
    public Admin(BoxStore boxStore) {
    }

    /** Returns whether the browser started; it never does here. */
    public boolean start(Context context) {
        return false;
    }
}
