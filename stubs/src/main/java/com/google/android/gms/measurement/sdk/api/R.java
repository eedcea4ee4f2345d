// Stand-in for the R class that Google Play services' measurement.sdk.api module generates; it holds no resources here.
package com.google.android.gms.measurement.sdk.api;

public final class R {
}
