// Stand-in for the R class that Google Play services' games module generates; it holds no resources here.
package com.google.android.gms.games;

public final class R {
}
