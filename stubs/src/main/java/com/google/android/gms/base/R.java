// Stand-in for the R class that Google Play services' base module generates; it holds no resources here.
package com.google.android.gms.base;

public final class R {
}
