// Stand-in for the R class that Google Play services' measurement_base module generates; it holds no resources here.
package com.google.android.gms.measurement_base;

public final class R {
}
