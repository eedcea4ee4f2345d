// Stand-in for the R class that Google Play services' ads_identifier module generates; it holds no resources here.
package com.google.android.gms.ads_identifier;

public final class R {
}
