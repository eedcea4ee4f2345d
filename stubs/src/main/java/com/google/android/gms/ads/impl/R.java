// Stand-in for the R class that Google Play services' ads.impl module generates; it holds no resources here.
package com.google.android.gms.ads.impl;

public final class R {
}
