/*
 * Declares a single lookup that returns a resource object for a given context and string.
 */
package com.ss.android.socialbase.appdownloader.loader;

import android.content.Context;

public interface ResourceProvider {
	android.support.b.a.d.d_2 getResource(Context context, String str);
}
