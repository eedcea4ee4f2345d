// Stand-in for the R class that Google Play services' common module generates; it holds no resources here.
package com.google.android.gms.common;

public final class R {
}
