// Stand-in for the R class that Google Play services' ads module generates; it holds no resources here.
package com.google.android.gms.ads;

public final class R {
}
