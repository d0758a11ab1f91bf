/*
 * FileProvider subclass that adds no code of its own, so it behaves exactly like FileProvider.
 */
package com.jalvotra.de.ad.provider;

import android.support.v4.content.FileProvider;

public class GdtProvider extends FileProvider {
}
