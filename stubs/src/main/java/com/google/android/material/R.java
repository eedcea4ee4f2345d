// Stand-in for the R class that the com.google.android.material library generates when the app is built: it declares
// no resources here, so the remap leaves it as it is.
package com.google.android.material;

public final class R {
}
