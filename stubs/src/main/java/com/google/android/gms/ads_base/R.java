// Stand-in for the R class that Google Play services' ads_base module generates; it holds no resources here.
package com.google.android.gms.ads_base;

public final class R {
}
